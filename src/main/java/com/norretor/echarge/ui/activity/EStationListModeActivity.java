/*
 * Shows a list of charging stations in one of two modes, chosen by the boolean "isFromErrorSearch"
 * intent extra. In the default mode the stations and the user's location come from the intent, and
 * tapping a row opens station detail. In error mode a LoadSir status page is registered and a
 * presenter requests the station list for the saved location city. Only stations with a non-zero
 * fault count are kept, and tapping a row opens the error-info screen. Both modes fill the same
 * stationBeanList, and the adapter is built on it, so obtainParams can add items before the
 * adapter exists.
 */
package com.norretor.echarge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norretor.echarge.ProjectApplication;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.CityBean;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.loadsir.EmptyCallback;
import com.norretor.echarge.loadsir.ErrorCallback;
import com.norretor.echarge.loadsir.LoadingCallback;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.mvp.contract.EStationListContract;
import com.norretor.echarge.mvp.model.EStationListModel;
import com.norretor.echarge.mvp.presenter.EStationListPresenter;
import com.norretor.echarge.ui.adapter.EStationListModeAdapter;
import com.norretor.echarge.utils.SwitchUtils;
import com.norretor.echarge.utils.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EStationListModeActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, EStationListContract.View {

    private RecyclerView rvStationList;
    private EStationListModeAdapter mAdapter;
    private LinearLayoutManager mManager;
    private Location myLocation;
    /**
     * The backing list handed to mAdapter. showEStationListSuccess appends here and then calls
     * notifyDataSetChanged, so the adapter must keep wrapping this same instance.
     */
    private List<EStationBean> stationBeanList = new ArrayList<>();
    private EStationListPresenter presenter;
    private LoadService loadService;
    /**
     * Stays false when the intent is null or lacks the extra, which selects the default
     * intent-driven mode.
     */
    private boolean isFromErrorSearch = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_list);
        initTitleBar();
        // Runs before the RecyclerView and adapter are set up. In error mode this starts an
        // asynchronous request whose callbacks later use mAdapter.
        obtainParams();
        rvStationList = findViewById(R.id.rvScList);
        rvStationList.setLayoutManager(mManager = new LinearLayoutManager(this));
        mAdapter = new EStationListModeAdapter(stationBeanList);
        rvStationList.addItemDecoration(new EStationListModeActivity.DividerItemDecoration(this));
        rvStationList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The navigation button indexes stationBeanList directly and passes the
            // application-wide location rather than myLocation, which is only filled in the
            // default mode.
            case R.id.txvListModeStationNav:
                EStationBean eStationBean = stationBeanList.get(position);
                EStationInfoBean infoBean = new EStationInfoBean.Builder()
                        .Address(eStationBean.getAddress())
                        .ChStationName(eStationBean.getChStationName())
                        .ChStationNumber(eStationBean.getChStationNumber())
                        .Latitude(eStationBean.getLatitude())
                        .Longitude(eStationBean.getLongitude()).build();
                SwitchUtils.switchToNavi(this, infoBean, ProjectApplication.getApplication().getLocation());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rejects positions outside the adapter data. For example, with 3 items, position 3 or -1
        // returns without doing anything.
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        EStationBean stationBean = mAdapter.getItem(position);
        if (stationBean != null) {
            // The default mode also passes TotalCabinetCount and the intent-supplied location to
            // the detail screen. Error mode passes only the station number, parsed with
            // Integer.parseInt, which throws NumberFormatException if the number is not numeric.
            if (!isFromErrorSearch) {
                EStationInfoBean infoBean = new EStationInfoBean.Builder()
                        .ChStationNumber(stationBean.getChStationNumber())
                        .Longitude(stationBean.getLongitude())
                        .Latitude(stationBean.getLatitude())
                        .Address(stationBean.getAddress())
                        .TotalCabinetCount(stationBean.getTotalCabinetCount())
                        .ChStationName(stationBean.getChStationName()).build();

                SwitchUtils.switchToScDetail(this, infoBean, myLocation);

            } else {
                SwitchUtils.switchToEStationErrorInfoActivity(this,
                        Integer.parseInt(stationBean.getChStationNumber()), null, -1);
            }
        }
    }

    private void obtainParams() {
        Intent intent = getIntent();
        if (intent != null) {
            isFromErrorSearch = intent.getBooleanExtra("isFromErrorSearch", false);
            // Error mode skips setListData entirely, so myLocation stays null there.
            if (!isFromErrorSearch) {
                setListData(intent);
            } else {
                // Must run before requestErrorList so that loadService exists when the loading,
                // empty or error pages are shown.
                initLoadSir();
                setTitle(R.string.title_errorList);
                requestErrorList();
            }
        }

    }

    /**
     * 获取故障站列表
     */
    private void requestErrorList() {
        // loadService is registered only in error mode, which is the only mode that reaches this
        // method.
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        // A new presenter is created on every call, including each retry from the LoadSir reload
        // listener.
        presenter = new EStationListPresenter(new EStationListModel(), this);
        CityBean cityBean = PaperManager.getPaperManager().readLocationCity();
        if (cityBean != null) {
            // The province ID is the saved city's ID parsed as an int, with IsFaultList set to 1.
            EStoreListRequest storeListRequest = new EStoreListRequest.Builder()
                    .Provinces_Id(Integer.parseInt(cityBean.getCityId())).IsFaultList(1).build();
            presenter.requestEStationList(storeListRequest);
        } else {
            // With no saved city, no request is sent and the empty page stays until the user
            // reloads.
            loadService.showCallback(EmptyCallback.class);
        }

    }

    /**
     * 装载后台传过来的电站列表数据
     *
     * @param intent 传入的Intent
     */
    private void setListData(Intent intent) {
        myLocation = intent.getParcelableExtra("KEY_MY_LOCATION");
        // A null or empty extra leaves stationBeanList empty, so the list shows no rows.
        ArrayList<EStationBean> tempList = intent.getParcelableArrayListExtra("KEY_ESTATON_LIST");
        if (tempList != null && !tempList.isEmpty()) {
            stationBeanList.addAll(tempList);
        }
    }

    @Override
    public void showEStationListSuccess(BaseResponse<List<EStationBean>> response) {
        // Only a Reid equal to REQUEST_ID_SUCCESS counts as success. Anything else shows the error
        // page and toasts the server's Remsg.
        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
            loadService.showSuccess();
            List<EStationBean> stationBeans = response.getRedata();
            // A null or empty payload still shows the success page, just with no rows.
            if (stationBeans != null && stationBeans.size() != 0) {
                // Filters by fault count. For example, stations with counts 0, 2 and 0 add only
                // the second one.
                for (EStationBean bean : stationBeans) {
                    // 如果故障桩数量不等于0就算存在故障桩
                    if (bean.getFaultNumber() != 0) {
                        stationBeanList.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            loadService.showCallback(ErrorCallback.class);
            ToastUtils.showShort(response.getRemsg());
        }
    }

    @Override
    public void showEStationListError(ANError anError) {
        // Transport-level failures land on the error page. Tapping it reruns requestErrorList
        // through the listener set in initLoadSir.
        loadService.showCallback(ErrorCallback.class);
        ToastUtils.showShort(R.string.toast_request_estation_list_error);
    }

    /**
     * 初始化LoadSir StatusPage
     * 尝试重新请求电站列表
     */
    private void initLoadSir() {
        // Registering wraps this activity's content in the status-page host. The lambda is the
        // reload action for the loading, error and empty pages.
        loadService = LoadSir.getDefault().register(this, v -> requestErrorList());
    }

    class DividerItemDecoration extends Y_DividerItemDecoration {

        Context context;

        private DividerItemDecoration(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            // Every row gets the same bottom line in gray_light_2, whatever itemPosition is.
            Y_Divider divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, ContextCompat.getColor(context, R.color.gray_light_2), 1f, 0, 0)
                    .create();
            return divider;
        }
    }
}

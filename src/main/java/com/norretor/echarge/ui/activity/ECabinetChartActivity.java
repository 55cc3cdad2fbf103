/*
 * Shows the recent voltage, current and temperature readings of one storage cabinet as three chart
 * tabs. The station and cabinet numbers come from the launching intent, and a request is then sent
 * for that cabinet's recent list. LoadSir switches the content area between its loading, error and
 * content states. On a success code, the whole list goes to each of the three chart fragments
 * through a new pager adapter. The error view's reload runs the same request again.
 */
package com.norretor.echarge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.ECabinetMsgBean;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.loadsir.ErrorCallback;
import com.norretor.echarge.loadsir.LoadingCallback;
import com.norretor.echarge.ui.fragment.ECabinetElectricCurrentChartFragment;
import com.norretor.echarge.ui.fragment.ECabinetTemperatureChartFragment;
import com.norretor.echarge.ui.fragment.ECabinetVoltageChartFragment;
import com.norretor.echarge.utils.ToastUtils;
import com.norretor.echarge.widgets.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

/**
 * Description: 储能柜数据图表（电压、电流、温度）
 */
public class ECabinetChartActivity extends BaseActivity {
    /**
     * Tab titles. Their count fixes the number of pages the adapter reports, and their order
     * matches the fragment order in getItem.
     */
    private final String[] titles = {"电压变化", "电流变化", "温度变化"};
    @BindView(R.id.vpEstorePager)//byId
    NoScrollViewPager vpEstorePager;
    @BindView(R.id.stlEStoreTab)//byId
    SlidingTabLayout stlEStoreTab;
    @BindView(R.id.linChartContent)//byId
    LinearLayout linChartContent;
    private Unbinder unbinder;
    private int stationId;
    private int cabinetId;
    MyPagerAdapter mAdapter;
    /**
     * Handed to the pager's setScroll after each successful load; nothing here changes it from
     * false.
     */
    private boolean isSlide=false;//是否滑动切换viewPager
    private LoadService loadService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecabinet_chart);
        unbinder = ButterKnife.bind(this);
        // With three pages, a limit of two keeps every chart page alive once it has been created,
        // so switching tabs does not rebuild them.
        vpEstorePager.setOffscreenPageLimit(2);
        // The ids must be read before the request builds its body, and missing extras leave both
        // at 0. LoadSir must be registered before the request so that the loading view can be
        // shown.
        obtainParams();
        initTitleBar();
        initLoadSir();
        requestECabinetMsgList();
    }

    /**
     * LoadSir初始化
     */
    private void initLoadSir() {
        loadService = LoadSir.getDefault().register(linChartContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //必须重新获取数据（完成重试）
                requestECabinetMsgList();
            }
        });
    }

    /**
     * 请求储能柜实时数据（包含电压，电流，温度）
     */
    private void requestECabinetMsgList() {
        // The null check covers a call made before initLoadSir has registered the content area.
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        ECabinetMsgListRequest request = new ECabinetMsgListRequest.Builder()
                .ChStationNumber(stationId)
                .StorageCabinetNumber(cabinetId)
                .build();
        AppApiHelper.getAppApiHelper()
                .getCabinetRecentList(request, new ParsedRequestListener<BaseResponse<List<ECabinetMsgBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<ECabinetMsgBean>> response) {
                        showECabinetMsgSuccess(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        showECabinetMsgError(anError);
                    }
                });

    }

    /**
     * A null response returns early, so the loading view stays on screen; so does an answer that
     * arrives after the screen is destroyed, whose views are unbound.
     */
    private void showECabinetMsgSuccess(BaseResponse<List<ECabinetMsgBean>> response) {
        if (response == null || isDestroyed()) {
            return;
        }
        // The constant is the receiver of equals, so a null reid falls through to the error branch
        // and its message toast.
        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
            loadService.showSuccess();
            // A new adapter is built on every successful load, including one after a reload, and
            // all three chart fragments receive the same list reference.
            mAdapter = new MyPagerAdapter(response.getRedata(), getSupportFragmentManager());
            vpEstorePager.setAdapter(mAdapter);
            vpEstorePager.setScroll(isSlide);//暂不允许滑动页面切换
            stlEStoreTab.setIndicatorWidth(60f);
            stlEStoreTab.setViewPager(vpEstorePager);//显示顺序为创建的顺序
            stlEStoreTab.setIndicatorColor(getResources().getColor(R.color.colorPrimary));//指示器颜色
        } else {
            loadService.showCallback(ErrorCallback.class);
            ToastUtils.showShort(response.getRemsg());
        }
    }

    /**
     * The error details are not inspected. The error view's reload listener is the only path back
     * to a new request.
     */
    private void showECabinetMsgError(ANError anError) {
        loadService.showCallback(ErrorCallback.class);
    }

    /**
     * 获取详情页面的参数值
     */
    private void obtainParams() {
        Intent intent = getIntent();
        if (intent != null) {
            stationId = intent.getIntExtra("KEY_STATION_ID", 0);
            cabinetId = intent.getIntExtra("KEY_CABINET_ID", 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the base class tears down. A second unbind on the
        // same binder would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Serves the three chart fragments from one shared list of readings.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<ECabinetMsgBean> msgList;

        private MyPagerAdapter(List<ECabinetMsgBean> msgList, FragmentManager fm) {
            super(fm);
            this.msgList = msgList;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map to voltage, current and temperature. The trailing return is
            // reached only for a position outside that range, which getCount never produces.
            switch (position) {
                case 0:
                    return ECabinetVoltageChartFragment.getInstance(msgList);
                case 1:
                    return ECabinetElectricCurrentChartFragment.getInstance(msgList);
                case 2:
                    return ECabinetTemperatureChartFragment.getInstance(msgList);
            }
            return ECabinetVoltageChartFragment.getInstance(msgList);
        }
    }
}

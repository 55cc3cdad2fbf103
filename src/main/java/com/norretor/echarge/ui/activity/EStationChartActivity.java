/*
 * Shows charts for one station in a three-tab pager. onCreate reads the station id from the intent
 * and builds the date range and the presenter. It then registers a LoadSir wrapper around the
 * chart area and sends one energy-list request, which the presenter answers through the
 * ElectricEnergyListContract.View callbacks. A successful, non-empty answer gets a new
 * MyPagerAdapter holding the list, and the tab strip is bound to it; any other answer switches the
 * wrapper to its empty or error state, where a reload repeats the same request. The station id and
 * date range are shared by the request and the income tab.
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
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.ElectricEnergyBean;
import com.norretor.echarge.entity.EnergyIncomeBean;
import com.norretor.echarge.entity.request.ElectricEnergyListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.loadsir.EmptyCallback;
import com.norretor.echarge.loadsir.ErrorCallback;
import com.norretor.echarge.loadsir.LoadingCallback;
import com.norretor.echarge.mvp.contract.ElectricEnergyListContract;
import com.norretor.echarge.mvp.model.ElectricEnergyListModel;
import com.norretor.echarge.mvp.presenter.ElectricEnergyListPresenter;
import com.norretor.echarge.ui.fragment.EStationElectricEnergyFragment;
import com.norretor.echarge.ui.fragment.EStationEnergyIncomeFragment;
import com.norretor.echarge.utils.TimeUtils;
import com.norretor.echarge.utils.ToastUtils;
import com.norretor.echarge.widgets.NoScrollViewPager;
import com.norretor.echarge.widgets.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

public class EStationChartActivity extends BaseActivity
        implements ElectricEnergyListContract.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.stlEStoreTab)
    SlidingTabLayout stlEStoreTab;
    @BindView(R.id.vpEstorePager)
    NoScrollViewPager vpEstorePager;
    @BindView(R.id.linChartContent)
    LinearLayout linChartContent;
    /**
     * Replaced on every successful non-empty response, so it holds the list from the latest such
     * response.
     */
    MyPagerAdapter mAdapter;

    /**
     * Tab titles; their count (three) fixes the number of pages in MyPagerAdapter, whatever the
     * size of the returned list.
     */
    private String[] titles = {"充电量", "放电量", "收益"};

    private ElectricEnergyListPresenter presenter;

    /**
     * Station number sent in every request and passed to the income page; 0 when the intent
     * carries no KEY_STATION_ID.
     */
    private int stationId;

    private Unbinder unbinder;
    private LoadService loadService;

    /**
     * The initial value is replaced in initData before any request is built, so only the computed
     * range is sent.
     */
    private String startTime = "2018-07-23";
    private String endTime;

    /**
     * Passed to the pager's setScroll once an adapter is set; nothing here changes it from false.
     */
    private boolean isSlide = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecabinet_chart);
        unbinder = ButterKnife.bind(this);

        // With three pages, keeping two off-screen pages alive means none of the tab fragments is
        // torn down while moving between tabs.
        vpEstorePager.setOffscreenPageLimit(2);
        // Order matters: the station id, date range and presenter must exist, and loadService must
        // be registered, before requestEStationChartInfo runs at the end.
        obtainParams();
        initTitleBar();
        setTitle("图表详情");
        initData();
        initLoadSir();
        initLayout();
        requestEStationChartInfo();
    }

    private void initData() {
        endTime = TimeUtils.getCurDate();
        // startTime is derived from endTime through TimeUtils with an argument of -7; page 2 reuses
        // the same pair.
        startTime = TimeUtils.getEndTime(endTime, -7);

        presenter = new ElectricEnergyListPresenter(new ElectricEnergyListModel(), this);
    }

    private void initLoadSir() {
        // Wrapping linChartContent lets the loading, empty and error states replace the chart
        // area; a reload from LoadSir calls requestEStationChartInfo again with the same
        // parameters.
        loadService = LoadSir.getDefault().register(linChartContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestEStationChartInfo();
            }
        });
    }

    private void initLayout() {
    }

    private void obtainParams() {
        Intent intent = getIntent();
        if (intent != null) {
            stationId = intent.getIntExtra("KEY_STATION_ID", 0);
        }
    }

    private void requestEStationChartInfo() {
        if (loadService != null) {
            // The loading state stays until one of the result callbacks replaces it with success,
            // empty or error.
            loadService.showCallback(LoadingCallback.class);
        }

        // Each call builds a fresh request from the current stationId, startTime and endTime, so a
        // reload repeats the same query.
        ElectricEnergyListRequest request = new ElectricEnergyListRequest.Builder()
                                                                         .ChStationNumber(stationId)
                                                                         .StartTime(startTime)
                                                                         .EndTime(endTime)
                                                                         .build();
        presenter.requestElectricEnergyList(request);
    }

    @Override
    public void showElectricEnergyListSuccess(BaseResponse<List<ElectricEnergyBean>> electricEnergyListResponse) {
        if (electricEnergyListResponse == null) {
            return;
        }

        // Only a reid equal to REQUEST_ID_SUCCESS counts as success; any other value shows the
        // error state and the server's remsg as a toast.
        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(electricEnergyListResponse.getReid())) {
            loadService.showSuccess();
            List<ElectricEnergyBean> energyBeanList = electricEnergyListResponse.getRedata();

            // A non-empty list becomes the data of a new adapter; an empty one shows the empty
            // state instead.
            if (energyBeanList.size() != 0) {
                mAdapter = new MyPagerAdapter(energyBeanList, getSupportFragmentManager());
                vpEstorePager.setAdapter(mAdapter);
                vpEstorePager.setScroll(isSlide);
                stlEStoreTab.setIndicatorWidth(60);
                // setViewPager comes after setAdapter because the tab strip builds its tabs from
                // the adapter's page titles.
                stlEStoreTab.setViewPager(vpEstorePager);
                stlEStoreTab.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        } else {
            loadService.showCallback(ErrorCallback.class);
            ToastUtils.showShort(electricEnergyListResponse.getRemsg());
        }
    }

    @Override
    public void showElectricEnergyListError(ANError error) {
        // A failure reported by the presenter shows the error state, from which a LoadSir reload
        // repeats the request.
        loadService.showCallback(ErrorCallback.class);
        ToastUtils.showShort(R.string.toast_request_electric_energy_list_error);
    }

    @Override
    public void showEnergyIncomeListSuccess(BaseResponse<List<EnergyIncomeBean>> energyIncomeListResponse) {

    }

    @Override
    public void showEnergyIncomeListError(ANError error) {

    }

    /**
     * Serves all three tabs from one response: the pages share the returned list and the
     * activity's station and date fields.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<ElectricEnergyBean> energyBeanList;

        private MyPagerAdapter(List<ElectricEnergyBean> energyBeanList, FragmentManager fm) {
            super(fm);
            this.energyBeanList = energyBeanList;
        }

        @Override
        public int getCount() {
            // Page count comes from titles (3), not from energyBeanList.size().
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 both get the energy-list fragment, with the position passed so the
            // fragment can tell the two tabs apart. Position 2 builds the income page from
            // stationId and the same date range rather than from the list. The default branch is
            // not reached while getCount returns 3.
            switch (position) {
                case 0:
                case 1:
                    return EStationElectricEnergyFragment.getInstance(energyBeanList, position);
                case 2:
                    return EStationEnergyIncomeFragment.getInstance(stationId, startTime, endTime);
                default:
                    return EStationElectricEnergyFragment.getInstance(energyBeanList, position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // unbind clears the bound view fields before super.onDestroy runs.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

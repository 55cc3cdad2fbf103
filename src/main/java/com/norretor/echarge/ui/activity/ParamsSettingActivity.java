/*
 * Shows a three-page tabbed parameter screen for one station and one storage cabinet. onCreate
 * binds the views, then reads both ids from the launching intent, and only then builds the pager
 * adapter. The adapter copies the ids and passes them to each page's fragment factory. The titles
 * array sets both the page count and the tab labels, so it must stay in step with the cases in
 * getItem.
 */
package com.norretor.echarge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.ui.fragment.DCDCSettingFragment;
import com.norretor.echarge.ui.fragment.SystemSettingFragment;
import com.norretor.echarge.ui.fragment.TimeRangeFragment;
import com.norretor.echarge.widgets.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class ParamsSettingActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.stlParameterTab)
    SlidingTabLayout stlParameterTab;
    @BindView(R.id.vpParameterPager)
    ViewPager vpParameterPager;

    /**
     * Index order matches getItem positions 0 to 2. A new title needs a matching case there.
     */
    private String[] titles = {"系统设置", "DC/DC设置", "时段设置"};

    /**
     * Stays 0 if there is no intent; it is -1 when the intent lacks the extra.
     */
    private int ChStationNumber ;
    private int StorageCabinetNumber ;

    MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter_setting);
        ButterKnife.bind(this);

        initTitleBar();
        // Must run before initLayout, because the adapter copies both ids when it is constructed
        // and does not see later changes.
        obtainParams();
        initLayout();
    }

    private void obtainParams() {
        Intent intent = this.getIntent();
        if (intent != null) {
            ChStationNumber = intent.getIntExtra("KEY_STATION_ID",-1);
            StorageCabinetNumber = intent.getIntExtra("KEY_CABINET_ID",-1);
        }

    }
    private void initLayout() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),ChStationNumber,StorageCabinetNumber);
        vpParameterPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page within reach of the current one, so
        // created fragments stay alive while tabs switch.
        vpParameterPager.setOffscreenPageLimit(2);
        vpParameterPager.setPageMargin(20);
        vpParameterPager.setPageMarginDrawable(R.color.gray_light_3);

        stlParameterTab.setIndicatorWidth(60);
        // The adapter is set on the pager first, because the tab strip takes its labels from the
        // adapter's getPageTitle.
        stlParameterTab.setViewPager(vpParameterPager);
        stlParameterTab.setIndicatorColor(getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Holds its own copies of the two ids, which are fixed at construction, and supplies them to
     * each page fragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private int ChStationNumber ;
        private int StorageCabinetNumber ;

        private MyPagerAdapter(FragmentManager fm,int stationId,int cabinetId) {
            super(fm);
            ChStationNumber = stationId;
            StorageCabinetNumber = cabinetId;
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

            switch (position) {
                case 0:
                    return SystemSettingFragment.getInstance(ChStationNumber,StorageCabinetNumber);
                case 1:
                    return DCDCSettingFragment.getInstance(ChStationNumber,StorageCabinetNumber);
                case 2:
                    return TimeRangeFragment.getInstance(ChStationNumber,StorageCabinetNumber);
                default:
                    break;
            }


            return null;
        }
    }


}

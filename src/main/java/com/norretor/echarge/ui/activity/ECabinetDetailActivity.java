/*
 * Shows one storage cabinet's BMS and DC/DC details as two tabs and offers the chart and parameter
 * screens from the title bar. onCreate reads the station and cabinet numbers from the intent and
 * the user type from stored login data. It then sets the title's right text and builds the pager
 * from those values. A user type of 2 gets a bottom sheet with both the chart and parameter
 * options; any other type goes straight to the chart screen.
 */
package com.norretor.echarge.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.fragment.EStoreBMSFragment;
import com.norretor.echarge.ui.fragment.EStoreDCFragment;
import com.norretor.echarge.utils.SwitchUtils;
import com.norretor.echarge.widgets.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 储能柜详情(显示DCFragment,BMSFragment)
 */
public class ECabinetDetailActivity extends BaseActivity implements View.OnClickListener {
    private final String[] titles = {"BMS", "DC/DC"};
    @BindView(R.id.vpEstorePager)//byId
    ViewPager vpEstorePager;
    @BindView(R.id.stlEStoreTab)//byId
    SlidingTabLayout stlEStoreTab;
    MyPagerAdapter mAdapter;
    private int stationId;
    private int cabinetId;
    private BottomSheetDialog mDialog;
    /**
     * Read from stored state in obtainParams. The stored user type is used only when this is true.
     */
    private boolean loginState = false;
    /**
     * Stays 0 when the user is logged out or no user info is stored, and that value selects the
     * plain chart button.
     */
    private int userType = 0; //用户权限类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estore_detail);
        ButterKnife.bind(this);

        // Must run before showTitleRight, which branches on userType, and before the pager, whose
        // fragments are built from the ids.
        obtainParams();
        initTitleBar();
        showTitleRight();
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpEstorePager.setAdapter(mAdapter);
        stlEStoreTab.setIndicatorWidth(60f);
        stlEStoreTab.setViewPager(vpEstorePager);//显示顺序为创建的顺序
    }

    /**
     * 显示标题右侧内容（用户类型为2时显示“更多”菜单）
     */
    private void showTitleRight() {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // Example: a stored user type of "2" parses to 2 and shows the more-menu text, while a
            // logged-out user keeps 0 and sees the chart text.
            if (userType == 2) {
                titleBar.setRightText("更多");
            } else {
                titleBar.setRightText("图表");
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Uses the same test as showTitleRight, so the button text and its action stay matched.
        if (userType == 2) {
            showMyDialog();
        } else {
            SwitchUtils.switchToECabinetChartActivity(this, stationId, cabinetId);
        }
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
        PaperManager paperManager = PaperManager.getPaperManager();
        loginState = paperManager.readLoginState();
        UserInfoBean userInfoBean = paperManager.getUserInfo();
        if (loginState && userInfoBean != null) {
            // The stored type is a string and is parsed to an int here.
            userType = Integer.parseInt(userInfoBean.getUserType());
        }
    }

    private void showMyDialog() {
        // Reuses the image-picker sheet layout and relabels its two options as the chart and
        // parameter-settings entries.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_image, null);
        TextView tvTakePhoto = dialogView.findViewById(R.id.tvTakePhoto);
        TextView tvGallery = dialogView.findViewById(R.id.tvGallery);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        tvTakePhoto.setText("储能柜图表");
        tvGallery.setText("参数设置");
        tvTakePhoto.setOnClickListener(this);
        tvGallery.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // A dialog is built only when none exists. The dismiss listener below clears mDialog, so
        // each opening after a dismiss builds a new dialog around the newly inflated view.
        if (mDialog == null) {
            mDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            mDialog.setContentView(dialogView);
        }
        mDialog.show();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //销毁dialog
                mDialog = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each option dismisses the sheet after starting its screen, which fires the listener that
        // clears mDialog.
        switch (v.getId()) {
            case R.id.tvTakePhoto:
                //储能柜图表
                SwitchUtils.switchToECabinetChartActivity(this, stationId, cabinetId);
                mDialog.dismiss();
                break;
            case R.id.tvGallery:
                //参数设置
                SwitchUtils.switchToParamsSettingActivity(this, stationId, cabinetId);
                mDialog.dismiss();
                break;
            case R.id.tvCancel:
                //取消
                mDialog.dismiss();
                break;
        }
    }

    /**
     * The fragments receive the station and cabinet numbers rather than data, and the page count
     * follows titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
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
                    //储能柜详情-BMS
                    return EStoreBMSFragment.getInstance(stationId, cabinetId);
                case 1:
                    //储能柜详情-DCDC
                    return EStoreDCFragment.getInstance(stationId, cabinetId);
            }
            return EStoreBMSFragment.getInstance(stationId, cabinetId);
        }
    }
}

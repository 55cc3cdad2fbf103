/*
 * Runs the settings screen: it shows the cache size with an option to clear it, a hotline that can
 * be called, and one button that either logs out or opens login, depending on the stored login
 * state. obtainParams reads loginState and sets the button label. It is called again after a
 * logout is confirmed and after a result with request code 0x03. Logout goes through
 * LogoutDialogFragment, whose click callback OnItemClick clears the stored state. On Android 6.0
 * and above, calling needs the CALL_PHONE permission at runtime.
 */
package com.norretor.echarge.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.dialog.LogoutDialogFragment;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.manager.CacheCleanManager;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.utils.SwitchUtils;
import com.norretor.echarge.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements LogoutDialogFragment.DialogFragmentOnClickListener {

    private static final int REQUEST_CODE_ASK_CALL_PHONE = 1;

    @BindView(R.id.tvBufferCount)
    TextView tvBufferCount;
    @BindView(R.id.btnLogout)
    Button btnLogout;
    @BindView(R.id.tvHotLineText)
    TextView tvHotLineText;
    @BindView(R.id.llCleanCacheLayout)
    LinearLayout llCleanCacheLayout;
    @BindView(R.id.llHotLineLayout)
    LinearLayout llHotLineLayout;

    /**
     * This cached flag decides what toLoginOrLogout does, so it must be refreshed through
     * obtainParams whenever the stored state changes.
     */
    private boolean loginState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initTitleBar();
        obtainParams();

        calculateCacheSize();

    }

    /**
     * If the size calculation throws, cache stays null and the label is set to null, which
     * TextView shows as empty text.
     */
    private void calculateCacheSize() {
        String cache = null;
        try {
            cache = CacheCleanManager.calculateCacheSize(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvBufferCount.setText(cache);

    }

    private void obtainParams() {
        loginState = PaperManager.getPaperManager().readLoginState();

        if (!loginState) {
            btnLogout.setText("前往登录");
        } else {
            btnLogout.setText("退出登录");
        }

    }

    private void showDialogFragment() {

        FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("LogoutDialog");
        if (fragment != null) {
            //为了不重复显示dialog，在显示对话框之前移除正在显示的对话框
            mFragTransaction.remove(fragment);
        }

        LogoutDialogFragment dialogLogout = new LogoutDialogFragment();
        // show(transaction, tag) adds the dialog and commits the transaction, which also carries
        // any removal queued above.
        dialogLogout.show(mFragTransaction, "LogoutDialog");
    }

    @OnClick({R.id.llCleanCacheLayout, R.id.llHotLineLayout, R.id.btnLogout})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.llCleanCacheLayout:

                toCleanCache();
                break;
            case R.id.llHotLineLayout:
                toDialNumber();

                break;
            case R.id.btnLogout:

                toLoginOrLogout();

                break;
            default:
                break;

        }


    }

    private void toDialNumber() {
        // The number dialed is whatever the hotline TextView shows when the dialog is built.
        final String phoneNumber = tvHotLineText.getText().toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(phoneNumber)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //拨打电话

                        callPhone(phoneNumber);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();

    }
    /**
     * On API 23 and above without CALL_PHONE granted, it shows a toast, asks for the permission
     * and returns without calling. Below API 23, or with the permission granted, it places the
     * call.
     */
    private void callPhone(String phoneNumber) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
            // 验证是否许可权限
            if (check != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("缺少拨打电话权限!");

                // 申请权限
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE},REQUEST_CODE_ASK_CALL_PHONE);
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        // For example, the text "12345" becomes "tel:12345". ACTION_CALL starts the call directly,
        // unlike ACTION_DIAL.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);

    }

    private void toCleanCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否清空缓存?")

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheCleanManager.cleanApplicationCache(getApplicationContext());
                        // Recalculated after clearing so the label shows the new size.
                        calculateCacheSize();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();

    }

    /**
     * When logged in, it asks for confirmation through the logout dialog. Otherwise it opens the
     * login screen through SwitchUtils, passing the current flag.
     */
    private void toLoginOrLogout() {
        if (loginState) {
            showDialogFragment();
        } else {
            SwitchUtils.switchToLoginActivity(this, loginState);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 0x03 re-read the login state and relabel the button.
        if(requestCode == 0x03){
            obtainParams();
        }
    }

    /**
     * Only the tvDetermine click acts. It writes false as the login state, replaces the stored
     * user with an empty UserInfoBean and shows a toast. obtainParams then sets loginState to
     * false, so the next button press opens login.
     */
    @Override
    public void OnItemClick(View view) {

        switch (view.getId()) {
            case R.id.tvDetermine:
                //注销用户
                PaperManager.getPaperManager().writeLoginState(false);
                PaperManager.getPaperManager().saveUserInfo(new UserInfoBean());

                ToastUtils.showShort("注销成功");
                obtainParams();
                break;
            default:
                break;
        }

    }

}

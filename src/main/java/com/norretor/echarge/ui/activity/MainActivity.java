/*
 * Hosts the three-tab main screen and routes push-notification intents. onCreate loads the stored
 * login state and user, reports the device token to the server when logged in, then builds the tab
 * bar with a map, a message and a user fragment and restores its selected tab. Push extras arrive
 * through onCreate on a fresh launch or through onNewIntent on a running instance. Both paths call
 * processExtraData, which reads getIntent(). The message fragment reloads when its tab is selected
 * and whenever a started activity returns. Back must be pressed twice within two seconds to exit.
 */
package com.norretor.echarge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.PushMessageBean;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.entity.request.UserInfoRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.fragment.CenterMarkerMapFragment;
import com.norretor.echarge.ui.fragment.MessageFragment;
import com.norretor.echarge.ui.fragment.UserFragment;
import com.norretor.echarge.utils.ToastUtils;
import com.norretor.echarge.widgets.MainNavigateTabBar;

public class MainActivity extends BaseActivity implements MainNavigateTabBar.OnTabSelectedListener {

    private static final String TAG_PAGE_HOME = "首页";
    private static final String TAG_PAGE_MESSAGE = "消息";
    private static final String TAG_PAGE_PERSON = "我的";

    private MainNavigateTabBar mNavigateTabBar;
    /**
     * Replaced in initData during onCreate: the stored user's id when logged in, otherwise 0.
     */
    private int userId = 1024;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;
    private boolean loginState = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs before push handling at the end of onCreate, so userId is already set when it is
        // forwarded to the error screen.
        initData();

        mNavigateTabBar = findViewById(R.id.mainTabBar);
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);// 必须

        // The order of these addTab calls fixes the tab indices that onTabSelected switches on;
        // the message tab is index 1.
        mNavigateTabBar.addTab(CenterMarkerMapFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_main_index, R.drawable.icon_main_index_selected, TAG_PAGE_HOME));
        mNavigateTabBar.addTab(MessageFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_main_find, R.drawable.icon_main_find_selected, TAG_PAGE_MESSAGE));
        mNavigateTabBar.addTab(UserFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_tab_main_me, R.drawable.icon_main_me_selected, TAG_PAGE_PERSON));

        mNavigateTabBar.setTabSelectListener(this);
        // A push tap that starts the app (no instance to hand onNewIntent to) is handled here.
        if (savedInstanceState == null) processExtraData();

    }

    /**
     * userId is taken from storage and reported only when the login flag is true and a stored user
     * exists. In every other case userId becomes 0 and nothing is sent.
     */
    private void initData() {
        PaperManager paperManager = PaperManager.getPaperManager();
        loginState = paperManager.readLoginState();
        UserInfoBean bean = paperManager.getUserInfo();
        if (loginState && bean != null) {
            userId = bean.getUser_Id();
            reportUserInfo();
        } else {
            userId = 0;
        }
    }

    /**
     * Builds the request from userId, the fixed OS type "Android" and the stored device token. A
     * response whose reid is not the success id shows the server's message as a toast; onError
     * does nothing.
     */
    private void reportUserInfo() {
        String deviceToken = PaperManager.getPaperManager().readDeviceToken();
        UserInfoRequest request = new UserInfoRequest.Builder().User_Id(userId)
                .OSType("Android")
                .DeviceToken(deviceToken)
                .build();

        AppApiHelper.getAppApiHelper().uploadUserInfo(request, new ParsedRequestListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (!ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                    ToastUtils.showShort(response.getRemsg());
                }
            }

            @Override
            public void onError(ANError anError) {

            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mNavigateTabBar.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() would still return the original launch intent, and
        // processExtraData would read its old extras instead of the new push.
        setIntent(intent); //相当于重新创建了昨intent并传入
        processExtraData();
    }

    /**
     * Reads the push bundle and the task id from the current intent. Only pushType 1 is acted on:
     * it opens the error info screen with the station number parsed to an int ("12" becomes 12),
     * the task id and userId, using request code 0x02. A missing bundle, a missing bean or any
     * other type does nothing.
     */
    private void processExtraData() {
        Bundle bundle = getIntent().getBundleExtra("KEY_BUNDLE_PUSH");
        String taskId = getIntent().getStringExtra("KEY_TASK_ID");
        if (bundle != null) {
            PushMessageBean bean = bundle.getParcelable("KEY_PUSH_MESSAGE");
            if (bean != null) {
                switch (bean.getPushType()) {
                    case 1:
                        //设备异常
                        Intent intent = new Intent(this, EStationErrorInfoActivity.class);
                        intent.putExtra("KEY_CHSTATION_NUMBER", Integer.parseInt(bean.getChStationNumber()));
                        intent.putExtra("KEY_TASK_ID", taskId);
                        intent.putExtra("KEY_USER_ID", userId);
                        startActivityForResult(intent, 0x02);
                        break;

                    default:
                        break;
                }


            }

        }

    }

    @Override
    public void onTabSelected(MainNavigateTabBar.ViewHolder holder) {
        // Only index 1, the message tab, triggers a reload; selecting any other tab does nothing
        // here.
        switch (holder.getTabIndex()) {
            case 1:
                toRefreshFragment(TAG_PAGE_MESSAGE);
                break;
            default:
                break;
        }

    }

    /**
     * Looks up the fragment by tag and casts it to MessageFragment. If no fragment is found under
     * that tag, the refresh is skipped. It is only ever called with TAG_PAGE_MESSAGE.
     */
    private void toRefreshFragment(String tag) {
        MessageFragment messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (messageFragment != null) {
            messageFragment.requestPushMsg();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The refresh runs for every request code and result, so returning from the error info
        // screen (0x02) reloads the message list.
        toRefreshFragment(TAG_PAGE_MESSAGE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: starting from exitTime 0, a press at t=10000 differs by more than 2000, so
            // it shows the hint and sets exitTime to 10000. A press at 11500 differs by 1500 and
            // exits; a press at 13000 would show the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Consuming the back key stops the default handling from finishing the activity after
            // the hint.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

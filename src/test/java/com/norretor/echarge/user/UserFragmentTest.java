/*
 * Checks the me tab while logged out. Its avatar, right nav button and fault search each start
 * their screen, and the two push test buttons each report through a toast. Every click goes
 * through MeTab.click, which runs the main looper after the tap. The waits use AppRun.waitUntil on
 * list text or toasts that arrive from the backend.
 */
package com.norretor.echarge.user;

import android.view.View;
import android.widget.TextView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.EStationListModeActivity;
import com.norretor.echarge.ui.activity.LoginActivity;
import com.norretor.echarge.ui.activity.MainActivity;
import com.norretor.echarge.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** The me tab, the screens it opens and its two push test buttons. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void meTabOpensLoginSettingsAndFaultSearch() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MeTab.open();
        View me = MeTab.view(main);
        assertEquals("点击登录", ((TextView) me.findViewById(R.id.tvLogin)).getText().toString());

        MeTab.click(me.findViewById(R.id.ivUser));
        // Each started screen is taken with AppRun.next and then left alone, and the tab's own
        // views are still clicked afterwards.
        AppRun.next(LoginActivity.class);
        MeTab.click(me.findViewById(R.id.imvNavRight));
        AppRun.next(SettingActivity.class);
        MeTab.click(me.findViewById(R.id.llErrorSearch));
        EStationListModeActivity faults = AppRun.next(EStationListModeActivity.class);
        // the stations of the stored city with faulty cabinets
        AppRun.waitUntil(() -> AppRun.texts(faults.findViewById(R.id.rvScList)).contains("南山科技园储能站"));
    }

    @Test
    public void pushTestButtonsSendADeviceAndAGroupMessage() throws Exception {
        backend = AppRun.freshStart();
        View me = MeTab.view(MeTab.open());
        MeTab.click(me.findViewById(R.id.btnPushTest));
        // The device push must end with the success toast before the group push is tried.
        AppRun.waitUntil(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
        MeTab.click(me.findViewById(R.id.btnFileCaseTest));
        // The group push toast reports how many users were reached, two here.
        AppRun.waitUntil(() -> "组播推送成功，共2位用户".equals(ShadowToast.getTextOfLatestToast()));
    }
}

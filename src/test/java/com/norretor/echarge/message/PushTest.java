/*
 * Drives push handling through the click and message handlers that the app registered with
 * PushAgent, against a fresh backend per test. tap builds a UMessage for task0001, with pushType,
 * station and pushMode extras or with none, passes it to the click handler and returns the
 * activity intent the app started. Tests then hand that intent to a running MainActivity through
 * onNewIntent, or start MainActivity with it, and check whether the station error info opens.
 */
package com.norretor.echarge.message;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.EStationErrorInfoActivity;
import com.norretor.echarge.ui.activity.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A push tapped on the device, delivered through the handlers the app gave the push stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aDeviceErrorPushOpensTheStationsErrorInfo() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = AppRun.launch();
        Intent intent = tap("1", "1002");
        // The click handler toasts the message's custom text and starts MainActivity, not the
        // error screen.
        assertEquals("南山科技园储能站故障", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is singleTask: the running one gets the intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        EStationErrorInfoActivity info = AppRun.next(EStationErrorInfoActivity.class);
        // The message's msg_id reaches the error info as KEY_TASK_ID.
        assertEquals("task0001", info.getIntent().getStringExtra("KEY_TASK_ID"));
        RecyclerView cabinets = info.findViewById(R.id.rvEStoreList);
        // Station 1002 has two cabinet faults.
        AppRun.waitUntil(() -> cabinets.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aPushStartsTheAppWhenItIsNotRunning() throws Exception {
        backend = AppRun.freshStart();
        // A MainActivity started from the push intent opens the error info itself during setup.
        Robolectric.buildActivity(MainActivity.class, tap("1", "1002")).setup();
        AppRun.next(EStationErrorInfoActivity.class);
    }

    @Test
    public void otherPushesOpenNothingAndACustomMessageIsToasted() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = AppRun.launch();
        // pushType 0, for station 1001, starts nothing.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tap("0", "1001"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // a push without extras opens the main screen, and nothing more
        Intent bare = tap(null, null);
        assertEquals(MainActivity.class.getName(), bare.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, bare);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        UMessage message = new UMessage();
        message.custom = "储能站巡检计划已更新";
        Application app = RuntimeEnvironment.getApplication();
        // Custom messages go to the message handler, not the click handler; the toast appears once
        // the looper has run.
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, message);
        AppRun.idle();
        assertEquals("储能站巡检计划已更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theErrorInfoToastsAServerError() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = AppRun.launch();
        // The error info still opens with the backend down; only its cabinet request fails, with a
        // toast.
        backend.stop();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tap("1", "1002"));
        AppRun.next(EStationErrorInfoActivity.class);
        AppRun.waitUntil(() -> "请求储能柜故障列表失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The push of the seed's message task0001 tapped: the app's click handler, then the activity it starts. A null
     * type sends it without extras.
     */
    private static Intent tap(String pushType, String station) {
        UMessage message = new UMessage();
        message.msg_id = "task0001";
        message.custom = "南山科技园储能站故障";
        // The extras map is made only for a non-null type, so tap(null, null) leaves extra as the
        // new UMessage has it.
        if (pushType != null) {
            message.extra = new HashMap<>();
            message.extra.put("pushType", pushType);
            message.extra.put("chStationNumber", station);
            message.extra.put("pushMode", "2");
        }
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, message);
        // getNextStartedActivity takes the intent off the queue, so the tests' later null checks
        // see only activities started after it.
        return shadowOf(app).getNextStartedActivity();
    }
}

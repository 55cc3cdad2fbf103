/*
 * Drives the time-sync screen end to end. A station bean is built by hand and handed to the detail
 * screen through SwitchUtils, and the detail's time-sync control opens TimeSyncActivity. The test
 * then checks the device time read from the backend, and the phone time that the confirm dialog
 * sends. The backend returned by AppRun.freshStart is kept in a field so tearDown can stop it
 * after the test.
 */
package com.norretor.echarge.params;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.widget.TextView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.ui.activity.EStationDetailActivity;
import com.norretor.echarge.ui.activity.TimeSyncActivity;
import com.norretor.echarge.utils.SwitchUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Time sync, opened from the station detail's device status: the device's time, then the phone's time sent to it. */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void deviceTimeShownAndPhoneTimeSent() throws Exception {
        backend = AppRun.freshStart();
        EStationInfoBean station = new EStationInfoBean.Builder().ChStationNumber("1001")
                .ChStationName("福田中心储能站").build();
        // as the station list opens it
        SwitchUtils.switchToScDetail(Robolectric.buildActivity(Activity.class).setup().get(), station,
                new Location("gps"));
        EStationDetailActivity detail = AppRun.next(EStationDetailActivity.class);
        // The click waits for the sync control, because until then findViewById can return null
        // and the click would throw.
        AppRun.waitUntil(() -> detail.findViewById(R.id.tvTimeSync) != null);
        detail.findViewById(R.id.tvTimeSync).performClick();
        TimeSyncActivity sync = AppRun.next(TimeSyncActivity.class);
        TextView deviceTime = sync.findViewById(R.id.tvDeviceTime);
        // "--" is the text the view holds until a device time arrives, and parsing it would fail.
        AppRun.waitUntil(() -> !"--".equals(deviceTime.getText().toString()));
        // the seeded device runs three minutes behind
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The device may be 120000 to 240000 ms behind. A device 180000 ms (three minutes) behind
        // passes, with a minute of slack either way, and a failure prints the measured gap.
        long behind = System.currentTimeMillis() - format.parse(deviceTime.getText().toString()).getTime();
        assertTrue(String.valueOf(behind), behind > 2 * 60000 && behind < 4 * 60000);

        sync.findViewById(R.id.btnTimeSync).performClick();
        AppRun.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text carries a prefix before the timestamp. Removing it leaves a string that
        // the same pattern can parse.
        String phoneTime = ((TextView) dialog.findViewById(R.id.tvLocalTime)).getText().toString()
                .replace("本机时间:", "");
        // The shown phone time must be within 5000 ms of the test's clock. A gap of 1200 ms, for
        // example, passes.
        assertTrue(Math.abs(System.currentTimeMillis() - format.parse(phoneTime).getTime()) < 5000);
        dialog.findViewById(R.id.tvDetermine).performClick();
        // Success means the device time view now shows exactly the string offered in the dialog.
        AppRun.waitUntil(() -> phoneTime.equals(deviceTime.getText().toString()));
        assertEquals("时间同步成功!", ShadowToast.getTextOfLatestToast());
    }
}

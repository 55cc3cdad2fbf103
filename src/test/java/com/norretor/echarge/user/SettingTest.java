/*
 * Tests the settings screen reached from the me tab's right nav button: the cache size shown and
 * cleared, the hotline call gated by CALL_PHONE, and logout through a confirm dialog. The open
 * helper taps that button and takes the SettingActivity. The call helper taps the hotline row,
 * checks the number in its dialog's title and confirms. The text helper reads a TextView.
 */
package com.norretor.echarge.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.activity.MainActivity;
import com.norretor.echarge.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.BackendStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen opened from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void cacheSizeIsShownAndClearedAfterTheConfirmation() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MeTab.open();
        // The file is written under the app cache directory before settings opens, so the size the
        // screen shows includes it.
        File cached = new File(main.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5000]);
        }
        SettingActivity settings = open(main);
        // 5000 bytes is about 4.88 KB at 1024 bytes per KB, which is expected here with one
        // decimal as 4.9KB.
        assertEquals("4.9KB", text(settings, R.id.tvBufferCount));

        MeTab.click(settings.findViewById(R.id.llCleanCacheLayout));
        // The cache is cleared through the dialog's positive button. Afterwards the shown size is
        // zero and the file is gone.
        MeTab.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("0.0B", text(settings, R.id.tvBufferCount));
        assertFalse(cached.exists());
    }

    @Test
    public void hotlineIsCalledOnlyWithTheCallPhonePermission() throws Exception {
        backend = AppRun.freshStart();
        SettingActivity settings = open(MeTab.open());
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        call(settings);
        // Without the permission, the call is refused with a toast and CALL_PHONE is requested
        // instead.
        assertEquals("缺少拨打电话权限!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(settings).getLastRequestedPermission().requestedPermissions);
        // Empties the application-wide queue of started activities, so the next read returns the
        // call started after the grant and not an earlier start.
        application.clearNextStartedActivities();

        application.grantPermissions(Manifest.permission.CALL_PHONE);
        call(settings);
        Intent dial = application.getNextStartedActivity();
        // Action and data are joined into one string so that a failure shows both.
        assertEquals(Intent.ACTION_CALL + " tel:400-000-0000", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void logoutGoesThroughTheDialogsConfirm() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MeTab.open();
        MeTab.logIn(main);
        SettingActivity settings = open(main);
        assertEquals("退出登录", text(settings, R.id.btnLogout));

        MeTab.click(settings.findViewById(R.id.btnLogout));
        // Cancel must leave the login state unchanged.
        MeTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertTrue(PaperManager.getPaperManager().readLoginState());
        MeTab.click(settings.findViewById(R.id.btnLogout));
        MeTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDetermine));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // After logout, the same button is relabelled to lead to login.
        assertEquals("前往登录", text(settings, R.id.btnLogout));
        assertFalse(PaperManager.getPaperManager().readLoginState());

        MeTab.click(settings.findViewById(R.id.imvNavBack));
        // Passes the settings result back so the me tab shows its logged-out label.
        MeTab.back(settings, main);
        assertEquals("点击登录", ((TextView) MeTab.view(main).findViewById(R.id.tvLogin)).getText().toString());
    }

    private static SettingActivity open(MainActivity main) {
        MeTab.click(MeTab.view(main).findViewById(R.id.imvNavRight));
        return AppRun.next(SettingActivity.class);
    }

    /** The hotline row, then "呼叫" in its dialog. */
    private static void call(SettingActivity settings) {
        MeTab.click(settings.findViewById(R.id.llHotLineLayout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-000-0000", shadowOf(dialog).getTitle().toString());
        MeTab.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String text(SettingActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }
}

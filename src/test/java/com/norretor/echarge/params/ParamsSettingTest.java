/*
 * Exercises ParamsSettingActivity's three pages (system, DC/DC and peak-valley) for a cabinet of a
 * station. openMenu logs in, opens ECabinetDetailActivity and picks the menu entry, and open then
 * takes the new activity. page switches the ViewPager and finds the fragment by class name, loaded
 * waits until a page's first value differs from its unloaded one, and sheet and pick open the
 * value sheet or time picker. saved taps 应用 and waits for 设置成功, and each check after it reopens
 * the screen through a new login, so the values shown are read back from the server.
 */
package com.norretor.echarge.params;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.ECabinetDetailActivity;
import com.norretor.echarge.ui.activity.LoginActivity;
import com.norretor.echarge.ui.activity.ParamsSettingActivity;
import com.norretor.echarge.utils.SwitchUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The three parameter pages of a cabinet, opened from the cabinet detail's menu as a logged-in administrator. */
@RunWith(RobolectricTestRunner.class)
public class ParamsSettingTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void systemPageLoadsEditsAndSaves() throws Exception {
        backend = AppRun.freshStart();
        // Cabinet 1 of station 1001 has system values on the server.
        View page = loaded(open(1001, 1), 0);
        assertEquals("IP地址\n192.168.10.11\n电池容量\n215\n额定电流\n100\n母线电压上限(V)\n750\n应用\n还原\n",
                AppRun.texts(page));

        Dialog sheet = sheet(page.findViewById(R.id.llHighestBusVol));
        assertEquals("取消\n母线电压上限(V)\n保存\n750\n", AppRun.texts(sheet.getWindow().getDecorView()));
        ((EditText) sheet.findViewById(R.id.etCompleteValue)).setText("760");
        click(sheet.findViewById(R.id.tvCompleteSave));
        // The sheet's 保存 writes 760 into the page's row; the reload after saved shows it reached
        // the server.
        assertEquals("760", text(page, R.id.tvHighestBusVol));
        // the sheet opens again on the edited value
        sheet = sheet(page.findViewById(R.id.llHighestBusVol));
        assertEquals("760", text(sheet.getWindow().getDecorView(), R.id.etCompleteValue));
        // Cancel closes the sheet without touching the row.
        click(sheet.findViewById(R.id.tvCompleteCancel));

        saved(page);
        assertEquals("760", text(loaded(open(1001, 1), 0), R.id.tvHighestBusVol));
    }

    @Test
    public void dcdcPageLoadsEditsAndSaves() throws Exception {
        backend = AppRun.freshStart();
        View page = loaded(open(1001, 1), 1);
        assertTrue(AppRun.texts(page).startsWith(
                "母线电压上限(V)\n750\n母线电压下限(V)\n650\n电池电压上限(V)\n580\n"));

        // DC/DC rows are found by their label, as row searches the page for it.
        Dialog sheet = sheet(row(page, "母线电压下限(V)"));
        assertEquals("取消\n母线电压下限(V)\n保存\n650\n", AppRun.texts(sheet.getWindow().getDecorView()));
        ((EditText) sheet.findViewById(R.id.etCompleteValue)).setText("640");
        click(sheet.findViewById(R.id.tvCompleteSave));
        // A row's second child is its value text.
        assertEquals("640", ((TextView) row(page, "母线电压下限(V)").getChildAt(1)).getText().toString());

        click(page.findViewById(R.id.btnReducing));
        // 还原 only shows its own name as a toast here; the 640 edit stays and is what saved sends.
        assertEquals("还原", ShadowToast.getTextOfLatestToast());
        saved(page);
        assertTrue(AppRun.texts(loaded(open(1001, 1), 1)).startsWith(
                "母线电压上限(V)\n750\n母线电压下限(V)\n640\n"));
    }

    @Test
    public void peakValleyPageLoadsPicksAndSaves() throws Exception {
        backend = AppRun.freshStart();
        // Cabinet 2 has three peak and three valley ranges and the switch on.
        View page = loaded(open(1001, 2), 2);
        assertEquals("[08:00至11:00, 14:00至17:00, 19:00至22:00]", ranges(page, R.id.llPeakRangeLayout));
        assertEquals("[00:00至07:00, 12:00至13:00, 23:00至23:59]", ranges(page, R.id.llValleyRangeLayout));
        assertTrue(((SwitchCompat) page.findViewById(R.id.scPeakValley)).isChecked());
        assertEquals("90 45 25", soc(page));

        // Turning the second peak row's begin wheel by one hour moves 14:00 to 15:00; the end
        // wheel is left as it is.
        pick(((ViewGroup) page.findViewById(R.id.llPeakRangeLayout)).getChildAt(1), 1, 0);
        assertEquals("[08:00至11:00, 15:00至17:00, 19:00至22:00]", ranges(page, R.id.llPeakRangeLayout));
        click(page.findViewById(R.id.scPeakValley));
        ((EditText) page.findViewById(R.id.etSelfPowered)).setText("50");
        saved(page);

        page = loaded(open(1001, 2), 2);
        assertEquals("[08:00至11:00, 15:00至17:00, 19:00至22:00]", ranges(page, R.id.llPeakRangeLayout));
        assertFalse(((SwitchCompat) page.findViewById(R.id.scPeakValley)).isChecked());
        assertEquals("90 50 25", soc(page));
    }

    /**
     * Two ranges of each: "+" adds a third peak row (tapped once more, a new row takes the third row's place); the
     * two valleys save as they are.
     */
    @Test
    public void fewerThanThreeRangesSaveAndPlusAddsUpToThree() throws Exception {
        backend = AppRun.freshStart();
        View page = loaded(open(1001, 1), 2);
        assertEquals("[10:00至12:00, 18:00至21:00]", ranges(page, R.id.llPeakRangeLayout));
        click(page.findViewById(R.id.ivAddPeakItem));
        click(page.findViewById(R.id.ivAddPeakItem));
        assertEquals("[10:00至12:00, 18:00至21:00, 00:00至00:00]", ranges(page, R.id.llPeakRangeLayout));

        // The added row shows 00:00 at both ends, so turning begin by 5 and end by 7 gives
        // 05:00至07:00.
        pick(((ViewGroup) page.findViewById(R.id.llPeakRangeLayout)).getChildAt(2), 5, 7);
        assertEquals("[10:00至12:00, 18:00至21:00, 05:00至07:00]", ranges(page, R.id.llPeakRangeLayout));
        saved(page);

        page = loaded(open(1001, 1), 2);
        assertEquals("[10:00至12:00, 18:00至21:00, 05:00至07:00]", ranges(page, R.id.llPeakRangeLayout));
        // The two valley ranges were not edited and come back as two.
        assertEquals("[00:00至06:00, 23:00至23:59]", ranges(page, R.id.llValleyRangeLayout));
    }

    /**
     * Cabinet 3 has no settings: a system value that is not a number is refused with a message, empty SOC fields
     * send nothing (every answer would show a toast), an empty DC/DC value is not taken, and the DC/DC save (of the
     * empty bean's station 0, cabinet 0) is refused.
     */
    @Test
    public void cabinetWithoutSettings() throws Exception {
        backend = AppRun.freshStart();
        ParamsSettingActivity params = open(1001, 3);
        // Clears the toasts from opening, so the count below starts at 0.
        ShadowToast.reset();
        View system = page(params, 0);
        // The system page still shows the layout's -- because cabinet 3 has no settings.
        assertEquals("--", text(system, R.id.tvHighestBusVol));
        click(system.findViewById(R.id.btnUsing));
        View peakValley = page(params, 2);
        click(peakValley.findViewById(R.id.ivAddPeakItem));
        // With the SOC fields empty nothing is sent, so no answer adds a toast.
        click(peakValley.findViewById(R.id.btnUsing));

        View dcdc = page(params, 1);
        Dialog sheet = sheet(row(dcdc, "母线电压下限(V)"));
        // The DC/DC page holds the empty bean's 0.
        assertEquals("0", text(sheet.getWindow().getDecorView(), R.id.etCompleteValue));
        ((EditText) sheet.findViewById(R.id.etCompleteValue)).setText("");
        click(sheet.findViewById(R.id.tvCompleteSave));
        // An empty value leaves the sheet open with a toast; 640 is then taken and closes it.
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.etCompleteValue)).setText("640");
        click(sheet.findViewById(R.id.tvCompleteSave));
        assertFalse(sheet.isShowing());
        click(dcdc.findViewById(R.id.btnUsing));
        // The save sends station 0, cabinet 0 from the empty bean, which the server refuses.
        AppRun.waitUntil(() -> "设置失败，储能柜不存在".equals(
                String.valueOf(ShadowToast.getTextOfLatestToast())));
        // the system value, the two taps on 保存, then the answer
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void failedSavesAreToasted() throws Exception {
        backend = AppRun.freshStart();
        ParamsSettingActivity params = open(1001, 1);
        View system = loaded(params, 0);
        // Both pages are loaded before the stop, so only the saves fail.
        View dcdc = loaded(params, 1);
        backend.stop();
        click(system.findViewById(R.id.btnUsing));
        AppRun.waitUntil(() -> "设置失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Reset so the second wait cannot be met by the first 设置失败.
        ShadowToast.reset();
        click(dcdc.findViewById(R.id.btnUsing));
        AppRun.waitUntil(() -> "设置失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void leavingBeforeTheSettingsArriveIsHarmless() throws Exception {
        backend = AppRun.freshStart();
        openMenu(1001, 1);
        // AppRun.leaveBeforeTheAnswers takes over once the menu entry has started
        // ParamsSettingActivity.
        AppRun.leaveBeforeTheAnswers(backend, ParamsSettingActivity.class);
    }

    /** Logs in as the administrator, opens the cabinet's detail and picks 参数设置 in its menu. */
    static ParamsSettingActivity open(int station, int cabinet) {
        openMenu(station, cabinet);
        return AppRun.next(ParamsSettingActivity.class);
    }

    static void openMenu(int station, int cabinet) {
        // Login is built directly, not through MainActivity, so no tab is involved.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800138000");
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        click(login.findViewById(R.id.btnLogin));
        AppRun.waitUntil(login::isFinishing);
        // The cabinet detail is started from the finished login screen for the given station and
        // cabinet.
        SwitchUtils.switchToECabinetDetailActivity(login, station, cabinet);
        ECabinetDetailActivity detail = AppRun.next(ECabinetDetailActivity.class);
        // The nav button opens a menu dialog whose tvGallery entry is 参数设置.
        click(detail.findViewById(R.id.txvNavRight));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
    }

    /** The page once the cabinet's settings are in (its first value is no longer the layout's or the empty bean's). */
    static View loaded(ParamsSettingActivity params, int index) {
        View page = page(params, index);
        // The unloaded values are -- for the IP address, 0 for the DC/DC bus voltage row, and []
        // for a peak list with no rows.
        if (index == 0) {
            AppRun.waitUntil(() -> !"--".equals(text(page, R.id.tvIPAddress)));
        } else if (index == 1) {
            AppRun.waitUntil(() -> !"0".equals(
                    ((TextView) row(page, "母线电压上限(V)").getChildAt(1)).getText().toString()));
        } else {
            AppRun.waitUntil(() -> !"[]".equals(ranges(page, R.id.llPeakRangeLayout)));
        }
        return page;
    }

    /** The page's view, its tab picked. */
    static View page(ParamsSettingActivity params, int index) {
        ((ViewPager) params.findViewById(R.id.vpParameterPager)).setCurrentItem(index, false);
        AppRun.idle();
        // Indexed by the pager position, matched on the fragment's simple class name; an
        // AssertionError names the page if none is attached.
        String[] pages = {"SystemSettingFragment", "DCDCSettingFragment", "TimeRangeFragment"};
        for (Fragment fragment : params.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(pages[index])) {
                return fragment.getView();
            }
        }
        throw new AssertionError(pages[index]);
    }

    static void click(View view) {
        view.performClick();
        // Idling after each click lets posted work, such as dialogs or toasts, happen before the
        // next check.
        AppRun.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Dialog sheet(View row) {
        click(row);
        // The row's click is expected to show a dialog, taken as the latest one shown.
        return ShadowDialog.getLatestDialog();
    }

    /** The row whose name is that text. */
    static LinearLayout row(View view, String name) {
        // Depth-first: the first TextView whose text equals name gives its parent, cast to
        // LinearLayout; null when no such text is found.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return (LinearLayout) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LinearLayout row = row(((ViewGroup) view).getChildAt(i), name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps 应用 and waits for the server's answer. */
    static void saved(View page) {
        // Cleared so that an earlier 设置成功 cannot satisfy the wait.
        ShadowToast.reset();
        click(page.findViewById(R.id.btnUsing));
        AppRun.waitUntil(() -> "设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static String ranges(View page, int layout) {
        ViewGroup rows = page.findViewById(layout);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only children with a tvBeginHour count as range rows; other children are skipped.
            if (rows.getChildAt(i).findViewById(R.id.tvBeginHour) != null) {
                // Each row's texts are joined without their newlines and rows are separated by
                // commas, as in [08:00至11:00, 14:00至17:00].
                shown.append(shown.length() == 0 ? "" : ", ")
                        .append(AppRun.texts(rows.getChildAt(i)).replace("\n", ""));
            }
        }
        return "[" + shown + "]";
    }

    static String soc(View page) {
        // Valley, self-powered and discharge cutoff values joined by spaces, e.g. 90 45 25.
        return text(page, R.id.etValleyInput) + " " + text(page, R.id.etSelfPowered) + " "
                + text(page, R.id.etDisChargeCutoff);
    }

    /** Taps a range row and turns the begin and end hour wheels of the picker on by so many hours, then 确定. */
    static void pick(View row, int beginHours, int endHours) {
        click(row);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each wheel is the first child of its wheel layout, begin then end.
        turn(((ViewGroup) picker.findViewById(R.id.llBeginWheels)).getChildAt(0), beginHours);
        turn(((ViewGroup) picker.findViewById(R.id.llEndWheels)).getChildAt(0), endHours);
        click(picker.findViewById(R.id.tvConfirm));
        // 确定 must close the picker; an unaccepted pick would leave it showing.
        assertFalse(picker.isShowing());
    }

    /** A slow drag up the wheel by so many items. */
    static void turn(View wheel, int items) {
        // An item is taken as 36dp, so with density 2 one item is 72px and a drag of 2 items ends
        // 144px up.
        float item = 36 * wheel.getResources().getDisplayMetrics().density;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 100ms apart, each a tenth further up, then ACTION_UP a second after the last
        // move, at the full distance, keeping the drag slow.
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x,
                    y - items * item * i / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - items * item, 0));
    }
}

/*
 * Opens a cabinet's detail screen from a station on the map, checks its BMS and DC/DC readouts,
 * and checks where the title's actions lead. Navigation goes through Screens and AppRun. The
 * helper text reads one TextView by id, and started reports the last activity the app asked to
 * start, together with the station and cabinet numbers from its extras. Without a login, the "图表"
 * title text starts the chart screen directly. After logging in, "更多" opens a dialog: two of its
 * entries start the chart or parameter screen, and cancel starts nothing.
 */
package com.norretor.echarge.cabinet;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.chart.Screens;
import com.norretor.echarge.ui.activity.ECabinetDetailActivity;
import com.norretor.echarge.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A cabinet tapped in station detail: its BMS and DC/DC readings, and the title's way on to charts and parameters. */
@RunWith(RobolectricTestRunner.class)
public class ECabinetDetailTest {

    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Casts without checking, so the id must name a TextView on the cabinet screen.
     */
    private static String text(ECabinetDetailActivity cabinet, int id) {
        return ((TextView) cabinet.findViewById(id)).getText().toString();
    }

    /** The screen the app asked for last, with the station and cabinet numbers it was given. */
    private static String started() {
        // Robolectric's getNextStartedActivity removes the intent from its queue, so a later call
        // does not see the same start again; the cancel case relies on this when it expects null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Missing extras show as -1, e.g. ".ui.activity.ECabinetChartActivity -1/-1".
        return intent.getComponent().getShortClassName() + " " + intent.getIntExtra("KEY_STATION_ID", -1)
                + "/" + intent.getIntExtra("KEY_CABINET_ID", -1);
    }

    @Test
    public void bmsAndDcdcReadingsOfTheTappedCabinet() throws Exception {
        backend = AppRun.freshStart();
        AppRun.setLocation(22.54, 114.06);
        ECabinetDetailActivity cabinet = Screens.openCabinet(Screens.openStation(AppRun.launch(), 22.5405, 114.0559), 2);
        // Both panels show "--" until their readings arrive, so waiting on both fields covers the
        // BMS reply and the DC/DC reply.
        AppRun.waitUntil(() -> !text(cabinet, R.id.tvCurrentState).equals("--")
                && !text(cabinet, R.id.tvRunningState).equals("--"));
        // Five BMS fields joined with spaces: state, average SOC, BMU count, maximum cell voltage
        // and maximum cell temperature.
        assertEquals("充电 62.5% 16个 3.38V 31.2℃", text(cabinet, R.id.tvCurrentState) + " "
                + text(cabinet, R.id.tvBMSAvgSOC) + " " + text(cabinet, R.id.tvNumOfBMU) + " "
                + text(cabinet, R.id.tvCoreVolMax) + " " + text(cabinet, R.id.tvCoreTempMax));
        // Switches to the DC/DC panel before its fields are read.
        Screens.click(cabinet, "DC/DC");
        assertEquals("充电 736.6V 498.6V 35.2A 28.1℃", text(cabinet, R.id.tvRunningState) + " "
                + text(cabinet, R.id.tvBusVoltage) + " " + text(cabinet, R.id.tvBatteryVoltage) + " "
                + text(cabinet, R.id.tvBatteryCurrent) + " " + text(cabinet, R.id.tvCabinetTemp));

        // not logged in: the title's right text goes straight to the cabinet's charts
        Screens.click(cabinet, "图表");
        // "1001/2" is station 1001 and cabinet 2, as passed in the intent's extras.
        assertEquals(".ui.activity.ECabinetChartActivity 1001/2", started());
    }

    @Test
    public void leavingBeforeTheReadingsArriveIsHarmless() throws Exception {
        backend = AppRun.freshStart();
        AppRun.setLocation(22.54, 114.06);
        // tapCabinet rather than openCabinet: the new cabinet screen is not taken here but is
        // handed to leaveBeforeTheAnswers by its class.
        Screens.tapCabinet(Screens.openStation(AppRun.launch(), 22.5405, 114.0559), 2);
        AppRun.leaveBeforeTheAnswers(backend, ECabinetDetailActivity.class);
    }

    @Test
    public void administratorsMenuOpensChartsOrParameters() throws Exception {
        backend = AppRun.freshStart();
        AppRun.setLocation(22.54, 114.06);
        MainActivity main = AppRun.launch();
        // Logging in first is what makes the title offer "更多" instead of going straight to the
        // charts.
        Screens.login(main, "13800138000", "123456");
        ECabinetDetailActivity cabinet = Screens.openCabinet(Screens.openStation(main, 22.5405, 114.0559), 1);

        Screens.click(cabinet, "更多");
        // The menu is a dialog whose rows reuse the ids tvTakePhoto and tvGallery for the chart
        // and parameter entries.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("储能柜图表", ((TextView) menu.findViewById(R.id.tvTakePhoto)).getText().toString());
        menu.findViewById(R.id.tvTakePhoto).performClick();
        // Runs the posted work so that the dismiss and the start request are done before the
        // checks.
        AppRun.idle();
        assertFalse(menu.isShowing());
        assertEquals(".ui.activity.ECabinetChartActivity 1001/1", started());

        // The menu is opened again for each choice, because picking an entry closed it.
        Screens.click(cabinet, "更多");
        menu = ShadowDialog.getLatestDialog();
        assertEquals("参数设置", ((TextView) menu.findViewById(R.id.tvGallery)).getText().toString());
        menu.findViewById(R.id.tvGallery).performClick();
        AppRun.idle();
        assertEquals(".ui.activity.ParamsSettingActivity 1001/1", started());

        Screens.click(cabinet, "更多");
        menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tvCancel).performClick();
        AppRun.idle();
        assertFalse(menu.isShowing());
        // Cancel closes the menu without asking for any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

/*
 * Tests the cabinet chart screen reached through "图表" on a cabinet's detail screen. Each test
 * opens a station from the map through Screens, then a cabinet, then the chart activity. It reads
 * the current ViewPager page's unit label and bars, and switches between the voltage, current and
 * temperature pages by tapping their tab texts. Each test starts its own backend, and the shared
 * @After stops it. Besides the seeded readings, the tests cover a cabinet with no readings,
 * leaving before the replies arrive, and the error page with its reload.
 */
package com.norretor.echarge.cabinet;

import android.view.View;
import android.widget.TextView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.chart.Screens;
import com.norretor.echarge.ui.activity.ECabinetChartActivity;
import com.norretor.echarge.ui.activity.ECabinetDetailActivity;
import com.norretor.echarge.ui.activity.EStationDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Cabinet detail's 图表: battery voltage, battery current and cabinet temperature of the cabinet's last day of readings. */
@RunWith(RobolectricTestRunner.class)
public class ECabinetChartTest {

    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Taps "图表" on the cabinet's detail screen and returns the chart activity that the tap
     * started.
     */
    private static ECabinetChartActivity openCharts(EStationDetailActivity detail, int cabinet) {
        Screens.click(Screens.openCabinet(detail, cabinet), "图表");
        return AppRun.next(ECabinetChartActivity.class);
    }

    /** The unit above the page's chart and its bars. */
    private static String page(ECabinetChartActivity charts) {
        // The unit view is looked up from the parent of the chart on the page shown now, not from
        // the activity root, so it belongs to that same page.
        TextView unit = ((View) Screens.chart(charts).getParent()).findViewById(R.id.tvUnit);
        // A hidden unit adds nothing, so the temperature page reads as bars alone; with no bars
        // the result is just the unit and a space, e.g. "单位:伏 ".
        return (unit.getVisibility() == View.VISIBLE ? unit.getText() + " " : "") + Screens.bars(Screens.chart(charts));
    }

    @Test
    public void voltageCurrentAndTemperatureOfTheLastDay() throws Exception {
        // Read before the app starts; the expected hour labels below are computed from this time.
        long now = System.currentTimeMillis();
        backend = AppRun.freshStart();
        // Set before launch, near the station that openStation then taps on the map.
        AppRun.setLocation(22.54, 114.06);
        ECabinetChartActivity charts = openCharts(Screens.openStation(AppRun.launch(), 22.5405, 114.0559), 2);
        // The chart fragment and its data arrive asynchronously, so both must exist before the
        // bars are read.
        AppRun.waitUntil(() -> Screens.chart(charts) != null && Screens.chart(charts).getData() != null);
        // the seed's readings of station 1001 cabinet 2, 20, 16, 12, 8, 4 and 0 hours ago, labelled by their hour
        String[] hours = new String[6];
        Calendar calendar = Calendar.getInstance();
        // i = 0 is 20 hours ago and i = 5 is now; e.g. if it is 15:30, i = 0 falls at 19:30 the
        // day before and gets the label "19h=".
        for (int i = 0; i < 6; i++) {
            calendar.setTimeInMillis(now - (20 - 4 * i) * 3600000L);
            hours[i] = calendar.get(Calendar.HOUR_OF_DAY) + "h=";
        }
        // The voltage page shows first, with its unit.
        assertEquals("单位:伏 " + hours[0] + "505.6 " + hours[1] + "501.3 " + hours[2] + "487.5 " + hours[3] + "502.3 "
                + hours[4] + "500.1 " + hours[5] + "505.1", page(charts));
        // The tab text switches the pager to the current page.
        Screens.click(charts, "电流变化");
        assertEquals("单位:安 " + hours[0] + "25.4 " + hours[1] + "31.2 " + hours[2] + "21.8 " + hours[3] + "32.8 "
                + hours[4] + "33.6 " + hours[5] + "41.0", page(charts));
        Screens.click(charts, "温度变化");
        // The temperature page hides its unit, so the expected text starts at the first bar.
        assertEquals(hours[0] + "28.5 " + hours[1] + "28.3 " + hours[2] + "26.2 " + hours[3] + "26.9 "
                + hours[4] + "26.8 " + hours[5] + "26.5", page(charts));
    }

    @Test
    public void cabinetWithoutReadingsShowsNoBars() throws Exception {
        backend = AppRun.freshStart();
        AppRun.setLocation(29.87, 121.55);
        // Cabinet 1 of the station at 29.819, 121.558 has no readings in the seed.
        ECabinetChartActivity charts = openCharts(Screens.openStation(AppRun.launch(), 29.819, 121.558), 1);
        // With no readings there is no chart data to wait for, so the test waits for the tab text
        // to appear instead.
        AppRun.waitUntil(() -> AppRun.texts(charts.getWindow().getDecorView()).contains("电压变化"));
        assertEquals("单位:伏 ", page(charts));
        Screens.click(charts, "电流变化");
        assertEquals("单位:安 ", page(charts));
        Screens.click(charts, "温度变化");
        // Hidden unit and no bars give an empty string.
        assertEquals("", page(charts));
    }

    @Test
    public void leavingBeforeTheReadingsArriveIsHarmless() throws Exception {
        backend = AppRun.freshStart();
        AppRun.setLocation(22.54, 114.06);
        ECabinetDetailActivity cabinet = Screens.openCabinet(Screens.openStation(AppRun.launch(), 22.5405, 114.0559), 2);
        Screens.click(cabinet, "图表");
        // Hands the backend and the chart activity class to leaveBeforeTheAnswers; the test passes
        // as long as nothing throws.
        AppRun.leaveBeforeTheAnswers(backend, ECabinetChartActivity.class);
    }

    @Test
    public void failedRequestShowsTheErrorPageWhoseTapLoadsAgain() throws Exception {
        backend = AppRun.freshStart();
        AppRun.setLocation(22.54, 114.06);
        EStationDetailActivity detail = Screens.openStation(AppRun.launch(), 22.5405, 114.0559);
        ECabinetDetailActivity cabinet = Screens.openCabinet(detail, 3);
        // Stopped after the cabinet screen is open, so only the chart request fails.
        backend.stop();
        Screens.click(cabinet, "图表");
        ECabinetChartActivity charts = AppRun.next(ECabinetChartActivity.class);
        View root = charts.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(root).contains("加载失败"));

        // Reassigned so that @After stops the new backend.
        backend = AppRun.startBackend();
        // Tapping the error text sends the request again.
        Screens.click(charts, "加载失败");
        AppRun.waitUntil(() -> AppRun.texts(root).contains("电压变化"));
        assertFalse(AppRun.texts(root).contains("加载失败"));
        // On the reloaded voltage page, cabinet 3 has four entries.
        assertEquals(4, Screens.chart(charts).getData().getEntryCount());
    }
}

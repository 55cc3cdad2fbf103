/*
 * Opens the station chart screen from station detail's right title view and checks its pages. The
 * charge and discharge pages, and then income, each appear as "MM-dd=value" bars for eight days
 * ending today. day and bars build the expected labels from the current clock, while Screens.chart
 * finds the chart on the pager page shown now and Screens.bars renders it in the same form. Other
 * tests cover a station with no records, which shows the empty page, and a stopped backend, which
 * shows the error page and a toast and reloads on a tap once a new backend is up.
 */
package com.norretor.echarge.chart;

import android.view.View;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.EStationChartActivity;
import com.norretor.echarge.ui.activity.EStationDetailActivity;
import com.norretor.echarge.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Station detail's 图表: charge, discharge and income of the station per day of the last week. */
@RunWith(RobolectricTestRunner.class)
public class EStationChartTest {

    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * A click on txvNavRight starts the chart screen, and AppRun.next returns it.
     */
    private static EStationChartActivity openCharts(EStationDetailActivity detail) {
        detail.findViewById(R.id.txvNavRight).performClick();
        return AppRun.next(EStationChartActivity.class);
    }

    /** "MM-dd" of the day that many days ago, as the chart labels its bars. */
    private static String day(int daysAgo) {
        // Subtracts daysAgo × 86400000 ms from now, so 0 labels today and 7 the day one week back.
        return new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /** The seed's station 1001 values of the last 8 days, oldest first. */
    private static String bars(String... values) {
        // Value i gets the label day(7 - i): of eight values, the first is 7 days ago and the last
        // is today.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            builder.append(i == 0 ? "" : " ").append(day(7 - i)).append('=').append(values[i]);
        }
        return builder.toString();
    }

    @Test
    public void chargeDischargeAndIncomeOfEachDayOfTheLastWeek() throws Exception {
        backend = AppRun.freshStart();
        AppRun.setLocation(22.54, 114.06);
        MainActivity main = AppRun.launch();
        EStationChartActivity charts = openCharts(Screens.openStation(main, 22.5405, 114.0559));
        // The chart and its data load asynchronously, so the wait covers both.
        AppRun.waitUntil(() -> Screens.chart(charts) != null && Screens.chart(charts).getData() != null);
        // The page is the chart's parent, and the check expects its only text to be the unit.
        View page = (View) Screens.chart(charts).getParent();
        assertEquals("单位:千瓦时", AppRun.texts(page).trim());
        assertEquals(bars("26.1", "17.6", "16.2", "35.0", "20.6", "18.7", "31.7", "25.2"),
                Screens.bars(Screens.chart(charts)));

        // Discharge is another page of the same pager, reached by its tab text.
        Screens.click(charts, "放电量");
        assertEquals(bars("21.9", "15.4", "13.5", "28.8", "19.2", "16.1", "29.5", "23.5"),
                Screens.bars(Screens.chart(charts)));

        Screens.click(charts, "收益");
        // The income chart is waited for again before it is read, unlike the discharge page.
        AppRun.waitUntil(() -> Screens.chart(charts) != null && Screens.chart(charts).getData() != null);
        page = (View) Screens.chart(charts).getParent();
        assertEquals("单位:元", AppRun.texts(page).trim());
        assertEquals(bars("15.77", "11.09", "9.72", "20.74", "13.82", "11.59", "42.48", "16.92"),
                Screens.bars(Screens.chart(charts)));
        // the axis reaches the largest income
        assertEquals(42.48f, Screens.chart(charts).getAxisLeft().getAxisMaximum(), 0.001f);
    }

    @Test
    public void stationWithoutRecordsShowsTheEmptyPage() throws Exception {
        backend = AppRun.freshStart();
        // This station has no charge, discharge or income records in the seed.
        AppRun.setLocation(29.87, 121.55);
        MainActivity main = AppRun.launch();
        EStationChartActivity charts = openCharts(Screens.openStation(main, 29.819, 121.558));
        AppRun.waitUntil(() -> AppRun.texts(charts.getWindow().getDecorView()).contains("暂无数据"));
        // Without "充电量" on screen, no chart pages were built.
        assertFalse(AppRun.texts(charts.getWindow().getDecorView()).contains("充电量"));
    }

    @Test
    public void failedRequestShowsTheErrorPageWhoseTapLoadsAgain() throws Exception {
        backend = AppRun.freshStart();
        AppRun.setLocation(22.54, 114.06);
        MainActivity main = AppRun.launch();
        EStationDetailActivity detail = Screens.openStation(main, 22.5405, 114.0559);
        // Stopped only after station detail has loaded, so only the chart request fails.
        backend.stop();
        EStationChartActivity charts = openCharts(detail);
        View root = charts.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(root).contains("加载失败"));
        // The failure also shows this toast.
        assertEquals("获取电量数据失败", ShadowToast.getTextOfLatestToast());

        // Reassigned so that @After stops the new backend.
        backend = AppRun.startBackend();
        Screens.click(charts, "加载失败");
        AppRun.waitUntil(() -> AppRun.texts(root).contains("充电量"));
        assertFalse(AppRun.texts(root).contains("加载失败"));
        // After the reload only the last bar is checked: today's label with 25.2.
        assertTrue(Screens.bars(Screens.chart(charts)).endsWith(day(0) + "=25.2"));
    }
}

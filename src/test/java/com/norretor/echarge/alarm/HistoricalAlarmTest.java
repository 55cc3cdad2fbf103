package com.norretor.echarge.alarm;

import android.app.Dialog;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.HistoricalAlarmActivity;
import com.norretor.echarge.ui.activity.MainActivity;
import com.zalvaza.bluesky.timepicker.widget.DoubleTimeSelectDialog;
import com.zalvaza.bluesky.timepicker.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The historical alarms of a station, opened from the map's station dialog. */
@RunWith(RobolectricTestRunner.class)
public class HistoricalAlarmTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void faultsOfTheLastDaysThenOfThePickedRange() throws Exception {
        backend = AppRun.freshStart();
        HistoricalAlarmActivity alarms = tapAlarmHistory();
        AppRun.waitUntil(() -> rows(alarms) == 3);
        // The list opens on the last three days up to today, a span that holds three of the
        // station's four faults.
        assertEquals(day(-3) + " 至 " + day(0), range(alarms));
        assertTrue(AppRun.texts(alarms.findViewById(R.id.rvAlarmList)).startsWith("储能柜2\n"));

        // from the first year the picker allows to today: the station's faults of a week ago too
        DoubleTimeSelectDialog picker = openPicker(alarms);
        // Three begin wheels means the picker is in date mode: year, month and day.
        assertEquals(3, ((ViewGroup) picker.findViewById(R.id.llBeginWheels)).getChildCount());
        // Item 0 is the first allowed year; the change calls back into the dialog, which narrows
        // that row's month and day wheels.
        year(picker, R.id.llBeginWheels).setCurrentItem(0);
        picker.findViewById(R.id.tvConfirm).performClick();
        // The wider range now takes in the six-day-old fault as well.
        AppRun.waitUntil(() -> rows(alarms) == 4);
        assertTrue(range(alarms).matches("2017-\\d\\d-\\d\\d 至 " + day(0)));
        assertFalse(picker.isShowing());
    }

    @Test
    public void aRangeWithoutFaultsShowsTheEmptyView() throws Exception {
        backend = AppRun.freshStart();
        HistoricalAlarmActivity alarms = tapAlarmHistory();
        AppRun.waitUntil(() -> rows(alarms) == 3);
        DoubleTimeSelectDialog picker = openPicker(alarms);
        year(picker, R.id.llBeginWheels).setCurrentItem(0);
        // Both ends lie in the first allowed year, which none of the seeded faults reach.
        year(picker, R.id.llEndWheels).setCurrentItem(0);
        picker.findViewById(R.id.tvConfirm).performClick();
        AppRun.waitUntil(() -> "本站点无告警信息".equals(ShadowToast.getTextOfLatestToast()));
        // The backreference requires the same month and day at both ends.
        assertTrue(range(alarms).matches("2017-(.*) 至 2017-\\1"));
        assertEquals("暂无数据\n", AppRun.texts(alarms.findViewById(R.id.rvAlarmList)));
    }

    @Test
    public void aServerErrorIsToasted() throws Exception {
        backend = AppRun.freshStart();
        Dialog dialog = stationDialog();
        backend.stop();
        dialog.findViewById(R.id.tvAlarmHistory).performClick();
        HistoricalAlarmActivity alarms = AppRun.next(HistoricalAlarmActivity.class);
        AppRun.waitUntil(() -> "请求历史告警信息列表失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无数据\n", AppRun.texts(alarms.findViewById(R.id.rvAlarmList)));
    }

    /** The device is at the 南山 station (1002, four faults: two hours, five hours, two and six days old). */
    private static Dialog stationDialog() {
        AppRun.setLocation(22.537, 113.953);
        MainActivity main = AppRun.launch();
        MapView map = main.findViewById(R.id.textureMapView);
        AppRun.waitUntil(() -> {
            // The tap is repeated on each round while no dialog exists, since the station can only
            // be hit once the map has placed it; after that, rounds only wait.
            if (ShadowDialog.getLatestDialog() == null) {
                // Converts the station's coordinates to map-view pixels so that the down and up
                // events land on it.
                Point p = map.getMap().getProjection().toScreenLocation(new LatLng(22.537, 113.953));
                long t = SystemClock.uptimeMillis();
                map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0));
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The alarm history view tells the station dialog apart from any other dialog.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tvAlarmHistory) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static HistoricalAlarmActivity tapAlarmHistory() {
        stationDialog().findViewById(R.id.tvAlarmHistory).performClick();
        return AppRun.next(HistoricalAlarmActivity.class);
    }

    private static DoubleTimeSelectDialog openPicker(HistoricalAlarmActivity alarms) {
        alarms.findViewById(R.id.ivCalendar).performClick();
        // Runs the main looper's pending work from the click before the latest dialog is read.
        AppRun.idle();
        return (DoubleTimeSelectDialog) ShadowDialog.getLatestDialog();
    }

    private static WheelView year(Dialog picker, int wheels) {
        // Child 0 is the year wheel, since the dialog adds year, month and day in that order.
        return (WheelView) ((ViewGroup) picker.findViewById(wheels)).getChildAt(0);
    }

    private static int rows(HistoricalAlarmActivity alarms) {
        // Counts the adapter's items, not the rows drawn on screen.
        return ((RecyclerView) alarms.findViewById(R.id.rvAlarmList)).getAdapter().getItemCount();
    }

    private static String range(HistoricalAlarmActivity alarms) {
        return ((TextView) alarms.findViewById(R.id.tvDateRange)).getText().toString();
    }

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        // Same yyyy-MM-dd form as the shown range, in the device's default zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}

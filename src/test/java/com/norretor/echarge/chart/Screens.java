package com.norretor.echarge.chart;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.ECabinetDetailActivity;
import com.norretor.echarge.ui.activity.EStationDetailActivity;
import com.norretor.echarge.ui.activity.LoginActivity;
import com.norretor.echarge.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** How a person reaches the chart and cabinet screens: taps on the map, the station dialog, tabs and texts. */
public final class Screens {

    private Screens() {
    }

    /** On the map tab, once its stations are in: taps the marker at the station's place, then 详情 in its dialog. */
    public static EStationDetailActivity openStation(MainActivity main, double lat, double lng) {
        View root = main.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(root).contains("总个数"));
        MapView map = find(root, MapView.class);
        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 10, 0));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail).performClick();
        EStationDetailActivity detail = AppRun.next(EStationDetailActivity.class);
        AppRun.waitUntil(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("储能柜1"));
        return detail;
    }

    /** Station detail's list scrolled to the cabinet, the cabinet tapped: its detail screen. */
    public static ECabinetDetailActivity openCabinet(EStationDetailActivity detail, int number) {
        tapCabinet(detail, number);
        return AppRun.next(ECabinetDetailActivity.class);
    }

    public static void tapCabinet(EStationDetailActivity detail, int number) {
        // the station and device headers share the list's first row
        ((RecyclerView) detail.findViewById(R.id.rvEStoreList)).scrollToPosition(number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(detail, "储能柜" + number);
    }

    /** Me tab -> avatar -> login screen -> account and password -> 登录. */
    public static void login(MainActivity main, String account, String password) {
        click(main, "我的");
        main.findViewById(R.id.ivUser).performClick();
        LoginActivity login = AppRun.next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.etAccount)).setText(account);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.waitUntil(login::isFinishing);
        click(main, "首页");
    }

    /** Taps the view that shows the text (or its nearest clickable parent) and lets a page change settle. */
    public static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }


    /** The chart of the pager's page shown now (FragmentPagerAdapter tags each page's fragment with its position). */
    public static HorizontalBarChart chart(FragmentActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vpEstorePager);
        String tag = "android:switcher:" + R.id.vpEstorePager + ":" + pager.getCurrentItem();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.chart1);
    }

    /** "label=value" of each bar, from the first entry on. */
    public static String bars(HorizontalBarChart chart) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; chart.getData() != null && i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            float x = chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getX();
            float y = chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
            builder.append(i == 0 ? "" : " ").append(chart.getXAxis().getFormattedLabel(x)).append('=').append(y);
        }
        return builder.toString();
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

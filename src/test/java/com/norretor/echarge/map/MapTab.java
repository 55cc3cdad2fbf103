package com.norretor.echarge.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.CityListActivity;
import com.norretor.echarge.ui.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the map tab and the screens it opens share: a located start and a person's taps. */
public final class MapTab {

    private MapTab() {
    }

    /** The app from its launcher on a device whose last fix is the given point, once the map shows the station count. */
    public static MainActivity launchAt(double latitude, double longitude) {
        AppRun.setLocation(latitude, longitude);
        MainActivity main = AppRun.launch();
        AppRun.waitUntil(() -> main.findViewById(R.id.legendLayout).getVisibility() == View.VISIBLE);
        return main;
    }

    /** A finger down and up at a point of a view, through the window as a person's tap goes. */
    public static void tap(Activity activity, View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = activity.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        AppRun.idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity, activity.findViewById(id), 5, 5);
    }

    /** A tap on the icon of the station marker at that point (the icon stands above its point). */
    public static void tapMarker(MainActivity main, double latitude, double longitude) {
        MapView map = main.findViewById(R.id.textureMapView);
        Point point = map.getMap().getProjection().toScreenLocation(new LatLng(latitude, longitude));
        tap(main, map, point.x, point.y - 10);
    }

    /** Opens the city picker from the map, taps the city and hands its result back to the map. */
    public static void pickCity(MainActivity main, String city) {
        tap(main, R.id.txv_city_select);
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        CityListActivity cities = AppRun.next(CityListActivity.class);
        RecyclerView list = cities.findViewById(R.id.rvCityList);
        AppRun.waitUntil(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tvCity);
            if (row.getText().toString().equals(city)) {
                row.performClick();
            }
        }
        shadowOf(main).receiveResult(started, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        AppRun.waitUntil(() -> city.equals(((TextView) main.findViewById(R.id.txv_city_select)).getText().toString()));
    }

    public static String texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }
}

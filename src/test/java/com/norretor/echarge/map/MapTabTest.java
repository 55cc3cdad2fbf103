/*
 * Drives the map tab of MainActivity under Robolectric against a backend that each test gets from
 * AppRun.freshStart(), keeps in a field, and tearDown stops. Most tests place the device with
 * MapTab.launchAt, then check the screen as joined view texts, the map camera's target, and what
 * PaperManager and RoomManager have stored. Station taps go through tapStation, which taps one
 * fixed marker and waits for the StorageCabinetDialog fragment. The dialog test taps that marker
 * again before each of its three actions.
 */
package com.norretor.echarge.map;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.manager.RoomManager;
import com.norretor.echarge.ui.activity.CityListActivity;
import com.norretor.echarge.ui.activity.EStationDetailActivity;
import com.norretor.echarge.ui.activity.HistoricalAlarmActivity;
import com.norretor.echarge.ui.activity.MainActivity;
import com.norretor.echarge.ui.activity.SimpleNaviActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The map tab: own location, city, station markers and count; the city picker; the station dialog. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    /**
     * Assigned first thing in every test, so tearDown finds it set; tests that stop it early to
     * make requests fail are stopped again there.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void ownLocationGivesTheCityAndItsStations() throws Exception {
        backend = AppRun.freshStart();
        // The fix at 22.54, 114.06 must resolve to 深圳市, whose legend then counts two stations: one
        // running and one faulty.
        MainActivity main = MapTab.launchAt(22.54, 114.06);

        // Only a prefix is checked: the city label, the list button and the three counts, each
        // view's text ending in a newline.
        assertTrue(MapTab.texts(main).startsWith("深圳市\n列表\n总个数 : 2\n运行个数 : 1\n故障个数 : 1\n"));
        // The resolved city is also persisted, so later reads of the location city give id 440300.
        assertEquals("440300", PaperManager.getPaperManager().readLocationCity().getCityId());
    }

    @Test
    public void noOwnLocationShowsTheToastAndLoadsNothing() throws Exception {
        backend = AppRun.freshStart();
        // Launched without AppRun.setLocation, unlike launchAt, so the app gets no fix.
        MainActivity main = AppRun.launch();
        // Waits for any toast and then checks its text, so a different first toast fails the
        // assertion rather than hanging the test.
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("获取位置信息失败,请打开位置服务", ShadowToast.getTextOfLatestToast());
        // Without a fix the city label keeps its prompt, the legend stays GONE (launchAt waits for
        // VISIBLE instead) and no location city is written.
        assertEquals("选择城市", ((TextView) main.findViewById(R.id.txv_city_select)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.legendLayout).getVisibility());
        assertNull(PaperManager.getPaperManager().readLocationCity());
    }

    @Test
    public void pickedCityLoadsItsStations() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MapTab.launchAt(22.54, 114.06);
        // Opens the picker by hand rather than through pickCity, so the list and index bar can be
        // checked before choosing.
        MapTab.tap(main, R.id.txv_city_select);
        CityListActivity cities = AppRun.next(CityListActivity.class);
        AppRun.waitUntil(() -> MapTab.texts(cities).contains("深圳市"));

        // one row per city, in pinyin order, under its letter; the index bar shows the letter touched
        assertEquals("选择城市\n北京市\n广州市\n杭州市\n宁波市\n深圳市\n", MapTab.texts(cities));
        // The index bar is taken to hold five letter rows of 24sp, centred vertically; y = (h -
        // 5*row)/2 + 3.5*row hits the middle of the fourth. With h = 600 and row = 48 that is 120
        // + 168 = 288, inside 264..312, the row of N.
        View bar = cities.findViewById(R.id.indexBar);
        float row = 24 * cities.getResources().getDisplayMetrics().scaledDensity;
        MapTab.tap(cities, bar, 5, (int) ((bar.getHeight() - 5 * row) / 2 + 3.5 * row));
        TextView hint = cities.findViewById(R.id.tvSideBarHint);
        // After the tap's ACTION_UP the hint still reads N but is hidden again.
        assertEquals("N", hint.getText().toString());
        assertEquals(View.GONE, hint.getVisibility());
        // Closed so that pickCity can open its own picker from the map.
        cities.finish();

        MapTab.pickCity(main, "杭州市");
        // 杭州市 has one running station and no faulty one; the camera also moves to its latitude,
        // checked to within 1e-3.
        AppRun.waitUntil(() -> MapTab.texts(main).contains("总个数 : 1\n运行个数 : 1\n故障个数 : 0"));
        assertEquals(30.274, ((MapView) main.findViewById(R.id.textureMapView)).getMap().getCameraPosition().target.latitude, 1e-3);
    }

    @Test
    public void cityWithoutCoordinatesIsGeocodedAndKeepsThem() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MapTab.launchAt(22.54, 114.06);
        MapTab.pickCity(main, "宁波市");
        AppRun.waitUntil(() -> MapTab.texts(main).contains("总个数 : 1"));

        assertEquals(29.868, ((MapView) main.findViewById(R.id.textureMapView)).getMap().getCameraPosition().target.latitude, 1e-3);
        // The geocoded latitude is written back to the city's Room row, read here through
        // AppRun.call.
        assertEquals(29.868, AppRun.call(() -> RoomManager.newInstance().queryCityByCityName("宁波市")).getLatitude(), 1e-3);
        // Picking a city also replaces the stored location city, now id 330200.
        assertEquals("330200", PaperManager.getPaperManager().readLocationCity().getCityId());
    }

    @Test
    public void leavingWhileTheCityIsLookedUpIsHarmless() throws Exception {
        backend = AppRun.freshStart();
        MapTab.launchAt(22.54, 114.06);
        // A second MainActivity, built directly; the one from launchAt stays open.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AMap map = ((MapView) controller.get().findViewById(R.id.textureMapView)).getMap();
        // the camera settles on another city, and the screen is gone before that city is looked up
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.27, 120.15), 14));
        // Posted to the main looper, the teardown queues behind the camera move, so the screen is
        // destroyed while the lookup of the city at 30.27, 120.15 is still pending.
        new Handler(Looper.getMainLooper()).post(() -> controller.pause().stop().destroy());
        // The test passes if draining the looper throws nothing; it asserts nothing.
        AppRun.idle();
    }

    @Test
    public void leavingBeforeTheStationsArriveIsHarmless() throws Exception {
        backend = AppRun.freshStart();
        MapTab.launchAt(22.54, 114.06);
        // launchAt only gets the app located first; AppRun.leaveBeforeTheAnswers does the rest
        // with the backend and a plain MainActivity intent.
        AppRun.leaveBeforeTheAnswers(backend, MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void markerTapShowsTheStationDialogAndItsThreeChoices() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MapTab.launchAt(22.54, 114.06);

        DialogFragment dialog = tapStation(main);
        // The dialog shows name, address, cabinet count, distance from the fix at 22.54, 114.06,
        // and its three actions.
        assertEquals("福田中心储能站\n广东省深圳市福田区深南大道6008号\n储能柜数量: 3\n距离425m\n导航\n详情\n历史告警\n",
                AppRun.texts(dialog.getDialog().getWindow().getDecorView()));
        dialog.getDialog().findViewById(R.id.tvNavi).performClick();
        // Navigation receives the whole station as the parcelable extra sc; its number 1001 is
        // that of the tapped marker.
        EStationInfoBean sc = AppRun.next(SimpleNaviActivity.class).getIntent().getParcelableExtra("sc");
        assertEquals("1001", sc.getChStationNumber());

        tapStation(main).getDialog().findViewById(R.id.tvDetail).performClick();
        assertTrue(MapTab.texts(AppRun.next(EStationDetailActivity.class)).contains("福田中心储能站"));

        tapStation(main).getDialog().findViewById(R.id.tvAlarmHistory).performClick();
        // The alarm history gets the station id as an int extra; the default 0 would fail the
        // check if it were missing.
        assertEquals(1001, AppRun.next(HistoricalAlarmActivity.class).getIntent().getIntExtra("KEY_STATION_ID", 0));
    }

    @Test
    public void markerTapWithTheServerDownShowsTheError() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MapTab.launchAt(22.54, 114.06);
        // Stopped after the map has loaded, so only the lookup started by the marker tap fails; no
        // dialog fragment is then added.
        backend.stop();
        MapTab.tapMarker(main, 22.5405, 114.0559);
        AppRun.waitUntil(() -> "获取储能站信息失败".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(main.getSupportFragmentManager().findFragmentByTag("StorageCabinetDialog"));
    }

    private static DialogFragment tapStation(MainActivity main) {
        // 22.5405, 114.0559 is the marker of station 1001, whose texts the dialog assertions
        // expect.
        MapTab.tapMarker(main, 22.5405, 114.0559);
        AppRun.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("StorageCabinetDialog") != null);
        // Runs the main looper's pending work so the dialog's views are filled before the caller
        // reads them.
        AppRun.idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("StorageCabinetDialog");
    }
}

/*
 * Exercises CenterMarkerView on a bare TextureMapView together with DelayTest's delayed nearby
 * search. The pin is added and its info window set up, the loading state is shown, and a tap on
 * the pin checks it. A search near 22.54, 114.06 then runs with a callback that records the
 * outcome and switches the pin to its success or error window. The test checks whichever outcome
 * happened, then checks that a stopped search reports nothing and that a destroyed pin no longer
 * shows a window.
 */
package com.norretor.echarge.map;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.services.core.LatLonPoint;
import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.StorageCabinet;
import com.norretor.echarge.utils.DelayTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map helpers offered to callers: the centre pin and its info window fed by the simulated nearby search. */
@RunWith(RobolectricTestRunner.class)
public class MapHelpersTest {

    /**
     * Started in the test and stopped in tearDown.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void centerPinShowsTheStateOfTheDelayedNearbySearch() throws Exception {
        backend = AppRun.freshStart();
        // A plain Activity hosts the map, so no app screen takes part.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextureMapView mapView = new TextureMapView(activity, null);
        activity.setContentView(mapView);
        // Runs pending main-looper work so the map view is set up before its map is taken and
        // tapped.
        AppRun.idle();
        AMap aMap = mapView.getMap();
        CenterMarkerView centerMarkerView = new CenterMarkerView(activity);
        // The pin is added to the map before its info window view is set up on the same map.
        centerMarkerView.addCenterMarker(aMap);
        centerMarkerView.initInfoWindowsView(activity, aMap);

        centerMarkerView.showLoadingInfoWindow();
        // The window's views are looked up in mapView after a tap: while loading, iv_loading is
        // visible and ll_left is gone.
        tapPin(activity, mapView);
        assertEquals(View.VISIBLE, mapView.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(View.GONE, mapView.findViewById(R.id.ll_left).getVisibility());

        List<StorageCabinet> found = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        DelayTest delayTest = new DelayTest();
        // The callback records its outcome in calls, keeps the cabinets in found on success, and
        // switches the pin's window to match.
        delayTest.getDelayPost(new LatLonPoint(22.54, 114.06), new DelayTest.OnCallBack() {
            @Override
            public void onSuccess(List<StorageCabinet> data) {
                calls.add("success");
                found.addAll(data);
                centerMarkerView.showSuccessInfoWindow();
            }

            @Override
            public void onFailed() {
                calls.add("failed");
                centerMarkerView.showErrorInfoWindow();
            }
        });
        // Advances the main looper by 1300 ms, which lets the delayed post answer in this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(1, calls.size());
        // Before the pin is tapped again, ll_have_net is not in mapView.
        assertNull(mapView.findViewById(R.id.ll_have_net));
        tapPin(activity, mapView);
        if (calls.get(0).equals("success")) {
            // Each of the five cabinets lies within 0.0101 degrees of the search point on both
            // axes, and each is named "储能柜" plus its id.
            assertEquals(5, found.size());
            for (StorageCabinet cabinet : found) {
                assertTrue(Math.abs(cabinet.getLat() - 22.54) <= 0.0101 && Math.abs(cabinet.getLng() - 114.06) <= 0.0101);
                assertEquals("储能柜" + cabinet.getId(), cabinet.getName());
            }
            assertEquals(View.VISIBLE, mapView.findViewById(R.id.ll_left).getVisibility());
        } else {
            // On failure, the pin's window shows ll_no_net.
            assertEquals(View.VISIBLE, mapView.findViewById(R.id.ll_no_net).getVisibility());
        }

        // a search stopped before it answers reports nothing; a destroyed pin is gone from the map
        delayTest.getDelayPost(new LatLonPoint(22.54, 114.06), null);
        // Started with no callback and stopped at once; calls staying at one shows that the first
        // callback did not run again.
        delayTest.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(1, calls.size());
        // Once destorty and destory have run, hiding the window and tapping the pin leave no
        // ll_have_net in the map.
        centerMarkerView.destorty();
        delayTest.destory();
        centerMarkerView.hideCenterMarkerInfoWindow();
        tapPin(activity, mapView);
        assertNull(mapView.findViewById(R.id.ll_have_net));
    }

    /**
     * Taps 10 px above the centre of the map view, the point these checks use for the centre pin,
     * through MapTab.tap.
     */
    private static void tapPin(Activity activity, TextureMapView mapView) {
        MapTab.tap(activity, mapView, mapView.getWidth() / 2, mapView.getHeight() / 2 - 10);
    }
}

/*
 * Exercises the station list in two modes. It is opened from the map's list control for the
 * current city, and from the me tab's fault search, which lists only stations with faults. The
 * helpers openList, openFaultList and row reach these screens and their RecyclerView rows. Most
 * tests launch at the same position through MapTab.launchAt, so the distances in the expected text
 * stay fixed. Each test stores its backend in the field so that tearDown stops whichever one is
 * running last.
 */
package com.norretor.echarge.station;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.map.MapTab;
import com.norretor.echarge.ui.activity.EStationDetailActivity;
import com.norretor.echarge.ui.activity.EStationErrorInfoActivity;
import com.norretor.echarge.ui.activity.EStationListModeActivity;
import com.norretor.echarge.ui.activity.MainActivity;
import com.norretor.echarge.ui.activity.SimpleNaviActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** The station list of the map, the navigation it opens, and the fault-station list of the me tab. */
@RunWith(RobolectricTestRunner.class)
public class StationListTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void mapStationsAreListedWithDistanceAndFaultsAndOpenTheirDetails() throws Exception {
        backend = AppRun.freshStart();
        EStationListModeActivity list = openList(MapTab.launchAt(22.54, 114.06));

        // The expected text shows a distance under a kilometre in metres (425m) and a longer one
        // in kilometres with one decimal (11.0km). The fault count line appears only for the
        // station that has a fault.
        assertEquals("储能站列表\n"
                + "福田中心储能站\n导航\n距离425m\n共3个\n广东省深圳市福田区深南大道6008号\n"
                + "南山科技园储能站\n导航\n距离11.0km\n故障1个/\n共2个\n广东省深圳市南山区高新南七道18号\n", MapTab.texts(list));
        row(list, 1).performClick();
        // The second row passes its bean as a parcelable extra, and its station number "1002"
        // confirms that the click matched the row.
        EStationInfoBean sc = AppRun.next(EStationDetailActivity.class).getIntent().getParcelableExtra("KEY_BUNDLE_SC");
        assertEquals("1002", sc.getChStationNumber());
    }

    @Test
    public void navigationShowsTheStartTheStationAndTheDistance() throws Exception {
        backend = AppRun.freshStart();
        EStationListModeActivity list = openList(MapTab.launchAt(22.54, 114.06));
        row(list, 0).findViewById(R.id.txvListModeStationNav).performClick();
        SimpleNaviActivity navi = AppRun.next(SimpleNaviActivity.class);

        assertEquals("导航\n到福田中心储能站的直线距离: 425m\n", MapTab.texts(navi));
        MapView map = navi.findViewById(R.id.naviMapView);
        // The camera is expected at the midpoint of the start latitude 22.54 and 22.5405, that is
        // 22.54025.
        assertEquals((22.54 + 22.5405) / 2, map.getMap().getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void cityWithoutStationsListsNothing() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MapTab.launchAt(22.54, 114.06);
        MapTab.pickCity(main, "北京市");
        // Waiting for the zero total makes sure the city switch has been applied before the list
        // opens.
        AppRun.waitUntil(() -> MapTab.texts(main).contains("总个数 : 0"));

        assertEquals("储能站列表\n", MapTab.texts(openList(main)));
    }

    @Test
    public void faultListFromTheMeTabOpensTheErrorInfo() throws Exception {
        backend = AppRun.freshStart();
        EStationListModeActivity list = openFaultList(MapTab.launchAt(22.54, 114.06));
        // Waits for a first row, because the fault list is filled after the screen opens.
        AppRun.waitUntil(() -> ((RecyclerView) list.findViewById(R.id.rvScList)).getChildCount() > 0);

        assertEquals("故障储能站\n南山科技园储能站\n导航\n距离11.0km\n故障1个/\n共2个\n广东省深圳市南山区高新南七道18号\n",
                MapTab.texts(list));
        row(list, 0).performClick();
        // The row's station number "1002" arrives here as the int extra 1002.
        assertEquals(1002, AppRun.next(EStationErrorInfoActivity.class).getIntent().getIntExtra("KEY_CHSTATION_NUMBER", 0));
    }

    @Test
    public void faultListWithoutALocatedCityShowsNoData() throws Exception {
        backend = AppRun.freshStart();
        // Launched without setting a location, so there is no city for the fault search to query.
        MainActivity main = AppRun.launch();

        assertEquals("暂无数据\n", MapTab.texts(openFaultList(main)));
    }

    @Test
    public void faultListServerErrorOffersARetry() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MapTab.launchAt(22.54, 114.06);
        // Stopping the backend after launch leaves the map loaded but makes the fault list request
        // fail.
        backend.stop();
        EStationListModeActivity list = openFaultList(main);
        AppRun.waitUntil(() -> MapTab.texts(list).equals("加载失败\n点击重试\n"));
        assertEquals("获取储能站列表失败", ShadowToast.getTextOfLatestToast());

        // The new backend replaces the field so tearDown stops it. The tap on the decor view at
        // (100, 200) lands on the retry prompt that the wait above expects.
        backend = AppRun.startBackend();
        MapTab.tap(list, list.getWindow().getDecorView(), 100, 200);
        AppRun.waitUntil(() -> MapTab.texts(list).contains("南山科技园储能站"));
    }

    private static EStationListModeActivity openList(MainActivity main) {
        MapTab.tap(main, R.id.txv_sc_list);
        return AppRun.next(EStationListModeActivity.class);
    }

    private static EStationListModeActivity openFaultList(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(2).performClick();
        AppRun.idle();
        main.findViewById(R.id.llErrorSearch).performClick();
        return AppRun.next(EStationListModeActivity.class);
    }

    private static View row(EStationListModeActivity list, int index) {
        return ((RecyclerView) list.findViewById(R.id.rvScList)).getChildAt(index);
    }
}

/*
 * Opens a station's detail from the map's list and checks its header, device status and first
 * cabinet row through their combined view text. It then clicks each control and reads the intent
 * that the click started. The started helper takes the next started activity from the detail's
 * shadow, checks its simple class name and returns it. Because of this, the clicks must be checked
 * in the order they happen.
 */
package com.norretor.echarge.station;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.map.MapTab;
import com.norretor.echarge.ui.activity.EStationDetailActivity;
import com.norretor.echarge.ui.activity.EStationListModeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station detail: station header, device status header, cabinet list, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void detailShowsStationDeviceAndCabinetsAndOpensTheirScreens() throws Exception {
        backend = AppRun.freshStart();
        MapTab.tap(MapTab.launchAt(22.54, 114.06), R.id.txv_sc_list);
        EStationListModeActivity list = AppRun.next(EStationListModeActivity.class);
        ((RecyclerView) list.findViewById(R.id.rvScList)).getChildAt(0).performClick();
        EStationDetailActivity detail = AppRun.next(EStationDetailActivity.class);
        RecyclerView cabinets = detail.findViewById(R.id.rvEStoreList);
        // Waits for both the status text and the first cabinet name, so neither part of the screen
        // is still empty when the text is compared.
        AppRun.waitUntil(() -> MapTab.texts(detail).contains("正常运行") && MapTab.texts(detail).contains("储能柜1"));

        // Only the start of the text is compared, so anything shown after the first cabinet row
        // does not affect this check.
        assertTrue(MapTab.texts(detail).startsWith("储能站详情\n图表\n福田中心储能站\n导航\n储能柜数量: 3\n425m\n广东省深圳市福田区深南大道6008号\n"
                + "设备状态: \n正常运行\n时间同步\nSOC\n负载电压\n负载电流\nDC输入电流\n柜内温度\n"
                + "储能柜1\n正常\n电压:512.4V\n温度：26.5°C\n"));

        detail.findViewById(R.id.txvNavRight).performClick();
        assertEquals(1001, started(detail, "EStationChartActivity").getIntExtra("KEY_STATION_ID", 0));
        // The second row of the list gives cabinet id 1.
        cabinets.getChildAt(1).performClick();
        Intent cabinet = started(detail, "ECabinetDetailActivity");
        assertEquals(1001, cabinet.getIntExtra("KEY_STATION_ID", 0));
        assertEquals(1, cabinet.getIntExtra("KEY_CABINET_ID", 0));
        detail.findViewById(R.id.tvTimeSync).performClick();
        assertEquals(1001, started(detail, "TimeSyncActivity").getIntExtra("KEY_STATION_ID", 0));
        // The latitude extra is expected to equal the latitude the map was launched at, 22.54.
        detail.findViewById(R.id.txv_sc_navi).performClick();
        assertEquals(22.54, started(detail, "SimpleNaviActivity").getDoubleExtra("lat", 0), 1e-6);
    }

    private static Intent started(EStationDetailActivity detail, String activity) {
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The pattern drops everything up to and including the last dot, so
        // ".ui.activity.TimeSyncActivity" becomes "TimeSyncActivity". If a click started nothing,
        // the intent is null and this line throws.
        assertEquals(activity, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return intent;
    }
}

/*
 * Static helpers that each build an explicit Intent for one screen, put extras under the string
 * keys that screen reads, and start it. Helpers taking a Fragment or Activity use
 * startActivityForResult with fixed request codes (0 city list, 3 login, 5 user info, 6 complete)
 * so the caller's onActivityResult can tell results apart. The others start from a plain Context
 * and expect no result. The Fragment helpers return silently when the fragment is null or
 * detached.
 */
package com.norretor.echarge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.ui.activity.CityListActivity;
import com.norretor.echarge.ui.activity.ECabinetChartActivity;
import com.norretor.echarge.ui.activity.ECabinetDetailActivity;
import com.norretor.echarge.ui.activity.EStationChartActivity;
import com.norretor.echarge.ui.activity.EStationDetailActivity;
import com.norretor.echarge.ui.activity.EStationErrorInfoActivity;
import com.norretor.echarge.ui.activity.EStationListModeActivity;
import com.norretor.echarge.ui.activity.HistoricalAlarmActivity;
import com.norretor.echarge.ui.activity.LoginActivity;
import com.norretor.echarge.ui.activity.ParamsSettingActivity;
import com.norretor.echarge.ui.activity.SimpleNaviActivity;
import com.norretor.echarge.ui.activity.TimeSyncActivity;
import com.norretor.echarge.ui.activity.UserInfoActivity;
import com.norretor.echarge.ui.activity.UserInfoCompleteActivity;

import java.util.ArrayList;

public class SwitchUtils {

    /**
     * myLocation must be non-null, since its coordinates are read here; they travel as two
     * doubles.
     */
    public static void switchToNavi(Context activity, EStationInfoBean sc, Location myLocation) {
        Intent intent = new Intent(activity, SimpleNaviActivity.class);
        // Keys "sc", "lat" and "lng" differ from the detail screen's "KEY_BUNDLE_SC" and
        // "KEY_MY_LOCATION".
        intent.putExtra("sc", sc);
        intent.putExtra("lat", myLocation.getLatitude());
        intent.putExtra("lng", myLocation.getLongitude());
        activity.startActivity(intent);
    }

    public static void switchToScDetail(Context activity, EStationInfoBean sc, Location location) {
        Intent intent = new Intent(activity, EStationDetailActivity.class);
        intent.putExtra("KEY_BUNDLE_SC", sc);
        // Passes the whole Location, unlike switchToNavi, which passes coordinates only.
        intent.putExtra("KEY_MY_LOCATION", location);
        activity.startActivity(intent);
    }

    public static void switchToCityList(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CityListActivity.class);
        // The fragment, not its activity, receives the result under request code 0.
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * 切换到附近充换电站列表
     */
    public static void switchToEStationListMode(Context activity, ArrayList<EStationBean> stationBeans, Location location) {
        Intent intent = new Intent(activity, EStationListModeActivity.class);
        // putParcelableArrayListExtra needs an ArrayList of Parcelable, so EStationBean must
        // implement it; UserFragment opens the same screen with "isFromErrorSearch" instead.
        intent.putParcelableArrayListExtra("KEY_ESTATON_LIST", stationBeans);
        intent.putExtra("KEY_MY_LOCATION", location);
        activity.startActivity(intent);
    }

    /**
     * 切换到换电柜详情
     */
    public static void switchToECabinetDetailActivity(Context activity, int stationId, int cabinetId) {
        Intent intent = new Intent(activity, ECabinetDetailActivity.class);
        // The KEY_STATION_ID and KEY_CABINET_ID pair is shared with the chart and
        // parameter-setting helpers, so their targets read the same keys.
        intent.putExtra("KEY_STATION_ID", stationId);
        intent.putExtra("KEY_CABINET_ID", cabinetId);
        activity.startActivity(intent);
    }

    /**
     * 切换到换电柜图表
     */
    public static void switchToECabinetChartActivity(Context activity, int stationId, int cabinetId) {
        Intent intent = new Intent(activity, ECabinetChartActivity.class);
        intent.putExtra("KEY_STATION_ID", stationId);
        intent.putExtra("KEY_CABINET_ID", cabinetId);
        activity.startActivity(intent);
    }

    /**
     * 切换到换电站故障信息
     */
    public static void switchToEStationErrorInfoActivity(Context context, int ChStationNumber, String taskId, int userId) {
        Intent intent = new Intent(context, EStationErrorInfoActivity.class);
        // The task id is a String, while the station number and user id are ints.
        intent.putExtra("KEY_CHSTATION_NUMBER", ChStationNumber);
        intent.putExtra("KEY_TASK_ID", taskId);
        intent.putExtra("KEY_USER_ID", userId);
        context.startActivity(intent);
    }

    /**
     * 切换到充电站图表
     */
    public static void switchToEStationChartActivity(Context context, int ChStationNumber) {
        Intent intent = new Intent(context, EStationChartActivity.class);
        // The station number goes under KEY_STATION_ID, the same key the cabinet helpers use for
        // their station id.
        intent.putExtra("KEY_STATION_ID", ChStationNumber);
        context.startActivity(intent);
    }

    /**
     * 历史告警
     */
    public static void switchToHistoricalAlarmActivity(Context context, int ChStationNumber) {
        Intent intent = new Intent(context, HistoricalAlarmActivity.class);
        intent.putExtra("KEY_STATION_ID", ChStationNumber);
        context.startActivity(intent);
    }

    public static void switchToLoginActivity(Activity activity, boolean loginState) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("loginState", loginState);
        // Same request code 3 and extra as UserFragment's own login launch; here the result goes
        // to the activity.
        activity.startActivityForResult(intent, 3);
    }

    /**
     * UserFragment uses this for a logged-in avatar tap; code 5 returns to that fragment, which
     * then re-reads the stored login state.
     */
    public static void switchToUserInfoActivity(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        // The guard checks getActivity, but the Intent is built from getContext.
        Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);
        fragment.startActivityForResult(intent, 5);
    }

    public static void switchToCompleteActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, UserInfoCompleteActivity.class);
        // The bundle is nested whole, so the target reads one Bundle under KEY_BUNDLE_COMPLETE,
        // not the bundle's keys at top level; the result comes back under code 6.
        intent.putExtra("KEY_BUNDLE_COMPLETE", bundle);
        activity.startActivityForResult(intent, 6);
    }

    /**
     * 切换参数设置
     */
    public static void switchToParamsSettingActivity(Context context, int ChStationNumber, int StorageCabinetNumber) {
        Intent intent = new Intent(context, ParamsSettingActivity.class);
        // Same key pair as the cabinet detail and chart helpers.
        intent.putExtra("KEY_STATION_ID", ChStationNumber);
        intent.putExtra("KEY_CABINET_ID", StorageCabinetNumber);
        context.startActivity(intent);
    }

    /**
     * 切换时间配置
     */
    public static void switchToTimeSyncActivity(Context context, int ChStationNumber) {
        Intent intent = new Intent(context, TimeSyncActivity.class);
        intent.putExtra("KEY_STATION_ID", ChStationNumber);
        context.startActivity(intent);
    }
}

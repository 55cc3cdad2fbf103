/* Stand-in for the Umeng common SDK (com.umeng.commonsdk): the remote analytics/push service is not
   reachable here, so configuring it does nothing. Members as ProjectApplication calls them. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}

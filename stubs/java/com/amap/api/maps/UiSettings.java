/* Stand-in for the AMap map SDK's UiSettings (com.amap.api.maps): holds the one setting this app
   makes; the stand-in draws no controls. */
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}

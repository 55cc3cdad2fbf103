/* Stand-in for the AMap map SDK's MyLocationStyle (com.amap.api.maps.model): holds the location
   type; the stand-in locates once whatever the type. */
package com.amap.api.maps.model;

public final class MyLocationStyle {

    public static final int LOCATION_TYPE_LOCATE = 1;

    private int myLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}

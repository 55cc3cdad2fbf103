/* Part of the stand-in for the AMap search SDK (com.amap.api.services.geocoder): the small city
   table its geocoding answers from, in place of the remote service. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Geocoding here answers from these five cities only, where AMap's GeocodeSearch asks its online
 * service; any other name finds nothing.
 */
final class CityTable {

    private static final String[] NAMES = {"深圳市", "广州市", "杭州市", "宁波市", "北京市"};

    private static final double[][] POINTS = {
            {22.543, 114.058},
            {23.129, 113.264},
            {30.274, 120.155},
            {29.868, 121.544},
            {39.904, 116.407}
    };

    static String nearest(LatLonPoint point) {
        String nearest = null;
        double best = Double.MAX_VALUE;
        double cos = Math.cos(Math.toRadians(point.getLatitude()));
        for (int i = 0; i < NAMES.length; i++) {
            double dLat = POINTS[i][0] - point.getLatitude();
            double dLng = (POINTS[i][1] - point.getLongitude()) * cos;
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = NAMES[i];
            }
        }
        return nearest;
    }

    static LatLonPoint find(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return new LatLonPoint(POINTS[i][0], POINTS[i][1]);
            }
        }
        return null;
    }
}

package com.norretor.echarge.utils;

import java.util.Locale;

/**
 * Great-circle distance between two points, as text.
 */
public class Distance {

    private static final double EARTH_RADIUS = 6371000;

    /**
     * Below 1 km the text is whole metres ("850m"), from there kilometres with one decimal
     * ("12.3km").
     */
    public static String getDistanceText(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double meters = 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }
}

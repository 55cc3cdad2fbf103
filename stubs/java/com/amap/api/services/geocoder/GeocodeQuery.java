/* Stand-in for the AMap search SDK's GeocodeQuery (com.amap.api.services.geocoder): a place name
   to look up, within a city; the stand-in looks up the name alone. */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }
}

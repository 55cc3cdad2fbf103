/* Stand-in for the AMap search SDK's RegeocodeAddress (com.amap.api.services.geocoder): the city
   of a reverse-geocoded point. */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String city;

    RegeocodeAddress(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}

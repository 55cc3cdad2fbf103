/* Stand-in for the AMap map SDK's MarkerOptions (com.amap.api.maps.model): the settings of a new
   marker; the anchor defaults to the icon's bottom centre. */
package com.amap.api.maps.model;

public final class MarkerOptions {

    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    String title;
    LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}

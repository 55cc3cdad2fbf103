/*
 * Shows a map with one marker at the coordinates passed as the "lat" and "lng" extras and another
 * at the station passed as "sc". It centres the camera between the two at a zoom fitted to how far
 * apart they are, and shows the great-circle distance to the station as text. All the work happens
 * once, in onCreate, and nothing is kept in fields.
 */
package com.norretor.echarge.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.utils.Distance;

/**
 * 导航: the user's position and the station on the map, with the straight-line distance between
 * them.
 */
public class SimpleNaviActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_navi);

        initTitleBar();

        // The station extra is used below without a null check, so callers must supply it. Missing
        // coordinates default to 0, which puts the user marker at latitude 0, longitude 0.
        EStationInfoBean sc = getIntent().getParcelableExtra("sc");
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);

        TextureMapView mapView = findViewById(R.id.naviMapView);
        AMap aMap = mapView.getMap();
        aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_me_location))
                .position(new LatLng(lat, lng)));
        aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_green))
                .position(new LatLng(sc.getLatitude(), sc.getLongitude())));

        // The camera centres between the two points, zoomed so that the larger of the two spans
        // takes about 200 dp of the 256 dp world at zoom 0 times 2^zoom.
        double span = Math.max(Math.abs(lat - sc.getLatitude()), Math.abs(lng - sc.getLongitude()));
        // Example: a span of 0.1° gives 360·200/256/0.1 = 2812.5, and log2(2812.5) ≈ 11.46, so the
        // zoom is about 11.46. The result is clamped to 3..17. Identical points give a span of 0,
        // which would divide by zero, so zoom 17 is used for them instead.
        float zoom = span > 0 ? (float) Math.min(17, Math.max(3, Math.log(360 * 200 / 256.0 / span) / Math.log(2))) : 17;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng((lat + sc.getLatitude()) / 2, (lng + sc.getLongitude()) / 2), zoom));

        TextView tvNaviDistance = findViewById(R.id.tvNaviDistance);
        // Distance.getDistanceText takes longitude before latitude, hence the lng, lat argument
        // order.
        tvNaviDistance.setText("到" + sc.getChStationName() + "的直线距离: "
                + Distance.getDistanceText(lng, lat, sc.getLongitude(), sc.getLatitude()));
    }
}

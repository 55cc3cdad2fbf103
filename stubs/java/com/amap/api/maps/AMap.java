/* Stand-in for the AMap map SDK's AMap (com.amap.api.maps), written from this app's calls: it holds
   the markers and the camera of its MapView; moveCamera calls the camera-change listener and the
   own location (Android's last known fix) goes to the my-location listener, both posted to the
   main looper; a tap on a marker calls the marker-click listener. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.904, 116.407), 10);
    private MyLocationStyle myLocationStyle;
    private Location myLocationFix;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, mapView.getWidth(), mapView.getHeight(),
                mapView.getResources().getDisplayMetrics().density);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The listener set at the time of the move hears of it, once the move has been drawn.
     */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        mapView.requestLayout();
        mapView.invalidate();
        final OnCameraChangeListener listener = onCameraChangeListener;
        final CameraPosition position = cameraPosition;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            });
        }
    }

    /**
     * Enabling reads the last known fix (GPS, then network, then passive) and reports it. With no
     * fix, or no location permission, a location at 0,0 is reported, as the SDK does on failure.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        final Location fix = lastKnownLocation();
        handler.post(new Runnable() {
            @Override
            public void run() {
                myLocationFix = fix;
                mapView.invalidate();
                if (onMyLocationChangeListener != null) {
                    onMyLocationChangeListener.onMyLocationChange(fix != null ? fix : new Location(""));
                }
            }
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * Used by the stand-in's Marker: takes it off the map.
     */
    public void removeMarker(Marker marker) {
        mapView.hideInfoWindow(marker);
        markers.remove(marker);
        mapView.invalidate();
    }

    /**
     * Used by the stand-in's Marker.
     */
    public void hideInfoWindow(Marker marker) {
        mapView.hideInfoWindow(marker);
    }

    /**
     * Used by the stand-in's Marker when its look or place changes.
     */
    public void invalidate() {
        mapView.requestLayout();
        mapView.invalidate();
    }

    List<Marker> getMarkers() {
        return markers;
    }

    Location getMyLocationFix() {
        return myLocationFix;
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The topmost marker whose icon (widened by 8 dp) holds the point is clicked. Unless the
     * listener consumes the click, the adapter's info window is shown above the marker.
     */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        int slop = (int) (8 * mapView.getResources().getDisplayMetrics().density);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Rect bounds = marker.getBounds(projection, mapView.getResources());
            if (bounds == null) {
                continue;
            }
            bounds.inset(-slop, -slop);
            if (bounds.contains(x, y)) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
    }

    private void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view != null) {
            mapView.showInfoWindow(marker, view);
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER,
                    LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        return null;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}

/* Stand-in for the AMap map SDK's map view (com.amap.api.maps), written from this app's calls:
   no rendering engine and no tiles; a plain background with the markers drawn as their icons at
   a simple Web-Mercator projection of the camera, the own-location fix as a blue dot, a tap on a
   marker goes to the marker-click listener, and an info window from the adapter is laid out above
   its marker. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private final AMap aMap;
    private final Paint locationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Marker infoWindowMarker;
    private View infoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8ECE4);
        aMap = new AMap(this);
    }

    public AMap getMap() {
        return aMap;
    }

    /**
     * Drops the camera, location and search callbacks still queued for this map.
     */
    public void onDestroy() {
        aMap.destroy();
    }

    void showInfoWindow(Marker marker, View view) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindowMarker = marker;
        infoWindow = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow(Marker marker) {
        if (infoWindow != null && infoWindowMarker == marker) {
            removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null) {
            // The window's bottom centre sits on the top centre of its marker's icon.
            Rect bounds = infoWindowMarker.getBounds(aMap.getProjection(), getResources());
            if (bounds != null) {
                int width = infoWindow.getMeasuredWidth();
                int height = infoWindow.getMeasuredHeight();
                int x = bounds.centerX() - width / 2;
                infoWindow.layout(x, bounds.top - height, x + width, bounds.top);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = aMap.getProjection();
        Location fix = aMap.getMyLocationFix();
        if (fix != null) {
            float density = getResources().getDisplayMetrics().density;
            Point p = projection.toScreenLocation(new LatLng(fix.getLatitude(), fix.getLongitude()));
            locationPaint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 9 * density, locationPaint);
            locationPaint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 6 * density, locationPaint);
        }
        for (Marker marker : aMap.getMarkers()) {
            marker.draw(canvas, projection, getResources());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            aMap.onTap((int) event.getX(), (int) event.getY());
        }
        return true;
    }
}

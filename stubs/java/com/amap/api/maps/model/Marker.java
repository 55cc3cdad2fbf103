/* Stand-in for the AMap map SDK's Marker (com.amap.api.maps.model), written from this app's calls:
   a point on the map (or pinned to screen pixels) drawn as its icon, or as a dot without one; the
   frame icons, period and animation are held, not played. */
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;

public final class Marker {

    private final AMap map;
    private final String title;
    private final LatLng position;
    private BitmapDescriptor icon;
    private ArrayList<BitmapDescriptor> icons;
    private float anchorU;
    private float anchorV;
    private Point pixelPosition;
    private int period;
    private Animation animation;

    /**
     * Made by the stand-in's AMap.addMarker.
     */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        title = options.title;
        position = options.position;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
    }

    public String getTitle() {
        return title;
    }

    public void setPositionByPixels(int x, int y) {
        pixelPosition = new Point(x, y);
        map.invalidate();
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        map.invalidate();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        icons = null;
        map.invalidate();
    }

    public void setIcons(ArrayList<BitmapDescriptor> icons) {
        this.icons = icons;
        map.invalidate();
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        // the stand-in plays no animation
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void destroy() {
        map.removeMarker(this);
    }

    /**
     * Used by the stand-in's map view: the icon's rectangle on screen, null while the marker has
     * no place. Without an icon the marker is a 16 dp dot.
     */
    public Rect getBounds(Projection projection, Resources resources) {
        Point point = pixelPosition;
        if (point == null) {
            if (position == null) {
                return null;
            }
            point = projection.toScreenLocation(position);
        }
        Bitmap bitmap = currentBitmap(resources);
        int size = (int) (16 * resources.getDisplayMetrics().density);
        int width = bitmap != null ? bitmap.getWidth() : size;
        int height = bitmap != null ? bitmap.getHeight() : size;
        int left = Math.round(point.x - anchorU * width);
        int top = Math.round(point.y - anchorV * height);
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * Used by the stand-in's map view.
     */
    public void draw(Canvas canvas, Projection projection, Resources resources) {
        Rect bounds = getBounds(projection, resources);
        if (bounds == null) {
            return;
        }
        Bitmap bitmap = currentBitmap(resources);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFE53935);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f, paint);
        }
    }

    private Bitmap currentBitmap(Resources resources) {
        // Of the frame icons, the first is shown.
        BitmapDescriptor shown = icons != null && !icons.isEmpty() ? icons.get(0) : icon;
        return shown != null ? shown.getBitmap(resources) : null;
    }
}

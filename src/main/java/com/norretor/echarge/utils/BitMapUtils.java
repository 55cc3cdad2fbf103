package com.norretor.echarge.utils;

import android.graphics.Bitmap;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;

import java.util.ArrayList;

/**
 * Bitmap helpers for map markers.
 */
public class BitMapUtils {

    private static final float[] FRAME_SCALES = {1.0f, 0.9f, 0.8f, 0.9f};

    /**
     * Frames for Marker.setIcons: the bitmap squashed in height and back, so a marker anchored at
     * its bottom seems to bounce.
     */
    public static ArrayList<BitmapDescriptor> getMultipleBitmapDescriptorList(Bitmap bitmap) {
        ArrayList<BitmapDescriptor> list = new ArrayList<>();
        for (float scale : FRAME_SCALES) {
            int height = Math.round(bitmap.getHeight() * scale);
            list.add(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), height, true)));
        }
        return list;
    }
}

/*
 * Manages one map marker placed by screen pixels at the camera target, together with the custom
 * info window drawn for it. The show methods set the type field, start or stop a frame animation
 * of the marker icon, and then close the window. getInfoWindow reads type when the window is next
 * built, so type must be set before the window is shown again. The show and hide methods use
 * centerMarker directly, so addCenterMarker must run before them.
 */
package com.norretor.echarge.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.IntDef;
import android.support.annotation.IntRange;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.norretor.echarge.R;
import com.norretor.echarge.utils.BitMapUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * @filename CenterMarkerView.java
 */
public class CenterMarkerView {

    private Marker centerMarker;

    /**
     * Selects which parts of the info window getInfoWindow makes visible. It starts as LOADING, so
     * a window built before any show call displays the spinner.
     */
    private int type = InfoWindowUIType.LOADING;

    /**
     * Used to decode the location icon when building the single-icon and animated icon sets.
     */
    private Context context;

    public CenterMarkerView(Context context) {
        this.context = context;
    }

    public void addCenterMarker(AMap aMap) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_me_location)); //蓝点
        // Anchors the icon at its bottom centre, so the icon's tip sits on the target point.
        markerOption.anchor(0.5f, 1.0f);
        //选择基准的marker
        LatLng latLng = aMap.getCameraPosition().target;
        // Converts the camera target to screen pixels, so setPositionByPixels places the marker at
        // that screen spot rather than at a map coordinate.
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        centerMarker = aMap.addMarker(markerOption);
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        centerMarker.setAnchor(0.5f, 1.0f);
    }

    public Marker getCenterMarker() {
        return centerMarker;
    }

    /**
     * The context parameter shadows the field, so the adapter inflates with this argument and not
     * with the stored context.
     */
    public void initInfoWindowsView(Context context, AMap aMap) {
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A fresh view is inflated on every call, so visibility set for one state never
                // carries over into the next window.
                View infoWindow = LayoutInflater.from(context).inflate(R.layout.map_fast_car_info_window, null);
                switch (type) {
                    case InfoWindowUIType.SUCCESS:
                        infoWindow.findViewById(R.id.ll_have_net).setVisibility(View.VISIBLE);
                        infoWindow.findViewById(R.id.ll_no_net).setVisibility(View.GONE);
                        infoWindow.findViewById(R.id.ll_left).setVisibility(View.VISIBLE);
                        infoWindow.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                        break;
                    case InfoWindowUIType.LOADING:
                        infoWindow.findViewById(R.id.ll_have_net).setVisibility(View.VISIBLE);
                        infoWindow.findViewById(R.id.ll_no_net).setVisibility(View.GONE);
                        infoWindow.findViewById(R.id.ll_left).setVisibility(View.GONE);
                        infoWindow.findViewById(R.id.iv_loading).setVisibility(View.VISIBLE);
                        ImageView ivLoading = infoWindow.findViewById(R.id.iv_loading);
                        // The iv_loading drawable must be an AnimationDrawable, or this cast
                        // throws a ClassCastException. The isRunning check keeps the animation
                        // from being restarted when it is already running.
                        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                        break;
                    // FAILED only toggles the two top containers. ll_left and iv_loading keep
                    // their layout defaults because the view is freshly inflated.
                    case InfoWindowUIType.FAILED:
                        infoWindow.findViewById(R.id.ll_have_net).setVisibility(View.GONE);
                        infoWindow.findViewById(R.id.ll_no_net).setVisibility(View.VISIBLE);
                        break;
                }
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // getInfoWindow always returns a view, so the whole window comes from it and this
                // method just returns null.
                return null;
            }
        });
    }

    /**
     * The source-retained IntDef lets lint flag values outside LOADING, SUCCESS and FAILED where
     * the annotation is used. It has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({InfoWindowUIType.LOADING, InfoWindowUIType.SUCCESS, InfoWindowUIType.FAILED})
    public @interface InfoWindowUIType {
        int LOADING = 0;
        int SUCCESS = 1;
        int FAILED = 2;
    }

    //开始帧动画
    private void startFrameAnimation(@IntRange(from = 1, to = 20) int time) {
        if (centerMarker != null) {
            centerMarker.setIcons(getListBitmapDescriptor());
            // The period controls how fast the marker cycles through the icon list.
            // showLoadingInfoWindow passes 5.
            centerMarker.setPeriod(time);
            // Scales Y from 0.8 to 1 while X stays at 1, over 300 ms, which gives a short vertical
            // bounce.
            Animation scalAnimation = new ScaleAnimation(1, 1, 0.8f, 1);
            scalAnimation.setDuration(300);
            centerMarker.setAnimation(scalAnimation);
            centerMarker.startAnimation();
        }
    }

    //停止帧动画，恢复单个图标
    private void stopFrameAnimation() {
        if (centerMarker != null) {
            // Setting a single icon in place of the icon list ends the frame cycling.
            centerMarker.setIcon(getSingleBitmapDescriptor());
        }
    }

    //获取蓝点身上的单个图标
    private BitmapDescriptor getSingleBitmapDescriptor() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_me_location);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    //获取蓝点身上的List
    private ArrayList<BitmapDescriptor> getListBitmapDescriptor() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_me_location);
        // Builds the animation frames from the same location icon that the single-icon state uses.
        return BitMapUtils.getMultipleBitmapDescriptorList(bitmap);
    }


    public void hideCenterMarkerInfoWindow() {
        centerMarker.hideInfoWindow();
        stopFrameAnimation();
    }

    public void showLoadingInfoWindow() {
        //开始动画
        startFrameAnimation(5);
        //更新内窗口为Loading
        type = InfoWindowUIType.LOADING;
        // Only closes the window. It is built again with the new type the next time it is shown.
        centerMarker.hideInfoWindow();
    }

    //成功
    public void showSuccessInfoWindow() {
        stopFrameAnimation();
        type = InfoWindowUIType.SUCCESS;
        centerMarker.hideInfoWindow();
    }

    //失败
    public void showErrorInfoWindow() {
        stopFrameAnimation();
        type = InfoWindowUIType.FAILED;
        centerMarker.hideInfoWindow();
    }

    /**
     * The null check lets this run even when addCenterMarker was never called.
     */
    public void destorty() {
        if (centerMarker != null) {
            centerMarker.destroy();
        }
    }

}

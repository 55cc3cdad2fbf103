/*
 * Binds the map fragment's views by finding them in the given root view and assigning them to the
 * target's fields. Taps on the city selector and on the list icon go to onCitySelect and onScList
 * through debounced click listeners. The constructor needs the inflated layout. unbind then nulls
 * every bound field, detaches both listeners and can succeed only once.
 */
package com.norretor.echarge.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.norretor.echarge.R;

public class CenterMarkerMapFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value means the bindings were already cleared.
     */
    private CenterMarkerMapFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners later.
     */
    private View txvCitySelectView;
    private View imvScListView;

    @UiThread
    public CenterMarkerMapFragment_ViewBinding(final CenterMarkerMapFragment target, View source) {
        this.target = target;

        View view;
        // The required lookup throws, naming the quoted field and method, when the layout has no
        // view with this id.
        view = Utils.findRequiredView(source, R.id.txv_city_select, "field 'txvCitySelect' and method 'onCitySelect'");
        target.txvCitySelect = Utils.castView(view, R.id.txv_city_select, "field 'txvCitySelect'", TextView.class);
        txvCitySelectView = view;
        // The debouncing listener ignores clicks that come right after one it has already
        // accepted, so one quick double tap runs onCitySelect only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCitySelect();
            }
        });
        target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", TextureMapView.class);
        target.tvAllStation = Utils.findRequiredViewAsType(source, R.id.tvAllStation, "field 'tvAllStation'", TextView.class);
        target.tvRunStation = Utils.findRequiredViewAsType(source, R.id.tvRunStation, "field 'tvRunStation'", TextView.class);
        target.tvErrorStation = Utils.findRequiredViewAsType(source, R.id.tvErrorStation, "field 'tvErrorStation'", TextView.class);
        target.legendLayout = Utils.findRequiredViewAsType(source, R.id.legendLayout, "field 'legendLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.imv_sc_list, "method 'onScList'");
        imvScListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterMarkerMapFragment target = this.target;
        // A second call fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvCitySelect = null;
        target.textureMapView = null;
        target.tvAllStation = null;
        target.tvRunStation = null;
        target.tvErrorStation = null;
        target.legendLayout = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener objects.
        txvCitySelectView.setOnClickListener(null);
        txvCitySelectView = null;
        imvScListView.setOnClickListener(null);
        imvScListView = null;
    }
}

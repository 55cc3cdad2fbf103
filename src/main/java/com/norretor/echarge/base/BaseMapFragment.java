package com.norretor.echarge.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;

/**
 * Base of the map screens: keeps the map view and its AMap, and a progress dialog for requests.
 */
public class BaseMapFragment extends BaseFragment {

    private TextureMapView mapView;
    private AMap aMap;
    private ProgressDialog progressDialog;

    protected void initMapView(TextureMapView mapView, Bundle savedInstanceState) {
        this.mapView = mapView;
        aMap = mapView.getMap();
    }

    protected AMap getAMap() {
        return aMap;
    }

    protected void showProgressDialog(int stringRes) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(stringRes));
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog is showing.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Map callbacks still queued would reach a fragment without views.
        if (mapView != null) {
            mapView.onDestroy();
        }
        dismissProgressDialog();
        super.onDestroyView();
    }
}

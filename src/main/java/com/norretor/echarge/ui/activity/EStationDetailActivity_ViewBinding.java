/*
 * Binds the single cabinet RecyclerView of EStationDetailActivity from the window's decor view and
 * clears it on unbind; ButterKnife.bind(activity) goes through the first constructor.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretor.echarge.R;

public class EStationDetailActivity_ViewBinding implements Unbinder {
  private EStationDetailActivity target;

  @UiThread
  public EStationDetailActivity_ViewBinding(EStationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStationDetailActivity_ViewBinding(EStationDetailActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks rvEStoreList or that view is not a
    // RecyclerView.
    target.rvEStoreList = Utils.findRequiredViewAsType(source, R.id.rvEStoreList, "field 'rvEStoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStationDetailActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEStoreList = null;
  }
}

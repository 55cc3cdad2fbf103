/*
 * Binds the titleBar and rvEStoreList fields of an EStationErrorInfoActivity to views looked up by
 * ID in a root view, and sets them back to null on unbind. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretor.echarge.R;
import com.norretor.echarge.widgets.TitleBar;

public class EStationErrorInfoActivity_ViewBinding implements Unbinder {
  private EStationErrorInfoActivity target;

  @UiThread
  public EStationErrorInfoActivity_ViewBinding(EStationErrorInfoActivity target) {
    // Delegates to the two-argument constructor, so the decor view must already hold the content
    // layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStationErrorInfoActivity_ViewBinding(EStationErrorInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvEStoreList = Utils.findRequiredViewAsType(source, R.id.rvEStoreList, "field 'rvEStoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStationErrorInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvEStoreList = null;
  }
}

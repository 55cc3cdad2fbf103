/*
 * Connects the detail screen's pager and tab strip to the activity's fields, and releases them
 * again. Views are looked up by id under the supplied root, which is the decor view by default,
 * and each is checked against its expected type. unbind nulls both fields and the target, so a
 * repeated unbind throws IllegalStateException.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretor.echarge.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ECabinetDetailActivity_ViewBinding implements Unbinder {
  private ECabinetDetailActivity target;

  @UiThread
  public ECabinetDetailActivity_ViewBinding(ECabinetDetailActivity target) {
    // Uses the whole window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECabinetDetailActivity_ViewBinding(ECabinetDetailActivity target, View source) {
    this.target = target;

    target.vpEstorePager = Utils.findRequiredViewAsType(source, R.id.vpEstorePager, "field 'vpEstorePager'", ViewPager.class);
    target.stlEStoreTab = Utils.findRequiredViewAsType(source, R.id.stlEStoreTab, "field 'stlEStoreTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECabinetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpEstorePager = null;
    target.stlEStoreTab = null;
  }
}

/*
 * Connects the chart screen's pager, tab strip and content area to the activity's fields, and
 * releases them again. The constructor looks up each view by id under the given root, which is the
 * window's decor view by default, and stores it with the expected type. unbind clears the three
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretor.echarge.R;
import com.norretor.echarge.widgets.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class ECabinetChartActivity_ViewBinding implements Unbinder {
  private ECabinetChartActivity target;

  @UiThread
  public ECabinetChartActivity_ViewBinding(ECabinetChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECabinetChartActivity_ViewBinding(ECabinetChartActivity target, View source) {
    this.target = target;

    target.vpEstorePager = Utils.findRequiredViewAsType(source, R.id.vpEstorePager, "field 'vpEstorePager'", NoScrollViewPager.class);
    target.stlEStoreTab = Utils.findRequiredViewAsType(source, R.id.stlEStoreTab, "field 'stlEStoreTab'", SlidingTabLayout.class);
    target.linChartContent = Utils.findRequiredViewAsType(source, R.id.linChartContent, "field 'linChartContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECabinetChartActivity target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpEstorePager = null;
    target.stlEStoreTab = null;
    target.linChartContent = null;
  }
}

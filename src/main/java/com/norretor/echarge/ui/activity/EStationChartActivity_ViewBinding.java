/*
 * Finds the four views marked with @BindView in EStationChartActivity and stores them in its
 * fields, then clears those fields on unbind. ButterKnife.bind(activity) goes through the first
 * constructor, which searches the window's decor view.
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
import com.norretor.echarge.widgets.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class EStationChartActivity_ViewBinding implements Unbinder {
  private EStationChartActivity target;

  @UiThread
  public EStationChartActivity_ViewBinding(EStationChartActivity target) {
    // Searches the whole window, so setContentView must already have run when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStationChartActivity_ViewBinding(EStationChartActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another type, so a layout change breaks binding at once.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.stlEStoreTab = Utils.findRequiredViewAsType(source, R.id.stlEStoreTab, "field 'stlEStoreTab'", SlidingTabLayout.class);
    target.vpEstorePager = Utils.findRequiredViewAsType(source, R.id.vpEstorePager, "field 'vpEstorePager'", NoScrollViewPager.class);
    target.linChartContent = Utils.findRequiredViewAsType(source, R.id.linChartContent, "field 'linChartContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStationChartActivity target = this.target;
    // A second unbind throws; target is cleared first so that any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBar = null;
    target.stlEStoreTab = null;
    target.vpEstorePager = null;
    target.linChartContent = null;
  }
}

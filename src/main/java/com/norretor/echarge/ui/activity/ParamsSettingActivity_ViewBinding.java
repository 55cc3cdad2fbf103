/*
 * Attaches and detaches the three views that ParamsSettingActivity declares with @BindView. The
 * two-argument constructor finds each id under the given root view and stores it in the activity's
 * field. The one-argument form uses the window's decor view as that root. unbind clears the fields
 * and the target; a second call throws IllegalStateException.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretor.echarge.R;
import com.norretor.echarge.widgets.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class ParamsSettingActivity_ViewBinding implements Unbinder {
  private ParamsSettingActivity target;

  @UiThread
  public ParamsSettingActivity_ViewBinding(ParamsSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParamsSettingActivity_ViewBinding(ParamsSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.stlParameterTab = Utils.findRequiredViewAsType(source, R.id.stlParameterTab, "field 'stlParameterTab'", SlidingTabLayout.class);
    target.vpParameterPager = Utils.findRequiredViewAsType(source, R.id.vpParameterPager, "field 'vpParameterPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParamsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.stlParameterTab = null;
    target.vpParameterPager = null;
  }
}

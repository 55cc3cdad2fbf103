/*
 * ButterKnife binder for SettingActivity. It assigns five views to the activity's fields and
 * routes clicks on the logout button, the clean-cache row and the hot-line row to the one
 * onItemClick(View), which receives the clicked view. Those three views are also kept in this
 * binder's own fields, so unbind() can remove their listeners after it nulls the activity's
 * fields.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretor.echarge.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept apart from the activity's fields, which unbind() nulls first, so the listeners can still
   * be removed afterwards.
   */
  private View btnLogoutView;
  private View llCleanCacheLayoutView;
  private View llHotLineLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvBufferCount = Utils.findRequiredViewAsType(source, R.id.tvBufferCount, "field 'tvBufferCount'", TextView.class);
    // One lookup serves both the field and the click listener, and the message names both uses so
    // a missing id points at each.
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onItemClick'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // Only assigned; its click handling belongs to the surrounding hot-line row.
    target.tvHotLineText = Utils.findRequiredViewAsType(source, R.id.tvHotLineText, "field 'tvHotLineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCleanCacheLayout, "field 'llCleanCacheLayout' and method 'onItemClick'");
    target.llCleanCacheLayout = Utils.castView(view, R.id.llCleanCacheLayout, "field 'llCleanCacheLayout'", LinearLayout.class);
    llCleanCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHotLineLayout, "field 'llHotLineLayout' and method 'onItemClick'");
    target.llHotLineLayout = Utils.castView(view, R.id.llHotLineLayout, "field 'llHotLineLayout'", LinearLayout.class);
    llHotLineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing twice throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBufferCount = null;
    target.btnLogout = null;
    target.tvHotLineText = null;
    target.llCleanCacheLayout = null;
    target.llHotLineLayout = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llCleanCacheLayoutView.setOnClickListener(null);
    llCleanCacheLayoutView = null;
    llHotLineLayoutView.setOnClickListener(null);
    llHotLineLayoutView = null;
  }
}

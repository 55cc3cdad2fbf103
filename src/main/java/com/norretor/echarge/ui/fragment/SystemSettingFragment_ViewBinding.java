/*
 * Connects SystemSettingFragment's annotated fields and click method to the views under a given
 * root. The constructor looks up each id and stores the view in the fragment's field. For the
 * three clickable ids it also keeps the view and attaches a listener that forwards to onItemClick.
 * unbind reverses this by clearing the fragment's fields and the listeners, and it can run only
 * once per binding.
 */
package com.norretor.echarge.ui.fragment;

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

public class SystemSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SystemSettingFragment target;

  /**
   * Kept only so unbind can detach the listeners attached in the constructor.
   */
  private View llHighestBusVolView;
  private View btnUsingView;
  private View btnReducingView;

  @UiThread
  public SystemSettingFragment_ViewBinding(final SystemSettingFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message that names the field.
    target.tvIPAddress = Utils.findRequiredViewAsType(source, R.id.tvIPAddress, "field 'tvIPAddress'", TextView.class);
    target.tvBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tvBatteryCapacity, "field 'tvBatteryCapacity'", TextView.class);
    target.tvCurrentRating = Utils.findRequiredViewAsType(source, R.id.tvCurrentRating, "field 'tvCurrentRating'", TextView.class);
    target.tvHighestBusVol = Utils.findRequiredViewAsType(source, R.id.tvHighestBusVol, "field 'tvHighestBusVol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHighestBusVol, "field 'llHighestBusVol' and method 'onItemClick'");
    target.llHighestBusVol = Utils.castView(view, R.id.llHighestBusVol, "field 'llHighestBusVol'", LinearLayout.class);
    llHighestBusVolView = view;
    // The debouncing listener drops clicks that arrive too close together, so a rapid double tap
    // reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUsing, "field 'btnUsing' and method 'onItemClick'");
    target.btnUsing = Utils.castView(view, R.id.btnUsing, "field 'btnUsing'", Button.class);
    btnUsingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReducing, "field 'btnReducing' and method 'onItemClick'");
    target.btnReducing = Utils.castView(view, R.id.btnReducing, "field 'btnReducing'", Button.class);
    btnReducingView = view;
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
    SystemSettingFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIPAddress = null;
    target.tvBatteryCapacity = null;
    target.tvCurrentRating = null;
    target.tvHighestBusVol = null;
    target.llHighestBusVol = null;
    target.btnUsing = null;
    target.btnReducing = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    llHighestBusVolView.setOnClickListener(null);
    llHighestBusVolView = null;
    btnUsingView.setOnClickListener(null);
    btnUsingView = null;
    btnReducingView.setOnClickListener(null);
    btnReducingView = null;
  }
}

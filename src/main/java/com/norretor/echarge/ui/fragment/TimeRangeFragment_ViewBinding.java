/*
 * Connects TimeRangeFragment's annotated fields and handlers to the views under a given root. The
 * constructor finds each view by id, casts it to its field's type and attaches listeners that
 * forward to onTouch and onItemClick. Views that got a listener are also held in the view… fields,
 * so unbind can take those listeners off. unbind clears the fragment's fields, detaches the
 * listeners and drops the held views; it may run once per binding.
 */
package com.norretor.echarge.ui.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretor.echarge.R;

public class TimeRangeFragment_ViewBinding implements Unbinder {
  private TimeRangeFragment target;

  /**
   * Each of these fields holds a view that got a listener, and only until unbind.
   */
  private View view2131296455;

  private View view2131296401;

  private View view2131296402;

  private View view2131296313;

  private View view2131296310;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public TimeRangeFragment_ViewBinding(final TimeRangeFragment target, View source) {
    // The target is kept so unbind can clear its fields and detect a second call.
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not under source, so binding
    // stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.llTimeRange, "field 'llTimeRange' and method 'onTouch'");
    target.llTimeRange = Utils.castView(view, R.id.llTimeRange, "field 'llTimeRange'", LinearLayout.class);
    view2131296455 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's return value is passed on, so the touch stays unconsumed.
        return target.onTouch();
      }
    });
    target.scPeakValley = Utils.findRequiredViewAsType(source, R.id.scPeakValley, "field 'scPeakValley'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ivAddPeakItem, "field 'ivAddPeakItem' and method 'onItemClick'");
    target.ivAddPeakItem = Utils.castView(view, R.id.ivAddPeakItem, "field 'ivAddPeakItem'", ImageView.class);
    view2131296401 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share onItemClick, which switches on the view id.
        target.onItemClick(p0);
      }
    });
    target.llPeakRangeLayout = Utils.findRequiredViewAsType(source, R.id.llPeakRangeLayout, "field 'llPeakRangeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAddValleyItem, "field 'ivAddValleyItem' and method 'onItemClick'");
    target.ivAddValleyItem = Utils.castView(view, R.id.ivAddValleyItem, "field 'ivAddValleyItem'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.llValleyRangeLayout = Utils.findRequiredViewAsType(source, R.id.llValleyRangeLayout, "field 'llValleyRangeLayout'", LinearLayout.class);
    target.etValleyInput = Utils.findRequiredViewAsType(source, R.id.etValleyInput, "field 'etValleyInput'", EditText.class);
    target.etSelfPowered = Utils.findRequiredViewAsType(source, R.id.etSelfPowered, "field 'etSelfPowered'", EditText.class);
    target.etDisChargeCutoff = Utils.findRequiredViewAsType(source, R.id.etDisChargeCutoff, "field 'etDisChargeCutoff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnUsing, "field 'btnUsing' and method 'onItemClick'");
    target.btnUsing = Utils.castView(view, R.id.btnUsing, "field 'btnUsing'", Button.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReducing, "field 'btnReducing' and method 'onItemClick'");
    target.btnReducing = Utils.castView(view, R.id.btnReducing, "field 'btnReducing'", Button.class);
    view2131296310 = view;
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
    TimeRangeFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTimeRange = null;
    target.scPeakValley = null;
    target.ivAddPeakItem = null;
    target.llPeakRangeLayout = null;
    target.ivAddValleyItem = null;
    target.llValleyRangeLayout = null;
    target.etValleyInput = null;
    target.etSelfPowered = null;
    target.etDisChargeCutoff = null;
    target.btnUsing = null;
    target.btnReducing = null;

    // Listeners are removed from the held views so they no longer reach the fragment after unbind.
    view2131296455.setOnTouchListener(null);
    view2131296455 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}

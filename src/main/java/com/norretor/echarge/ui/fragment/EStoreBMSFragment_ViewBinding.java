/*
 * Connects EStoreBMSFragment's annotated TextView fields to the views of a given layout, and later
 * disconnects them. The constructor looks up each id in the source view, casts the view to
 * TextView and assigns it to the matching field. unbind drops the fragment reference and sets all
 * of those fields back to null. An instance can be unbound only once; the fragment gets a new
 * binder from ButterKnife.bind on each onCreateView and calls unbind from onDestroyView.
 */
package com.norretor.echarge.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretor.echarge.R;

public class EStoreBMSFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private EStoreBMSFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field from its description
   * string, if an id is missing from source or the view found is not a TextView.
   */
  @UiThread
  public EStoreBMSFragment_ViewBinding(EStoreBMSFragment target, View source) {
    this.target = target;

    target.tvWorkingState = Utils.findRequiredViewAsType(source, R.id.tvWorkingState, "field 'tvWorkingState'", TextView.class);
    target.tvRechargeCurrent = Utils.findRequiredViewAsType(source, R.id.tvRechargeCurrent, "field 'tvRechargeCurrent'", TextView.class);
    target.tvDischargeCurrent = Utils.findRequiredViewAsType(source, R.id.tvDischargeCurrent, "field 'tvDischargeCurrent'", TextView.class);
    target.tvControlRequest = Utils.findRequiredViewAsType(source, R.id.tvControlRequest, "field 'tvControlRequest'", TextView.class);
    target.tvCurrentState = Utils.findRequiredViewAsType(source, R.id.tvCurrentState, "field 'tvCurrentState'", TextView.class);
    target.tvAlarmState = Utils.findRequiredViewAsType(source, R.id.tvAlarmState, "field 'tvAlarmState'", TextView.class);
    target.tvAvgVol = Utils.findRequiredViewAsType(source, R.id.tvAvgVol, "field 'tvAvgVol'", TextView.class);
    target.tvBMSAvgSOC = Utils.findRequiredViewAsType(source, R.id.tvBMSAvgSOC, "field 'tvBMSAvgSOC'", TextView.class);
    target.tvTotalCurrent = Utils.findRequiredViewAsType(source, R.id.tvTotalCurrent, "field 'tvTotalCurrent'", TextView.class);
    target.tvNumOfBMU = Utils.findRequiredViewAsType(source, R.id.tvNumOfBMU, "field 'tvNumOfBMU'", TextView.class);
    target.tvCoreVolMax = Utils.findRequiredViewAsType(source, R.id.tvCoreVolMax, "field 'tvCoreVolMax'", TextView.class);
    target.tvCoreVolMin = Utils.findRequiredViewAsType(source, R.id.tvCoreVolMin, "field 'tvCoreVolMin'", TextView.class);
    target.tvCoreVolAvg = Utils.findRequiredViewAsType(source, R.id.tvCoreVolAvg, "field 'tvCoreVolAvg'", TextView.class);
    target.tvCoreVolMaxPackPos = Utils.findRequiredViewAsType(source, R.id.tvCoreVolMaxPackPos, "field 'tvCoreVolMaxPackPos'", TextView.class);
    target.tvCoreVolMinPackPos = Utils.findRequiredViewAsType(source, R.id.tvCoreVolMinPackPos, "field 'tvCoreVolMinPackPos'", TextView.class);
    target.tvCoreVolMaxPos = Utils.findRequiredViewAsType(source, R.id.tvCoreVolMaxPos, "field 'tvCoreVolMaxPos'", TextView.class);
    target.tvCoreVolMinPos = Utils.findRequiredViewAsType(source, R.id.tvCoreVolMinPos, "field 'tvCoreVolMinPos'", TextView.class);
    target.tvCoreTempMax = Utils.findRequiredViewAsType(source, R.id.tvCoreTempMax, "field 'tvCoreTempMax'", TextView.class);
    target.tvCoreTempMin = Utils.findRequiredViewAsType(source, R.id.tvCoreTempMin, "field 'tvCoreTempMin'", TextView.class);
    target.tvCoreTempAvg = Utils.findRequiredViewAsType(source, R.id.tvCoreTempAvg, "field 'tvCoreTempAvg'", TextView.class);
    target.tvCoreTempMaxPackPos = Utils.findRequiredViewAsType(source, R.id.tvCoreTempMaxPackPos, "field 'tvCoreTempMaxPackPos'", TextView.class);
    target.tvCoreTempMinPackPos = Utils.findRequiredViewAsType(source, R.id.tvCoreTempMinPackPos, "field 'tvCoreTempMinPackPos'", TextView.class);
    target.tvCoreTempMaxPos = Utils.findRequiredViewAsType(source, R.id.tvCoreTempMaxPos, "field 'tvCoreTempMaxPos'", TextView.class);
    target.tvCoreTempMinPos = Utils.findRequiredViewAsType(source, R.id.tvCoreTempMinPos, "field 'tvCoreTempMinPos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreBMSFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer holds the fragment.
    this.target = null;

    // Clearing the references lets the destroyed views be garbage collected, and any later use of
    // a field fails with NullPointerException instead of reaching a detached view.
    target.tvWorkingState = null;
    target.tvRechargeCurrent = null;
    target.tvDischargeCurrent = null;
    target.tvControlRequest = null;
    target.tvCurrentState = null;
    target.tvAlarmState = null;
    target.tvAvgVol = null;
    target.tvBMSAvgSOC = null;
    target.tvTotalCurrent = null;
    target.tvNumOfBMU = null;
    target.tvCoreVolMax = null;
    target.tvCoreVolMin = null;
    target.tvCoreVolAvg = null;
    target.tvCoreVolMaxPackPos = null;
    target.tvCoreVolMinPackPos = null;
    target.tvCoreVolMaxPos = null;
    target.tvCoreVolMinPos = null;
    target.tvCoreTempMax = null;
    target.tvCoreTempMin = null;
    target.tvCoreTempAvg = null;
    target.tvCoreTempMaxPackPos = null;
    target.tvCoreTempMinPackPos = null;
    target.tvCoreTempMaxPos = null;
    target.tvCoreTempMinPos = null;
  }
}

/*
 * Holds the view lookups that ButterKnife.bind performs for EStoreDCFragment. The constructor
 * finds each of the fourteen text views by id in the given root and stores it in the fragment's
 * matching package-private field. unbind sets those same fields back to null. The fragment gets an
 * instance from ButterKnife.bind in onCreateView and calls unbind on it in onDestroyView, so each
 * bind is paired with one unbind.
 */
package com.norretor.echarge.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretor.echarge.R;

public class EStoreDCFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. It becomes null in unbind and also works as the
   * already-cleared flag.
   */
  private EStoreDCFragment target;

  @UiThread
  public EStoreDCFragment_ViewBinding(EStoreDCFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not a
    // TextView. The quoted field name is used in that failure message.
    target.tvRunningState = Utils.findRequiredViewAsType(source, R.id.tvRunningState, "field 'tvRunningState'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tvVoltage, "field 'tvVoltage'", TextView.class);
    target.tvAmpere = Utils.findRequiredViewAsType(source, R.id.tvAmpere, "field 'tvAmpere'", TextView.class);
    target.tvBusVoltage = Utils.findRequiredViewAsType(source, R.id.tvBusVoltage, "field 'tvBusVoltage'", TextView.class);
    target.tvBatteryVoltage = Utils.findRequiredViewAsType(source, R.id.tvBatteryVoltage, "field 'tvBatteryVoltage'", TextView.class);
    target.tvInputVoltage = Utils.findRequiredViewAsType(source, R.id.tvInputVoltage, "field 'tvInputVoltage'", TextView.class);
    target.tvOutputVoltage = Utils.findRequiredViewAsType(source, R.id.tvOutputVoltage, "field 'tvOutputVoltage'", TextView.class);
    target.tvBatteryCurrent = Utils.findRequiredViewAsType(source, R.id.tvBatteryCurrent, "field 'tvBatteryCurrent'", TextView.class);
    target.tvInputCurrent = Utils.findRequiredViewAsType(source, R.id.tvInputCurrent, "field 'tvInputCurrent'", TextView.class);
    target.tvOutputCurrent = Utils.findRequiredViewAsType(source, R.id.tvOutputCurrent, "field 'tvOutputCurrent'", TextView.class);
    target.tvCabinetTemp = Utils.findRequiredViewAsType(source, R.id.tvCabinetTemp, "field 'tvCabinetTemp'", TextView.class);
    target.tvSwitchTemp = Utils.findRequiredViewAsType(source, R.id.tvSwitchTemp, "field 'tvSwitchTemp'", TextView.class);
    target.tvAmbientTemp = Utils.findRequiredViewAsType(source, R.id.tvAmbientTemp, "field 'tvAmbientTemp'", TextView.class);
    target.tvStateAmount = Utils.findRequiredViewAsType(source, R.id.tvStateAmount, "field 'tvStateAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreDCFragment target = this.target;
    // A second unbind on the same instance throws here. The fragment avoids this by calling unbind
    // once per onDestroyView, each time on a new binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first means the binder no longer keeps the fragment alive
    // once unbind returns.
    this.target = null;

    // Nulling the fields releases the destroyed views while the fragment itself lives on. Any
    // fragment code that runs later has to check for null or check getView() before using these
    // fields.
    target.tvRunningState = null;
    target.tvVoltage = null;
    target.tvAmpere = null;
    target.tvBusVoltage = null;
    target.tvBatteryVoltage = null;
    target.tvInputVoltage = null;
    target.tvOutputVoltage = null;
    target.tvBatteryCurrent = null;
    target.tvInputCurrent = null;
    target.tvOutputCurrent = null;
    target.tvCabinetTemp = null;
    target.tvSwitchTemp = null;
    target.tvAmbientTemp = null;
    target.tvStateAmount = null;
  }
}

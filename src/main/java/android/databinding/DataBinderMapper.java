/*
 * Resolves layout ids and root-view tags to the app's binding class, and turns BR ids back into
 * their names for the data-binding runtime. getLayoutId maps the tag
 * "layout/fragment_dcdc_setting_0" to R.layout.fragment_dcdc_setting, and getDataBinder with that
 * id wraps the view in a new FragmentDcdcSettingBinding. Any other tag or id gives 0 or null. The
 * BR name table is filled once in the static block and read by convertBrIdToString.
 */
package android.databinding;

import android.view.View;

import com.norretor.echarge.BR;
import com.norretor.echarge.R;
import com.norretor.echarge.databinding.FragmentDcdcSettingBinding;

/**
 * Written in place of the data-binding compiler's output: maps the app's one binding layout,
 * fragment_dcdc_setting, to its binding class, and BR ids to their names.
 */
class DataBinderMapper {

    final static int TARGET_MIN_SDK = 19;

    /**
     * Sized by BR.voltageSoftStartRate, so every BR id written in the static block must be no
     * larger than it, or class loading throws; an index that gets no name stays null.
     */
    private static final String[] BR_NAMES = new String[BR.voltageSoftStartRate + 1];

    static {
        BR_NAMES[BR._all] = "_all";
        BR_NAMES[BR.addDate] = "addDate";
        BR_NAMES[BR.batteryTerminationVoltage] = "batteryTerminationVoltage";
        BR_NAMES[BR.dcdcBean] = "dcdcBean";
        BR_NAMES[BR.gridConnectedOutputVoltage] = "gridConnectedOutputVoltage";
        BR_NAMES[BR.highestBatteryVoltage] = "highestBatteryVoltage";
        BR_NAMES[BR.highestBusVoltage] = "highestBusVoltage";
        BR_NAMES[BR.highestChargeBatteryVoltage] = "highestChargeBatteryVoltage";
        BR_NAMES[BR.highestSoftStart] = "highestSoftStart";
        BR_NAMES[BR.inputOvercurrentProtection] = "inputOvercurrentProtection";
        BR_NAMES[BR.lowestBatteryVoltage] = "lowestBatteryVoltage";
        BR_NAMES[BR.lowestBusVoltage] = "lowestBusVoltage";
        BR_NAMES[BR.lowestDischargeBatteryVoltage] = "lowestDischargeBatteryVoltage";
        BR_NAMES[BR.lowestSoftStart] = "lowestSoftStart";
        BR_NAMES[BR.offGridSwitchingVoltage] = "offGridSwitchingVoltage";
        BR_NAMES[BR.onClickHandler] = "onClickHandler";
        BR_NAMES[BR.outputOvercurrentProtection] = "outputOvercurrentProtection";
        BR_NAMES[BR.voltageSoftStartRate] = "voltageSoftStartRate";
    }

    public DataBinderMapper() {
    }

    /**
     * Only one layout id is recognised; any other id returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_dcdc_setting) {
            return new FragmentDcdcSettingBinding(bindingComponent, view);
        }
        return null;
    }

    /**
     * Layouts with several root views are not handled: every call returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // equals is called on the literal, so a null tag simply fails the match and yields 0.
        if ("layout/fragment_dcdc_setting_0".equals(tag)) {
            return R.layout.fragment_dcdc_setting;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Out-of-range ids such as -1 or BR_NAMES.length return null instead of throwing; an
        // in-range id that was never given a name also returns null.
        if (id < 0 || id >= BR_NAMES.length) {
            return null;
        }
        return BR_NAMES[id];
    }
}

/*
 * Binds the DC-DC settings screen to a DcDcSettingBean and to a DCDCSettingFragment.OnClickHandler
 * through Android data binding. The constructor maps the inflated views. Each setter or bean field
 * notification then sets a bit in mDirtyFlags and requests a rebind, and executeBindings takes and
 * clears those bits and refreshes only the text views and click listeners whose masks match.
 * Fourteen text views each also get a watcher that parses edited text back into the matching bean
 * setter, so values flow in both directions. Every read and write of mDirtyFlags happens while
 * holding the binding's own lock.
 */
package com.norretor.echarge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretor.echarge.BR;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.DcDcSettingBean;
import com.norretor.echarge.ui.fragment.DCDCSettingFragment;
import com.norretor.echarge.utils.ConverterUtils;

/**
 * The view fields are final and filled once in the constructor from the mapped bindings array. The
 * public ones let the owning fragment reach views directly, while the root ScrollView stays
 * private. All per-instance state that changes after construction lives in the two bound
 * variables, the two cached click wrappers and mDirtyFlags.
 */
public class FragmentDcdcSettingBinding extends ViewDataBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is collected by id alone; mapBindings only picks up the views that
     * carry binding tags, which gives the 31 entries used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Both buttons get the same listener, which forwards to onDataOperate, so the handler has to
     * tell the two apart by the View it receives.
     */
    @NonNull
    public final Button btnReducing;
    @NonNull
    public final Button btnUsing;
    /**
     * All fourteen LinearLayout rows share one listener that forwards to onItemClick with the
     * clicked row as argument; none of them shows bean data itself.
     */
    @NonNull
    public final LinearLayout llBatteryVolUpperLimit;
    @NonNull
    public final LinearLayout llBusVolLowerLimit;
    @NonNull
    public final LinearLayout llBusVolUpperLimit;
    @NonNull
    public final LinearLayout llChargeVolUpperLimit;
    @NonNull
    public final LinearLayout llDischargeProtectLowerLimit;
    @NonNull
    public final LinearLayout llDischargeTerminationVol;
    @NonNull
    public final LinearLayout llGridOutputVol;
    @NonNull
    public final LinearLayout llHighestSoftStart;
    @NonNull
    public final LinearLayout llInputOverProtectValue;
    @NonNull
    public final LinearLayout llLowestSoftStart;
    @NonNull
    public final LinearLayout llOffGridSwitchVol;
    @NonNull
    public final LinearLayout llOutputOverProtectValue;
    @NonNull
    public final LinearLayout llVolProtectLowerLimit;
    @NonNull
    public final LinearLayout llVolSoftStartRate;
    /**
     * The root view at index 0 of the mapped bindings. It is kept only so its layout tag can be
     * cleared, and no bound value is written to it.
     */
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Each of the fourteen TextViews shows one bean field as text and, through its own inverse
     * listener, writes user edits back to that same field. The pairing between view, getter and
     * setter is fixed in executeBindings and in the listeners below.
     */
    @NonNull
    public final TextView tvBatteryVolUpperLimit;
    @NonNull
    public final TextView tvBusVolLowerLimit;
    @NonNull
    public final TextView tvBusVolUpperLimit;
    @NonNull
    public final TextView tvChargeVolUpperLimit;
    @NonNull
    public final TextView tvDischargeProtectLowerLimit;
    @NonNull
    public final TextView tvDischargeTerminationVol;
    @NonNull
    public final TextView tvGridOutputVol;
    @NonNull
    public final TextView tvHighestSoftStart;
    @NonNull
    public final TextView tvInputOverProtectValue;
    @NonNull
    public final TextView tvLowestSoftStart;
    @NonNull
    public final TextView tvOffGridSwitchVol;
    @NonNull
    public final TextView tvOutputOverProtectValue;
    @NonNull
    public final TextView tvVolProtectLowerLimit;
    @NonNull
    public final TextView tvVolSoftStartRate;
    // variables
    @Nullable
    private com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler mOnClickHandler;
    /**
     * Cached wrapper for row clicks. It is created lazily on the first pass that has a non-null
     * handler and reused afterwards, so the views keep the same listener object across rebinds
     * while setValue repoints it to the current handler.
     */
    private com.norretor.echarge.databinding.FragmentDcdcSettingBinding.OnClickListenerImpl mOnClickHandlerOnItemClickAndroidViewViewOnClickListener;
    /**
     * Cached wrapper for the two buttons. It is managed exactly like the row-click wrapper above,
     * but it forwards to onDataOperate instead.
     */
    private com.norretor.echarge.databinding.FragmentDcdcSettingBinding.OnClickListenerImpl1 mOnClickHandlerOnDataOperateAndroidViewViewOnClickListener;
    /**
     * When this is null, every displayed value falls back to 0 before conversion in
     * executeBindings, and every edit made in a text view is dropped by the inverse listeners.
     */
    @Nullable
    private DcDcSettingBean mDcdcBean;
    // Inverse Binding Event Handlers
    private InverseBindingListener batteryVolUpperLimitAttrChanged = new InverseBindingListener() {
        // Runs when the text of tvBatteryVolUpperLimit changes. It reads the current text,
        // converts it with ConverterUtils.toInt, narrows the result to int and stores it through
        // setHighestBatteryVoltage. The thirteen listeners that follow repeat these steps, each
        // tied to one text view and one setter.
        @Override
        public void onChange() {
            // Inverse of dcdcBean.highestBatteryVoltage
            //         is dcdcBean.setHighestBatteryVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBatteryVolUpperLimit);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            // With no bean bound, the edited text is simply discarded. Nothing is buffered, so a
            // bean bound later does not receive edits made while the field was null.
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                // Writing the bean can lead back into this binding. If the setter notifies under
                // BR.highestBatteryVoltage, onChangeDcdcBean sets 0x10, and the next
                // executeBindings calls setText on this same view with the converted value.
                // TextViewBindingAdapter.setText leaves the view alone when the text content
                // already matches, which keeps an edit from looping.
                dcdcBean.setHighestBatteryVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvBusVolLowerLimit with setLowestBusVoltage. The display side of the same field is
     * refreshed through dirty bit 0x8.
     */
    private InverseBindingListener busVolLowerLimitAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.lowestBusVoltage
            //         is dcdcBean.setLowestBusVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBusVolLowerLimit);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setLowestBusVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvBusVolUpperLimit with setHighestBusVoltage. The display side is refreshed through
     * bit 0x4.
     */
    private InverseBindingListener busVolUpperLimitAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.highestBusVoltage
            //         is dcdcBean.setHighestBusVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBusVolUpperLimit);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setHighestBusVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvChargeVolUpperLimit with setHighestChargeBatteryVoltage. The display side is
     * refreshed through bit 0x80.
     */
    private InverseBindingListener chargeVolUpperLimitAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.highestChargeBatteryVoltage
            //         is dcdcBean.setHighestChargeBatteryVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvChargeVolUpperLimit);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setHighestChargeBatteryVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvDischargeProtectLowerLimit with setLowestDischargeBatteryVoltage. The display side
     * is refreshed through bit 0x20.
     */
    private InverseBindingListener dischargeProtectLowerLimitAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.lowestDischargeBatteryVoltage
            //         is dcdcBean.setLowestDischargeBatteryVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDischargeProtectLowerLimit);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setLowestDischargeBatteryVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvDischargeTerminationVol with setBatteryTerminationVoltage. The display side is
     * refreshed through bit 0x40.
     */
    private InverseBindingListener dischargeTerminationVolAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.batteryTerminationVoltage
            //         is dcdcBean.setBatteryTerminationVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDischargeTerminationVol);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setBatteryTerminationVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvGridOutputVol with setGridConnectedOutputVoltage. The local declarations come in the
     * opposite order here, but the bean is still read once into a local before the null check.
     */
    private InverseBindingListener gridOutputVolAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.gridConnectedOutputVoltage
            //         is dcdcBean.setGridConnectedOutputVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvGridOutputVol);
            // localize variables for thread safety
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setGridConnectedOutputVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvHighestSoftStart with setHighestSoftStart. The display side is refreshed through bit
     * 0x4000.
     */
    private InverseBindingListener highestSoftStartAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.highestSoftStart
            //         is dcdcBean.setHighestSoftStart((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvHighestSoftStart);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setHighestSoftStart(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvInputOverProtectValue with setInputOvercurrentProtection. The display side is
     * refreshed through bit 0x200.
     */
    private InverseBindingListener inputOverProtectValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.inputOvercurrentProtection
            //         is dcdcBean.setInputOvercurrentProtection((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInputOverProtectValue);
            // localize variables for thread safety
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setInputOvercurrentProtection(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvLowestSoftStart with setLowestSoftStart. The display side is refreshed through bit
     * 0x8000.
     */
    private InverseBindingListener lowestSoftStartAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.lowestSoftStart
            //         is dcdcBean.setLowestSoftStart((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvLowestSoftStart);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setLowestSoftStart(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvOffGridSwitchVol with setOffGridSwitchingVoltage. The display side is refreshed
     * through bit 0x1000.
     */
    private InverseBindingListener offGridSwitchVolAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.offGridSwitchingVoltage
            //         is dcdcBean.setOffGridSwitchingVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvOffGridSwitchVol);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setOffGridSwitchingVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvOutputOverProtectValue with setOutputOvercurrentProtection. The display side is
     * refreshed through bit 0x400.
     */
    private InverseBindingListener outputOverProtectValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.outputOvercurrentProtection
            //         is dcdcBean.setOutputOvercurrentProtection((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvOutputOverProtectValue);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setOutputOvercurrentProtection(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvVolProtectLowerLimit with setLowestBatteryVoltage, not with a field named after
     * protection. The display side is refreshed through bit 0x100.
     */
    private InverseBindingListener volProtectLowerLimitAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.lowestBatteryVoltage
            //         is dcdcBean.setLowestBatteryVoltage((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvVolProtectLowerLimit);
            // localize variables for thread safety
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setLowestBatteryVoltage(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };
    /**
     * Pairs tvVolSoftStartRate with setVoltageSoftStartRate. The display side is refreshed through
     * bit 0x2000.
     */
    private InverseBindingListener volSoftStartRateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dcdcBean.voltageSoftStartRate
            //         is dcdcBean.setVoltageSoftStartRate((int) ConverterUtils.toInt(callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvVolSoftStartRate);
            // localize variables for thread safety
            // dcdcBean != null
            boolean dcdcBeanJavaLangObjectNull = false;
            // dcdcBean
            DcDcSettingBean dcdcBean = mDcdcBean;

            dcdcBeanJavaLangObjectNull = (dcdcBean) != (null);
            if (dcdcBeanJavaLangObjectNull) {


                //         is ConverterUtils.toInt(callbackArg_0)
                ConverterUtils.toInt(callbackArg_0);

                dcdcBean.setVoltageSoftStartRate(((int) ConverterUtils.toInt(callbackArg_0)));
            }
        }
    };

    /**
     * Bit 0x1 means the bean was replaced or notified as a whole, and 0x2 means the click handler
     * changed. Bits 0x4 through 0x8000 each stand for one bean field, as listed in
     * onChangeDcdcBean, and 0x10000 requests a full rebind. Starting at -1L keeps every bit set
     * until the constructor's invalidateAll narrows it to 0x10000, which still passes every mask
     * in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the views, clears their binding tags, attaches this binding to the root view and
     * schedules a first full pass. No bean or handler is set here, so that first pass shows values
     * converted from 0 and installs null click listeners.
     */
    public FragmentDcdcSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument reserves one observed-field slot. Slot 0 is the one setDcdcBean
        // registers the bean under and onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Walks the view tree under root and fills an array of 31 entries, indexes 0 to 30, with
        // the tagged views. Each cast below relies on the layout putting a view of the matching
        // type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnReducing = (Button) bindings[30];
        // Clears the tag that was only needed to find this view during mapping; the same step
        // follows every view assigned below.
        this.btnReducing.setTag(null);
        this.btnUsing = (Button) bindings[29];
        this.btnUsing.setTag(null);
        this.llBatteryVolUpperLimit = (LinearLayout) bindings[5];
        this.llBatteryVolUpperLimit.setTag(null);
        this.llBusVolLowerLimit = (LinearLayout) bindings[3];
        this.llBusVolLowerLimit.setTag(null);
        this.llBusVolUpperLimit = (LinearLayout) bindings[1];
        this.llBusVolUpperLimit.setTag(null);
        this.llChargeVolUpperLimit = (LinearLayout) bindings[11];
        this.llChargeVolUpperLimit.setTag(null);
        this.llDischargeProtectLowerLimit = (LinearLayout) bindings[7];
        this.llDischargeProtectLowerLimit.setTag(null);
        this.llDischargeTerminationVol = (LinearLayout) bindings[9];
        this.llDischargeTerminationVol.setTag(null);
        this.llGridOutputVol = (LinearLayout) bindings[19];
        this.llGridOutputVol.setTag(null);
        this.llHighestSoftStart = (LinearLayout) bindings[25];
        this.llHighestSoftStart.setTag(null);
        this.llInputOverProtectValue = (LinearLayout) bindings[15];
        this.llInputOverProtectValue.setTag("");
        this.llLowestSoftStart = (LinearLayout) bindings[27];
        this.llLowestSoftStart.setTag(null);
        this.llOffGridSwitchVol = (LinearLayout) bindings[21];
        this.llOffGridSwitchVol.setTag(null);
        this.llOutputOverProtectValue = (LinearLayout) bindings[17];
        this.llOutputOverProtectValue.setTag(null);
        this.llVolProtectLowerLimit = (LinearLayout) bindings[13];
        this.llVolProtectLowerLimit.setTag(null);
        this.llVolSoftStartRate = (LinearLayout) bindings[23];
        this.llVolSoftStartRate.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvBatteryVolUpperLimit = (TextView) bindings[6];
        this.tvBatteryVolUpperLimit.setTag(null);
        this.tvBusVolLowerLimit = (TextView) bindings[4];
        this.tvBusVolLowerLimit.setTag(null);
        this.tvBusVolUpperLimit = (TextView) bindings[2];
        this.tvBusVolUpperLimit.setTag(null);
        this.tvChargeVolUpperLimit = (TextView) bindings[12];
        this.tvChargeVolUpperLimit.setTag(null);
        this.tvDischargeProtectLowerLimit = (TextView) bindings[8];
        this.tvDischargeProtectLowerLimit.setTag(null);
        this.tvDischargeTerminationVol = (TextView) bindings[10];
        this.tvDischargeTerminationVol.setTag(null);
        this.tvGridOutputVol = (TextView) bindings[20];
        this.tvGridOutputVol.setTag(null);
        this.tvHighestSoftStart = (TextView) bindings[26];
        this.tvHighestSoftStart.setTag(null);
        this.tvInputOverProtectValue = (TextView) bindings[16];
        this.tvInputOverProtectValue.setTag(null);
        this.tvLowestSoftStart = (TextView) bindings[28];
        this.tvLowestSoftStart.setTag(null);
        this.tvOffGridSwitchVol = (TextView) bindings[22];
        this.tvOffGridSwitchVol.setTag(null);
        this.tvOutputOverProtectValue = (TextView) bindings[18];
        this.tvOutputOverProtectValue.setTag(null);
        this.tvVolProtectLowerLimit = (TextView) bindings[14];
        this.tvVolProtectLowerLimit.setTag(null);
        this.tvVolSoftStartRate = (TextView) bindings[24];
        this.tvVolSoftStartRate.setTag(null);
        // Attaches this binding to the root view, so library lookups such as
        // DataBindingUtil.getBinding on that view return this instance.
        setRootTag(root);
        // Forces the first executeBindings to be a full pass. That pass is the only time the text
        // watchers get installed unless invalidateAll is called again.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x10000 alone already passes every mask in
     * executeBindings, so any other pending bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Only schedules the pass; the views change when the library later runs executeBindings,
        // not during this call.
        requestRebind();
    }

    /**
     * Reports true from any setter, bean notification or invalidateAll until the next
     * executeBindings clears the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, which tells the caller this layout has no such variable;
        // nothing is changed in that case.
        boolean variableSet = true;
        if (BR.onClickHandler == variableId) {
            // A value of the wrong type for a known id fails at this cast with ClassCastException
            // before any state changes.
            setOnClickHandler((com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler) variable);
        }
        else if (BR.dcdcBean == variableId) {
            setDcdcBean((DcDcSettingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler without observing it, since only the reference is read. Bit 0x2 makes the
     * next pass repoint both click wrappers; passing null instead removes the listeners from all
     * sixteen clickable views.
     */
    public void setOnClickHandler(@Nullable com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler OnClickHandler) {
        this.mOnClickHandler = OnClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the change under BR.onClickHandler, the same id that
        // setVariable accepts for the handler.
        notifyPropertyChanged(BR.onClickHandler);
        super.requestRebind();
    }
    @Nullable
    public com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler getOnClickHandler() {
        return mOnClickHandler;
    }
    /**
     * updateRegistration moves slot 0 from the previous bean to this one, or just drops it for
     * null, so later field notifications from this bean reach onFieldChange. Bit 0x1 appears in
     * every text mask, so all fourteen text views reload, each showing the value converted from 0
     * when the bean is null.
     */
    public void setDcdcBean(@Nullable DcDcSettingBean DcdcBean) {
        updateRegistration(0, DcdcBean);
        this.mDcdcBean = DcdcBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under BR.dcdcBean, matching setVariable.
        notifyPropertyChanged(BR.dcdcBean);
        super.requestRebind();
    }
    @Nullable
    public DcDcSettingBean getDcdcBean() {
        return mDcdcBean;
    }

    /**
     * Slot 0 is the only observed slot. Returning true tells the base class a rebind is needed,
     * while any other slot, or an unrecognised field id, returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDcdcBean((DcDcSettingBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the bean into one dirty bit, so only the text view showing that
     * property is refreshed. Each branch sets its bit under the lock and reports true.
     */
    private boolean onChangeDcdcBean(DcDcSettingBean DcdcBean, int fieldId) {
        // whole bean
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // highestBusVoltage
        else if (fieldId == BR.highestBusVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // lowestBusVoltage
        else if (fieldId == BR.lowestBusVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // highestBatteryVoltage
        else if (fieldId == BR.highestBatteryVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // lowestDischargeBatteryVoltage
        else if (fieldId == BR.lowestDischargeBatteryVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // batteryTerminationVoltage
        else if (fieldId == BR.batteryTerminationVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // highestChargeBatteryVoltage
        else if (fieldId == BR.highestChargeBatteryVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // lowestBatteryVoltage
        else if (fieldId == BR.lowestBatteryVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // inputOvercurrentProtection
        else if (fieldId == BR.inputOvercurrentProtection) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // outputOvercurrentProtection
        else if (fieldId == BR.outputOvercurrentProtection) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // gridConnectedOutputVoltage
        else if (fieldId == BR.gridConnectedOutputVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // offGridSwitchingVoltage
        else if (fieldId == BR.offGridSwitchingVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // voltageSoftStartRate
        else if (fieldId == BR.voltageSoftStartRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // highestSoftStart
        else if (fieldId == BR.highestSoftStart) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // lowestSoftStart
        else if (fieldId == BR.lowestSoftStart) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // A property of the bean that no view here shows ends up here and schedules no rebind.
        return false;
    }

    /**
     * Applies the pending changes to the views in one pass. Values are first read from the bean
     * and converted to strings only for dirty fields, then the listeners and texts are pushed to
     * the views behind the same masks. Call order is kept by the library, which runs this after a
     * requested rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives while
        // this pass runs sets fresh bits and triggers another pass, instead of being wiped out by
        // a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults matter: a string left null is never shown, because every setText below uses
        // the same mask as the block that computes its string.
        java.lang.String dcdcBeanHighestBatteryVoltageJavaLangString = null;
        int dcdcBeanVoltageSoftStartRate = 0;
        java.lang.String dcdcBeanLowestDischargeBatteryVoltageJavaLangString = null;
        int dcdcBeanLowestBatteryVoltage = 0;
        java.lang.String dcdcBeanVoltageSoftStartRateJavaLangString = null;
        java.lang.String dcdcBeanOutputOvercurrentProtectionJavaLangString = null;
        java.lang.String dcdcBeanLowestSoftStartJavaLangString = null;
        java.lang.String dcdcBeanBatteryTerminationVoltageJavaLangString = null;
        int dcdcBeanBatteryTerminationVoltage = 0;
        int dcdcBeanGridConnectedOutputVoltage = 0;
        // The handler and, further down, the bean are each read once, so the whole pass works on
        // one consistent pair even if a setter runs concurrently.
        com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler onClickHandler = mOnClickHandler;
        int dcdcBeanOutputOvercurrentProtection = 0;
        int dcdcBeanInputOvercurrentProtection = 0;
        java.lang.String dcdcBeanHighestChargeBatteryVoltageJavaLangString = null;
        int dcdcBeanOffGridSwitchingVoltage = 0;
        java.lang.String dcdcBeanLowestBatteryVoltageJavaLangString = null;
        java.lang.String dcdcBeanInputOvercurrentProtectionJavaLangString = null;
        int dcdcBeanHighestSoftStart = 0;
        android.view.View.OnClickListener onClickHandlerOnItemClickAndroidViewViewOnClickListener = null;
        int dcdcBeanHighestChargeBatteryVoltage = 0;
        int dcdcBeanLowestBusVoltage = 0;
        java.lang.String dcdcBeanHighestSoftStartJavaLangString = null;
        java.lang.String dcdcBeanHighestBusVoltageJavaLangString = null;
        android.view.View.OnClickListener onClickHandlerOnDataOperateAndroidViewViewOnClickListener = null;
        int dcdcBeanLowestSoftStart = 0;
        int dcdcBeanLowestDischargeBatteryVoltage = 0;
        int dcdcBeanHighestBusVoltage = 0;
        java.lang.String dcdcBeanOffGridSwitchingVoltageJavaLangString = null;
        DcDcSettingBean dcdcBean = mDcdcBean;
        int dcdcBeanHighestBatteryVoltage = 0;
        java.lang.String dcdcBeanGridConnectedOutputVoltageJavaLangString = null;
        java.lang.String dcdcBeanLowestBusVoltageJavaLangString = null;

        // The mask is 0x10000 (full rebind) | 0x2000 (voltageSoftStartRate) | 0x1 (whole bean).
        // Each block below has this same shape with its own field bit, and the matching setText
        // uses the identical mask.
        if ((dirtyFlags & 0x12001L) != 0) {



                // Without a bean the int stays 0, so the view later receives
                // ConverterUtils.toString(0) rather than keeping its previous text.
                if (dcdcBean != null) {
                    // read dcdcBean.voltageSoftStartRate
                    dcdcBeanVoltageSoftStartRate = dcdcBean.getVoltageSoftStartRate();
                }


                // read ConverterUtils.toString(dcdcBean.voltageSoftStartRate)
                dcdcBeanVoltageSoftStartRateJavaLangString = ConverterUtils.toString(dcdcBeanVoltageSoftStartRate);
        }
        if ((dirtyFlags & 0x18001L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.lowestSoftStart
                    dcdcBeanLowestSoftStart = dcdcBean.getLowestSoftStart();
                }


                // read ConverterUtils.toString(dcdcBean.lowestSoftStart)
                dcdcBeanLowestSoftStartJavaLangString = ConverterUtils.toString(dcdcBeanLowestSoftStart);
        }
        // Example: 0x10201 is a full rebind, inputOvercurrentProtection (0x200) or the whole bean
        // (0x1), and it drives tvInputOverProtectValue.
        if ((dirtyFlags & 0x10201L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.inputOvercurrentProtection
                    dcdcBeanInputOvercurrentProtection = dcdcBean.getInputOvercurrentProtection();
                }


                // read ConverterUtils.toString(dcdcBean.inputOvercurrentProtection)
                dcdcBeanInputOvercurrentProtectionJavaLangString = ConverterUtils.toString(dcdcBeanInputOvercurrentProtection);
        }
        if ((dirtyFlags & 0x10101L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.lowestBatteryVoltage
                    dcdcBeanLowestBatteryVoltage = dcdcBean.getLowestBatteryVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.lowestBatteryVoltage)
                dcdcBeanLowestBatteryVoltageJavaLangString = ConverterUtils.toString(dcdcBeanLowestBatteryVoltage);
        }
        // Example: 0x10009 is a full rebind, lowestBusVoltage (0x8) or the whole bean, and it
        // drives tvBusVolLowerLimit.
        if ((dirtyFlags & 0x10009L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.lowestBusVoltage
                    dcdcBeanLowestBusVoltage = dcdcBean.getLowestBusVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.lowestBusVoltage)
                dcdcBeanLowestBusVoltageJavaLangString = ConverterUtils.toString(dcdcBeanLowestBusVoltage);
        }
        if ((dirtyFlags & 0x10005L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.highestBusVoltage
                    dcdcBeanHighestBusVoltage = dcdcBean.getHighestBusVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.highestBusVoltage)
                dcdcBeanHighestBusVoltageJavaLangString = ConverterUtils.toString(dcdcBeanHighestBusVoltage);
        }
        if ((dirtyFlags & 0x10011L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.highestBatteryVoltage
                    dcdcBeanHighestBatteryVoltage = dcdcBean.getHighestBatteryVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.highestBatteryVoltage)
                dcdcBeanHighestBatteryVoltageJavaLangString = ConverterUtils.toString(dcdcBeanHighestBatteryVoltage);
        }
        if ((dirtyFlags & 0x10401L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.outputOvercurrentProtection
                    dcdcBeanOutputOvercurrentProtection = dcdcBean.getOutputOvercurrentProtection();
                }


                // read ConverterUtils.toString(dcdcBean.outputOvercurrentProtection)
                dcdcBeanOutputOvercurrentProtectionJavaLangString = ConverterUtils.toString(dcdcBeanOutputOvercurrentProtection);
        }
        if ((dirtyFlags & 0x14001L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.highestSoftStart
                    dcdcBeanHighestSoftStart = dcdcBean.getHighestSoftStart();
                }


                // read ConverterUtils.toString(dcdcBean.highestSoftStart)
                dcdcBeanHighestSoftStartJavaLangString = ConverterUtils.toString(dcdcBeanHighestSoftStart);
        }
        if ((dirtyFlags & 0x10041L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.batteryTerminationVoltage
                    dcdcBeanBatteryTerminationVoltage = dcdcBean.getBatteryTerminationVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.batteryTerminationVoltage)
                dcdcBeanBatteryTerminationVoltageJavaLangString = ConverterUtils.toString(dcdcBeanBatteryTerminationVoltage);
        }
        if ((dirtyFlags & 0x10081L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.highestChargeBatteryVoltage
                    dcdcBeanHighestChargeBatteryVoltage = dcdcBean.getHighestChargeBatteryVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.highestChargeBatteryVoltage)
                dcdcBeanHighestChargeBatteryVoltageJavaLangString = ConverterUtils.toString(dcdcBeanHighestChargeBatteryVoltage);
        }
        if ((dirtyFlags & 0x10021L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.lowestDischargeBatteryVoltage
                    dcdcBeanLowestDischargeBatteryVoltage = dcdcBean.getLowestDischargeBatteryVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.lowestDischargeBatteryVoltage)
                dcdcBeanLowestDischargeBatteryVoltageJavaLangString = ConverterUtils.toString(dcdcBeanLowestDischargeBatteryVoltage);
        }
        if ((dirtyFlags & 0x10801L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.gridConnectedOutputVoltage
                    dcdcBeanGridConnectedOutputVoltage = dcdcBean.getGridConnectedOutputVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.gridConnectedOutputVoltage)
                dcdcBeanGridConnectedOutputVoltageJavaLangString = ConverterUtils.toString(dcdcBeanGridConnectedOutputVoltage);
        }
        if ((dirtyFlags & 0x11001L) != 0) {



                if (dcdcBean != null) {
                    // read dcdcBean.offGridSwitchingVoltage
                    dcdcBeanOffGridSwitchingVoltage = dcdcBean.getOffGridSwitchingVoltage();
                }


                // read ConverterUtils.toString(dcdcBean.offGridSwitchingVoltage)
                dcdcBeanOffGridSwitchingVoltageJavaLangString = ConverterUtils.toString(dcdcBeanOffGridSwitchingVoltage);
        }
        // The handler section runs on 0x2 from setOnClickHandler or on a full rebind; bean changes
        // alone never touch the click listeners.
        if ((dirtyFlags & 0x10002L) != 0) {

            // read onClickHandler != null
            if (onClickHandler != null) {
                OnClickListenerImpl itemClickImpl;
                // Created only on the first need. After that, the same object is repointed by
                // setValue, so views already holding it follow the new handler.
                if (mOnClickHandlerOnItemClickAndroidViewViewOnClickListener == null) {
                    itemClickImpl = new OnClickListenerImpl();
                    mOnClickHandlerOnItemClickAndroidViewViewOnClickListener = itemClickImpl;
                }
                else {
                    itemClickImpl = mOnClickHandlerOnItemClickAndroidViewViewOnClickListener;
                }
                // setValue returns the wrapper itself here, because the handler has just been
                // checked to be non-null.
                onClickHandlerOnItemClickAndroidViewViewOnClickListener = itemClickImpl.setValue(onClickHandler);

                OnClickListenerImpl1 dataOperateImpl;
                if (mOnClickHandlerOnDataOperateAndroidViewViewOnClickListener == null) {
                    dataOperateImpl = new OnClickListenerImpl1();
                    mOnClickHandlerOnDataOperateAndroidViewViewOnClickListener = dataOperateImpl;
                }
                else {
                    dataOperateImpl = mOnClickHandlerOnDataOperateAndroidViewViewOnClickListener;
                }
                // Same pattern for the button wrapper; both wrappers end up pointing at the same
                // handler instance.
                onClickHandlerOnDataOperateAndroidViewViewOnClickListener = dataOperateImpl.setValue(onClickHandler);
            }
        }
        // Repeats the mask above so that listeners are applied to the views only when they were
        // recomputed in this pass.
        if ((dirtyFlags & 0x10002L) != 0) {

            // Both buttons share the onDataOperate wrapper, so the handler receives the clicked
            // Button and has to branch on it.
            this.btnReducing.setOnClickListener(onClickHandlerOnDataOperateAndroidViewViewOnClickListener);
            this.btnUsing.setOnClickListener(onClickHandlerOnDataOperateAndroidViewViewOnClickListener);
            // All fourteen rows share the onItemClick wrapper and pass their own LinearLayout as
            // the argument.
            this.llBatteryVolUpperLimit.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llBusVolLowerLimit.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llBusVolUpperLimit.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llChargeVolUpperLimit.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llDischargeProtectLowerLimit.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llDischargeTerminationVol.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llGridOutputVol.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llHighestSoftStart.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llInputOverProtectValue.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llLowestSoftStart.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llOffGridSwitchVol.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llOutputOverProtectValue.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llVolProtectLowerLimit.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
            this.llVolSoftStartRate.setOnClickListener(onClickHandlerOnItemClickAndroidViewViewOnClickListener);
        }
        // tvBatteryVolUpperLimit is the only text set before the watchers exist, so on the first
        // pass its initial text cannot reach the inverse listener. The other thirteen are set
        // after the watchers are in place, so their first text change can already write back to
        // the bean.
        if ((dirtyFlags & 0x10011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryVolUpperLimit, dcdcBeanHighestBatteryVoltageJavaLangString);
        }
        // Runs only on a full rebind, so watchers are attached at construction and after
        // invalidateAll, not on every bean swap. The three null callbacks leave the inverse
        // listener as the only hook, and setTextWatcher replaces any watcher it set on that view
        // before.
        if ((dirtyFlags & 0x10000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBatteryVolUpperLimit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, batteryVolUpperLimitAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBusVolLowerLimit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, busVolLowerLimitAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBusVolUpperLimit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, busVolUpperLimitAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvChargeVolUpperLimit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, chargeVolUpperLimitAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDischargeProtectLowerLimit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dischargeProtectLowerLimitAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDischargeTerminationVol, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dischargeTerminationVolAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGridOutputVol, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, gridOutputVolAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvHighestSoftStart, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, highestSoftStartAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputOverProtectValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputOverProtectValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLowestSoftStart, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lowestSoftStartAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOffGridSwitchVol, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, offGridSwitchVolAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOutputOverProtectValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, outputOverProtectValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvVolProtectLowerLimit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, volProtectLowerLimitAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvVolSoftStartRate, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, volSoftStartRateAttrChanged);
        }
        // tvBusVolLowerLimit shows lowestBusVoltage and refreshes on bit 0x8.
        if ((dirtyFlags & 0x10009L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusVolLowerLimit, dcdcBeanLowestBusVoltageJavaLangString);
        }
        // tvBusVolUpperLimit shows highestBusVoltage and refreshes on bit 0x4.
        if ((dirtyFlags & 0x10005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusVolUpperLimit, dcdcBeanHighestBusVoltageJavaLangString);
        }
            // tvChargeVolUpperLimit shows highestChargeBatteryVoltage and refreshes on bit 0x80.
            if ((dirtyFlags & 0x10081L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeVolUpperLimit, dcdcBeanHighestChargeBatteryVoltageJavaLangString);
            }
            // tvDischargeProtectLowerLimit shows lowestDischargeBatteryVoltage and refreshes on
            // bit 0x20.
            if ((dirtyFlags & 0x10021L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDischargeProtectLowerLimit, dcdcBeanLowestDischargeBatteryVoltageJavaLangString);
            }
            // tvDischargeTerminationVol shows batteryTerminationVoltage and refreshes on bit 0x40.
            if ((dirtyFlags & 0x10041L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDischargeTerminationVol, dcdcBeanBatteryTerminationVoltageJavaLangString);
            }
            // tvGridOutputVol shows gridConnectedOutputVoltage and refreshes on bit 0x800.
            if ((dirtyFlags & 0x10801L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridOutputVol, dcdcBeanGridConnectedOutputVoltageJavaLangString);
            }
            // tvHighestSoftStart shows highestSoftStart and refreshes on bit 0x4000.
            if ((dirtyFlags & 0x14001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighestSoftStart, dcdcBeanHighestSoftStartJavaLangString);
            }
            // tvInputOverProtectValue shows inputOvercurrentProtection and refreshes on bit 0x200.
            if ((dirtyFlags & 0x10201L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputOverProtectValue, dcdcBeanInputOvercurrentProtectionJavaLangString);
            }
            // tvLowestSoftStart shows lowestSoftStart and refreshes on bit 0x8000.
            if ((dirtyFlags & 0x18001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLowestSoftStart, dcdcBeanLowestSoftStartJavaLangString);
            }
            // tvOffGridSwitchVol shows offGridSwitchingVoltage and refreshes on bit 0x1000.
            if ((dirtyFlags & 0x11001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOffGridSwitchVol, dcdcBeanOffGridSwitchingVoltageJavaLangString);
            }
            // tvOutputOverProtectValue shows outputOvercurrentProtection and refreshes on bit
            // 0x400.
            if ((dirtyFlags & 0x10401L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutputOverProtectValue, dcdcBeanOutputOvercurrentProtectionJavaLangString);
            }
            // tvVolProtectLowerLimit shows lowestBatteryVoltage and refreshes on bit 0x100, the
            // same field its inverse listener writes.
            if ((dirtyFlags & 0x10101L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVolProtectLowerLimit, dcdcBeanLowestBatteryVoltageJavaLangString);
            }
            // tvVolSoftStartRate shows voltageSoftStartRate and refreshes on bit 0x2000, closing
            // the last of the fourteen text mappings.
            if ((dirtyFlags & 0x12001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVolSoftStartRate, dcdcBeanVoltageSoftStartRateJavaLangString);
            }
    }

    /**
     * Uses the process-wide default DataBindingComponent, which is what a fragment normally wants
     * when it has no custom adapters.
     */
    @NonNull
    public static FragmentDcdcSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fragment_dcdc_setting and builds the binding. The parent supplies
     * layout params, and attachToRoot decides whether the new view is added to it.
     */
    @NonNull
    public static FragmentDcdcSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDcdcSettingBinding>inflate(inflater, R.layout.fragment_dcdc_setting, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root view gets no layout params from a container until the
     * caller adds it somewhere.
     */
    @NonNull
    public static FragmentDcdcSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDcdcSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind, so the layout tag check there applies to
        // this path too.
        return bind(inflater.inflate(R.layout.fragment_dcdc_setting, null, false), bindingComponent);
    }
    /**
     * For a view inflated elsewhere from this layout; it uses the default component.
     */
    @NonNull
    public static FragmentDcdcSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDcdcSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the tag that the data binding library puts on this layout's
        // root. Any other view makes this throw instead of producing a binding with wrongly typed
        // fields.
        if (!"layout/fragment_dcdc_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDcdcSettingBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The handler the buttons forward to. executeBindings only calls setValue with a non-null
         * handler, so it is set whenever this wrapper sits on a view.
         */
        private com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler value;
        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * clear the listener instead of installing a wrapper with nothing to call.
         */
        public OnClickListenerImpl1 setValue(com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, so onDataOperate can tell btnReducing from
            // btnUsing.
            this.value.onDataOperate(arg0);
        }
    }
    /**
     * Row-click counterpart of OnClickListenerImpl1, with the same setValue contract, used on all
     * fourteen LinearLayout rows.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler value;
        public OnClickListenerImpl setValue(com.norretor.echarge.ui.fragment.DCDCSettingFragment.OnClickHandler value) {
            this.value = value;
            // As in the button wrapper, a null handler yields null, which lets executeBindings
            // hand the result directly to the rows' setOnClickListener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked LinearLayout to onItemClick, so the handler can decide which
            // setting row was tapped.
            this.value.onItemClick(arg0);
        }
    }
}

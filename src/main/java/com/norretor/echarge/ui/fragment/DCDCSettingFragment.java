/*
 * Shows the DC/DC configuration of one station and storage cabinet, lets the user edit single
 * values in a bottom sheet, and posts the configuration back to the server. getInstance stores the
 * two numbers in the arguments. onViewCreated reads them and then fetches the configuration, whose
 * first entry becomes the bound bean. Tapping a row opens the sheet with that row's name and
 * value, and tvItemValue remembers the row so the sheet's save button can write the new number
 * into it. The use button posts every field of the current bean.
 */
package com.norretor.echarge.ui.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseFragment;
import com.norretor.echarge.databinding.FragmentDcdcSettingBinding;
import com.norretor.echarge.entity.DcDcSettingBean;
import com.norretor.echarge.entity.request.DcDcSettingRequest;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.utils.ToastUtils;

import java.util.List;

public class DCDCSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; the fetch callback and the save handler both use it, so both need the
     * view to exist already.
     */
    FragmentDcdcSettingBinding binding;
    private int ChStationNumber;
    private int StorageCabinetNumber;
    /**
     * Starts as a new empty bean, so a save before any fetch succeeds sends its default field
     * values; a successful fetch replaces it with the server's first entry.
     */
    private DcDcSettingBean dcdcBean = new DcDcSettingBean();
    private DcDcSettingBean oldBean;

    public static DCDCSettingFragment getInstance(int ChStationNumber, int StorageCabinetNumber) {
        DCDCSettingFragment instance = new DCDCSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_STATION_ID", ChStationNumber);
        bundle.putInt("KEY_CABINET_ID", StorageCabinetNumber);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dcdc_setting, container, false);
        // The layout's click expressions call onItemClick and onDataOperate on this handler
        // object.
        binding.setOnClickHandler(new OnClickHandler());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the fetch, because the request is built from the two numbers it reads.
        obtainParams();
        requestDcDcConfig();
    }

    private void obtainParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives -1; with no arguments at all, both fields keep their initial 0.
            ChStationNumber = bundle.getInt("KEY_STATION_ID", -1);
            StorageCabinetNumber = bundle.getInt("KEY_CABINET_ID", -1);
        }
    }

    public class OnClickHandler {

        /**
         * Expects each row to be a LinearLayout whose first child is the name label and whose
         * second child is the value label; any other layout fails the casts.
         */
        public void onItemClick(View view) {
            LinearLayout itemView = (LinearLayout) view;
            TextView tvItemName = (TextView) itemView.getChildAt(0);
            String itemName = tvItemName.getText().toString();
            // Kept in a fragment field so that onClick can update this same row after the sheet's
            // save.
            tvItemValue = (TextView) itemView.getChildAt(1);
            String itemValue = tvItemValue.getText().toString();
            showDialog(itemName, itemValue);
        }

        public void onDataOperate(View view) {
            switch (view.getId()) {
                case R.id.btnUsing:
                    toSaveData();
                    break;
                case R.id.btnReducing:
                    ToastUtils.showShort("还原");
                    break;
            }
        }
    }

    private void requestDcDcConfig() {
        ECabinetMsgListRequest conditionRequest = new ECabinetMsgListRequest.Builder()
                .ChStationNumber(ChStationNumber)
                .StorageCabinetNumber(StorageCabinetNumber)
                .build();

        AppApiHelper.getAppApiHelper().getDcDcConfig(conditionRequest,
                new ParsedRequestListener<BaseResponse<List<DcDcSettingBean>>>() {

                    @Override
                    public void onResponse(BaseResponse<List<DcDcSettingBean>> response) {
                        // Only a matching result id counts as success; any other id is dropped
                        // with no message.
                        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                            List<DcDcSettingBean> dataList = response.getRedata();
                            // An empty list leaves the current bean and the views as they are.
                            if (dataList.size() == 0) return;
                            showDcDcConfigSuccess(dataList.get(0));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        ToastUtils.showShort("获取DC/DC配置失败");
                    }
                });
    }

    private void showDcDcConfigSuccess(DcDcSettingBean dcDcSettingBean) {
        dcdcBean = dcDcSettingBean;
        binding.setDcdcBean(dcdcBean);
        // Asks the binding to re-evaluate its expressions, so the views show the values of the new
        // bean.
        binding.notifyChange();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCompleteCancel:
                ToastUtils.showShort("取消");
                sheetDialog.dismiss();
                break;
            case R.id.tvCompleteSave:
                ToastUtils.showShort("保存");
                // Text such as "12" parses; an empty field or "1.5" takes the catch path below.
                int newItemValue;
                try {
                    newItemValue = Integer.parseInt(etCompleteValue.getText().toString());
                } catch (NumberFormatException e) {
                    // the field is empty or not a whole number: the sheet stays open
                    return;
                }
                // The new number is written into the tapped row's TextView.
                tvItemValue.setText(String.valueOf(newItemValue));
                binding.notifyChange();
                // Dismissing fires the listener set in showDialog, which clears sheetDialog.
                sheetDialog.dismiss();
                break;
        }
    }

    private void toSaveData() {

        // Every field is taken from dcdcBean, which is the last bean received from the server or
        // the initial empty one.
        DcDcSettingRequest conditionRequest = new DcDcSettingRequest.Builder()
                .BatteryTerminationVoltage(dcdcBean.getBatteryTerminationVoltage())
                .ChStationNumber(dcdcBean.getChStationNumber())
                .GridConnectedOutputVoltage(dcdcBean.getGridConnectedOutputVoltage())
                .HighestBatteryVoltage(dcdcBean.getHighestBatteryVoltage())
                .HighestBusVoltage(dcdcBean.getHighestBusVoltage())
                .HighestChargeBatteryVoltage(dcdcBean.getHighestChargeBatteryVoltage())
                .HighestSoftStart(dcdcBean.getHighestSoftStart())
                .InputOvercurrentProtection(dcdcBean.getInputOvercurrentProtection())
                .LowestBatteryVoltage(dcdcBean.getLowestBatteryVoltage())
                .LowestBusVoltage(dcdcBean.getLowestBusVoltage())
                .LowestDischargeBatteryVoltage(dcdcBean.getLowestDischargeBatteryVoltage())
                .LowestSoftStart(dcdcBean.getLowestSoftStart())
                .OffGridSwitchingVoltage(dcdcBean.getOffGridSwitchingVoltage())
                .OutputOvercurrentProtection(dcdcBean.getOutputOvercurrentProtection())
                .StorageCabinetNumber(dcdcBean.getStorageCabinetNumber())
                .VoltageSoftStartRate(dcdcBean.getVoltageSoftStartRate())
                .build();

        AppApiHelper.getAppApiHelper().setDcDcConfig(conditionRequest,
                new ParsedRequestListener<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        // The server's message is shown whether or not the id signals success.
                        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                            ToastUtils.showShort(response.getRedata());
                        } else
                            ToastUtils.showShort(response.getRedata());
                    }

                    @Override
                    public void onError(ANError anError) {
                        ToastUtils.showShort("设置失败");
                    }
                });
    }

    /**
     * Views of the sheet being shown; each call to showDialog replaces them with the views of a
     * newly inflated layout.
     */
    TextView tvCompleteItemName;
    TextView tvCompleteCancel;
    TextView tvCompleteSave;
    EditText etCompleteValue;
    TextView tvItemValue;

    BottomSheetDialog sheetDialog;

    /**
     * Inflates a new sheet layout on each call, fills it with the tapped row's name and value, and
     * routes both buttons to this fragment's onClick.
     */
    private void showDialog(String itemName, String itemValue) {
        View view = getLayoutInflater().inflate(R.layout.dialog_complete_value, null);
        tvCompleteItemName = view.findViewById(R.id.tvCompleteItemName);
        etCompleteValue = view.findViewById(R.id.etCompleteValue);
        tvCompleteCancel = view.findViewById(R.id.tvCompleteCancel);
        tvCompleteSave = view.findViewById(R.id.tvCompleteSave);

        tvCompleteItemName.setText(itemName);
        etCompleteValue.setText(itemValue);

        tvCompleteCancel.setOnClickListener(this);
        tvCompleteSave.setOnClickListener(this);

        // A dialog is built only when none exists. Because dismissal sets the field back to null,
        // the next call builds a new dialog around the newly inflated view.
        if (sheetDialog == null) {
            sheetDialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
            sheetDialog.setContentView(view);
        }
        sheetDialog.show();
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sheetDialog = null;
            }
        });
        Window window = sheetDialog.getWindow();
        // Resizes the window for the keyboard and asks for the keyboard to be shown while the
        // sheet is open, so the value field stays in view.
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}

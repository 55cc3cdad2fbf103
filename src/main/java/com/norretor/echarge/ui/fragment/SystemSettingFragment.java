/*
 * Shows and edits a charging cabinet's system configuration. getInstance packs the station and
 * cabinet numbers into the arguments, and onViewCreated reads them back through obtainParams
 * before requestSystemConfig uses them, so the read must come before the fetch. The first bean of
 * a successful response fills four text views. Tapping the highest-bus-voltage row opens a bottom
 * sheet whose save button copies the typed text into tvHighestBusVol. The using button parses that
 * text and sends it, with the two numbers, as the new setting.
 */
package com.norretor.echarge.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseFragment;
import com.norretor.echarge.entity.SystemSettingBean;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.request.SystemSettingRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.utils.ToastUtils;

import java.util.List;

/**
 * description:系统设置
 */

public class SystemSettingFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.tvIPAddress)
    TextView tvIPAddress;
    @BindView(R.id.tvBatteryCapacity)
    TextView tvBatteryCapacity;
    @BindView(R.id.tvCurrentRating)
    TextView tvCurrentRating;
    @BindView(R.id.tvHighestBusVol)
    TextView tvHighestBusVol;
    @BindView(R.id.btnUsing)
    Button btnUsing;
    @BindView(R.id.btnReducing)
    Button btnReducing;
    @BindView(R.id.llHighestBusVol)
    LinearLayout llHighestBusVol;

    View rootView;
    Unbinder unbinder;
    BottomSheetDialog sheetDialog;
    EditText etCompleteValue;

    /**
     * Filled by obtainParams: they stay 0 when there are no arguments at all and become -1 when a
     * key is missing.
     */
    private int ChStationNumber;//充电站编号
    private int StorageCabinetNumber;//箱柜号

    /**
     * These keys must match the ones obtainParams reads; for example getInstance(3, 7) later
     * yields ChStationNumber 3 and StorageCabinetNumber 7.
     */
    public static SystemSettingFragment getInstance(int ChStationNumber,int StorageCabinetNumber){
        SystemSettingFragment fragment = new SystemSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_STATION_ID",ChStationNumber);
        bundle.putInt("KEY_CABINET_ID",StorageCabinetNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused on later calls, so a fragment coming
        // back from the back stack rebinds the same views instead of inflating them again.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_system_setting,null,false);
        }
        // Binding runs on every call, and the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: requestSystemConfig builds its request from the fields that obtainParams
        // sets.
        obtainParams();
        requestSystemConfig();
    }

    private void obtainParams(){
        Bundle bundle = getArguments();
        if(bundle != null){
            ChStationNumber = bundle.getInt("KEY_STATION_ID",-1);
            StorageCabinetNumber = bundle.getInt("KEY_CABINET_ID",-1);
        }
    }

    private void requestSystemConfig(){
        ECabinetMsgListRequest request = new ECabinetMsgListRequest.Builder()
                .ChStationNumber(ChStationNumber)
                .StorageCabinetNumber(StorageCabinetNumber)
                .build();
        AppApiHelper.getAppApiHelper().getSystemConfig(request,new ParsedRequestListener<BaseResponse<List<SystemSettingBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<SystemSettingBean>> response) {
                // Only a success reid leads to display; any other reid is dropped without a
                // message, while transport failures go to onError.
                if(ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())){
                    List<SystemSettingBean> list = response.getRedata();
                    // An empty list leaves the views as laid out, and when several beans come back
                    // only the first is shown.
                    if(list.size() == 0){
                        return;
                    }
                    SystemSettingBean bean = list.get(0);
                    showSystemConfigSuccess(bean);
                }
            }

            @Override
            public void onError(ANError anError) {
                ToastUtils.showShort("获取系统配置失败");
            }
        });
    }

    private void showSystemConfigSuccess(SystemSettingBean bean){
        // After onDestroyView the views are unbound and nothing is shown.
        if (getView() == null) return;
        tvIPAddress.setText(bean.getIp());
        // String.valueOf keeps a numeric value from being read by setText as a string resource id.
        tvBatteryCapacity.setText(String.valueOf(bean.getBatteryCapacity()));
        tvCurrentRating.setText(String.valueOf(bean.getCurrentRating()));
        tvHighestBusVol.setText(String.valueOf(bean.getHighestBusVoltage()));
    }

    @OnClick({R.id.llHighestBusVol, R.id.btnReducing, R.id.btnUsing})
    public void onItemClick(View view){
        // Each id in the @OnClick list has a case here; btnReducing only shows a toast.
        switch (view.getId()){
            case R.id.btnReducing:
                ToastUtils.showShort("还原");
                break;
            case R.id.btnUsing:
                toSaveData();
                break;
            case R.id.llHighestBusVol:
                // This assumes the row's first child is its label TextView, held as String.
                LinearLayout linearLayout = (LinearLayout) view;
                TextView tvItemName = (TextView) linearLayout.getChildAt(0);
                String name = (String) tvItemName.getText();
                // The dialog is prefilled with the text currently shown, so an earlier edit that
                // was saved but not yet sent reappears.
                String value = tvHighestBusVol.getText().toString();
                showSettingDialog(name,value);
                break;
        }
    }

    private void toSaveData(){
        // The value sent is whatever tvHighestBusVol shows, either the server value or the last
        // text saved from the dialog; for example "380" sends 380, while "38.5" or empty text
        // stops with a toast before any request is made.
        String changeValue = tvHighestBusVol.getText().toString();
        int highestBusVoltage;
        try {
            highestBusVoltage = Integer.parseInt(changeValue);
        } catch (NumberFormatException e) {
            // the value entered in the dialog is not a number
            ToastUtils.showShort("请输入整数");
            return;
        }
        SystemSettingRequest request = new SystemSettingRequest.Builder()
                .ChStationNumber(ChStationNumber)
                .StorageCabinetNumber(StorageCabinetNumber)
                .HighestBusVoltage(highestBusVoltage)
                .build();
        AppApiHelper.getAppApiHelper().setSystemConfig(request,new ParsedRequestListener<BaseResponse<String>>() {
            @Override
            public void onResponse(BaseResponse<String> response) {
                // Both branches show redata, so the server's own text is the message in either
                // case.
                if(ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())){
                    ToastUtils.showShort(response.getRedata());
                }else {
                    ToastUtils.showShort(response.getRedata());
                }
            }

            @Override
            public void onError(ANError anError) {
                ToastUtils.showShort("设置失败");
            }
        });
    }

    private void showSettingDialog(String name,String value){
        // A new content view is inflated on each call, and its cancel and save views report to
        // this fragment's onClick.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_complete_value,null);
        TextView tvCompleteItemName = dialogView.findViewById(R.id.tvCompleteItemName);
        etCompleteValue = dialogView.findViewById(R.id.etCompleteValue);
        TextView tvCompleteCancel = dialogView.findViewById(R.id.tvCompleteCancel);
        TextView tvCompleteSave = dialogView.findViewById(R.id.tvCompleteSave);
        tvCompleteItemName.setText(name);
        etCompleteValue.setText(value);
        tvCompleteCancel.setOnClickListener(this);
        tvCompleteSave.setOnClickListener(this);

        // A dialog is built only when none is held. The dismiss listener below clears the field,
        // so after a dismiss the next call builds a new dialog around the freshly inflated view.
        if(sheetDialog == null){
            sheetDialog = new BottomSheetDialog(getActivity(),R.style.SheetDialog);
            sheetDialog.setContentView(dialogView);
        }
        sheetDialog.show();
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sheetDialog = null;
            }
        });

        // The keyboard is forced open and the window resized so the edit field stays visible above
        // it.
        Window window = sheetDialog.getWindow();
        if(window != null){
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onCreateView never ran.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        // Only showSettingDialog registers this listener, so these ids come from the dialog view;
        // both cases end in a dismiss, which clears sheetDialog through its listener.
        switch (v.getId()){
            case R.id.tvCompleteCancel:
                sheetDialog.dismiss();
                break;
            case R.id.tvCompleteSave:
                // Saving only updates the text view; nothing is sent until btnUsing runs
                // toSaveData.
                tvHighestBusVol.setText(etCompleteValue.getText());
                sheetDialog.dismiss();
                break;
        }
    }
}

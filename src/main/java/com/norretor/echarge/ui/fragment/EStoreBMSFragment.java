/*
 * Shows one storage cabinet's battery management data as a grid of text fields. getInstance puts
 * the station and cabinet ids into the arguments, and onCreate reads them. onCreateView inflates
 * the layout once and binds the annotated TextViews through ButterKnife, and onViewCreated then
 * sends the request. showBMSSuccess writes the asynchronous result into the bound views, and an
 * error is reported with a toast. onDestroyView releases the bindings, so the view fields stay
 * null until the next onCreateView.
 */
package com.norretor.echarge.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseFragment;
import com.norretor.echarge.entity.ECabinetBMSBean;
import com.norretor.echarge.entity.request.ECabinetBMSRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.utils.ToastUtils;

public class EStoreBMSFragment extends BaseFragment {
    private Unbinder unbinder;
    /**
     * Kept when the view is destroyed, so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    private int stationId;
    private int cabinetId;

    public static EStoreBMSFragment getInstance(int stationId,int cabinetId){
        EStoreBMSFragment fragment = new EStoreBMSFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_STATION_ID",stationId);
        bundle.putInt("KEY_CABINET_ID",cabinetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments in onCreate makes the ids available before any view exists.
        obtainParams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment's view is created again, the cached view is returned still showing the
        // text from its last response, and it is bound again.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_estore_bms, container, false);
        }
        // Binding runs on every call because onDestroyView unbinds, which sets the view fields to
        // null.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new request goes out each time the view is created, including when the cached view is
        // reused.
        requestBmsInfo();
    }

    private void obtainParams(){
        Bundle bundle = getArguments();
        if (bundle != null){
            // A missing key falls back to 0.
            stationId = bundle.getInt("KEY_STATION_ID",0);
            cabinetId = bundle.getInt("KEY_CABINET_ID",0);
        }
    }
    private void requestBmsInfo(){
        // The station id is sent as a string, while the cabinet id stays an int.
        ECabinetBMSRequest requestBody = new ECabinetBMSRequest.Builder()
                .ChStationNumber(String.valueOf(stationId))
                .StorageCabinetNumber(cabinetId)
                .build();
        AppApiHelper.getAppApiHelper().getCabinetBMSInfo(requestBody, new ParsedRequestListener<BaseResponse<ECabinetBMSBean>>() {
            @Override
            public void onResponse(BaseResponse<ECabinetBMSBean> response) {
                showBMSSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                showBMSError(anError);
            }
        });
    }
    /**
     * Filled by EStoreBMSFragment_ViewBinding when ButterKnife.bind runs, and set back to null by
     * unbind; they are package-private so that class can assign them.
     */
    @BindView(R.id.tvWorkingState)
    TextView tvWorkingState;
    @BindView(R.id.tvRechargeCurrent)
    TextView tvRechargeCurrent;
    @BindView(R.id.tvDischargeCurrent)
    TextView tvDischargeCurrent;
    @BindView(R.id.tvControlRequest)
    TextView tvControlRequest;
    @BindView(R.id.tvCurrentState)
    TextView tvCurrentState;
    @BindView(R.id.tvAlarmState)
    TextView tvAlarmState;
    @BindView(R.id.tvAvgVol)
    TextView tvAvgVol;
    @BindView(R.id.tvBMSAvgSOC)
    TextView tvBMSAvgSOC;
    @BindView(R.id.tvTotalCurrent)
    TextView tvTotalCurrent;
    @BindView(R.id.tvNumOfBMU)
    TextView tvNumOfBMU;
    @BindView(R.id.tvCoreVolMax)
    TextView tvCoreVolMax;
    @BindView(R.id.tvCoreVolMin)
    TextView tvCoreVolMin;
    @BindView(R.id.tvCoreVolAvg)
    TextView tvCoreVolAvg;
    @BindView(R.id.tvCoreVolMaxPackPos)
    TextView tvCoreVolMaxPackPos;
    @BindView(R.id.tvCoreVolMinPackPos)
    TextView tvCoreVolMinPackPos;
    @BindView(R.id.tvCoreVolMaxPos)
    TextView tvCoreVolMaxPos;
    @BindView(R.id.tvCoreVolMinPos)
    TextView tvCoreVolMinPos;
    @BindView(R.id.tvCoreTempMax)
    TextView tvCoreTempMax;
    @BindView(R.id.tvCoreTempMin)
    TextView tvCoreTempMin;
    @BindView(R.id.tvCoreTempAvg)
    TextView tvCoreTempAvg;
    @BindView(R.id.tvCoreTempMaxPackPos)
    TextView tvCoreTempMaxPackPos;
    @BindView(R.id.tvCoreTempMinPackPos)
    TextView tvCoreTempMinPackPos;
    @BindView(R.id.tvCoreTempMaxPos)
    TextView tvCoreTempMaxPos;
    @BindView(R.id.tvCoreTempMinPos)
    TextView tvCoreTempMinPos;


    private void showBMSSuccess(BaseResponse<ECabinetBMSBean> response){
        // A null response, or a response whose redata is null, leaves the views showing their
        // previous text. After onDestroyView the views are unbound and nothing is shown.
        if (response == null || getView() == null){
            return;
        }
        if (response.getRedata() != null){
            ECabinetBMSBean bmsBean = response.getRedata();

            tvWorkingState.setText(bmsBean.getBMSWorkingStatus());
            // %s prints whatever the getter returns, followed by the unit, so a null value appears
            // as the text null before the unit.
            tvDischargeCurrent.setText(String.format("%sA",bmsBean.getAllowsDischargeCurrent()));
            tvRechargeCurrent.setText(String.format("%sA",bmsBean.getAllowsChargingCurrent()));
            tvControlRequest.setText(bmsBean.getBMSWorkControl());
            tvCurrentState.setText(bmsBean.getBMSChargeDischargeStatus());
            tvAlarmState.setText(bmsBean.getBMSAlarmStatus());
            tvAvgVol.setText(String.format("%sV",bmsBean.getBMSAverageVoltage()));
            // %% writes a literal percent sign, so an average SOC of 85 shows as 85%.
            tvBMSAvgSOC.setText(String.format("%s%%",bmsBean.getBMSAverageSOC()));
            tvTotalCurrent.setText(String.format("%sA",bmsBean.getBMSTotalCurrent()));
            // %d needs an integer value from the getter; any other type throws
            // IllegalFormatConversionException.
            tvNumOfBMU.setText(String.format("%d个",bmsBean.getNumberOfBMU()));
            tvCoreVolMax.setText(String.format("%sV",bmsBean.getCoreVoltageMax()));
            tvCoreVolMin.setText(String.format("%sV",bmsBean.getCoreVoltageMin()));
            tvCoreVolAvg.setText(String.format("%sV",bmsBean.getCoreVoltageAverage()));
            tvCoreVolMaxPackPos.setText(String.format("%d",bmsBean.getCoreVoltageMaxPACKPosition()));
            tvCoreVolMinPackPos.setText(String.format("%d",bmsBean.getCoreVoltageMinPACKPosition()));
            tvCoreVolMaxPos.setText(String.format("%d",bmsBean.getCoreVoltageMaxPosition()));
            tvCoreVolMinPos.setText(String.format("%d",bmsBean.getCoreVoltageMinPosition()));
            tvCoreTempMax.setText(String.format("%s℃",bmsBean.getPackTemperatureMax()));
            tvCoreTempMin.setText(String.format("%s℃",bmsBean.getPackTemperatureMin()));
            tvCoreTempAvg.setText(String.format("%s℃",bmsBean.getPackTemperatureAverage()));
            tvCoreTempMaxPackPos.setText(String.format("%d",bmsBean.getCoreTemperatureMaxPACKPosition()));
            tvCoreTempMinPackPos.setText(String.format("%d",bmsBean.getCoreTemperatureMinPACKPosition()));
            tvCoreTempMaxPos.setText(String.format("%d",bmsBean.getCoreTemperatureMaxPosition()));
            tvCoreTempMinPos.setText(String.format("%d",bmsBean.getCoreTemperatureMinPosition()));

        }
    }

    private void showBMSError(ANError anError){
        // Only a fixed message is shown; the error details are unused, and the views keep their
        // previous values.
        ToastUtils.showShort("获取BMS数据失败");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so it is null if no view was ever created.
        if (unbinder != null){
            unbinder.unbind();
        }
    }
}

/*
 * Shows the DC/DC readings of one storage cabinet at one charging station. getInstance puts both
 * ids into the fragment arguments, onCreate reads them back into fields, and onViewCreated sends
 * one request built from them. A reply with data fills the fourteen bound text views, and a
 * network error shows a short toast instead. The inflated layout stays in a field after the view
 * is destroyed, while the view bindings are made again in each onCreateView and released in
 * onDestroyView.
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
import com.norretor.echarge.entity.ECabinetDCDCBean;
import com.norretor.echarge.entity.request.ECabinetDCDCRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.utils.ToastUtils;

public class EStoreDCFragment extends BaseFragment {

    /**
     * getInstance writes the arguments under these keys and obtainParams reads them back, so the
     * two must stay the same.
     */
    private static final String KEY_STATION_ID = "KEY_STATION_ID";
    private static final String KEY_CABINET_ID = "KEY_CABINET_ID";
    /**
     * Kept after onDestroyView, so a fragment coming back from the back stack reuses the same view
     * tree, which still shows the old values until the new reply arrives.
     */
    View rootView;
    @BindView(R.id.tvRunningState)
    TextView tvRunningState;
    @BindView(R.id.tvVoltage)
    TextView tvVoltage;
    @BindView(R.id.tvAmpere)
    TextView tvAmpere;
    @BindView(R.id.tvBusVoltage)
    TextView tvBusVoltage;
    @BindView(R.id.tvBatteryVoltage)
    TextView tvBatteryVoltage;
    @BindView(R.id.tvInputVoltage)
    TextView tvInputVoltage;
    @BindView(R.id.tvOutputVoltage)
    TextView tvOutputVoltage;
    @BindView(R.id.tvBatteryCurrent)
    TextView tvBatteryCurrent;
    @BindView(R.id.tvInputCurrent)
    TextView tvInputCurrent;
    @BindView(R.id.tvOutputCurrent)
    TextView tvOutputCurrent;
    @BindView(R.id.tvCabinetTemp)
    TextView tvCabinetTemp;
    @BindView(R.id.tvSwitchTemp)
    TextView tvSwitchTemp;
    @BindView(R.id.tvAmbientTemp)
    TextView tvAmbientTemp;
    @BindView(R.id.tvStateAmount)
    TextView tvStateAmount;

    /**
     * Both ids are 0 when the fragment has no arguments. The station id goes into the request as a
     * string and the cabinet id as an int.
     */
    private int stationId;
    private int cabinetId;

    private Unbinder unbinder;

    /**
     * The ids travel in the arguments Bundle rather than in constructor fields, so Android
     * restores them when it recreates the fragment.
     */
    public static EStoreDCFragment getInstance(int stationId, int cabinetId){
        EStoreDCFragment fragment = new EStoreDCFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATION_ID, stationId);
        bundle.putInt(KEY_CABINET_ID, cabinetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        obtainParams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls return the kept view tree instead of
        // building a new one.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_estore_dc, container, false);
        }
        // Binding runs every time because onDestroyView unbinds, which sets every bound field to
        // null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh request goes out on every view creation, including a return from the back stack.
        requestDcdc();

    }

    private void obtainParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0.
            stationId = bundle.getInt(KEY_STATION_ID, 0);
            cabinetId = bundle.getInt(KEY_CABINET_ID, 0);
        }
    }

    private void requestDcdc() {
        // For example, stationId 12 becomes the string "12", while cabinetId is passed as it is.
        ECabinetDCDCRequest request = new ECabinetDCDCRequest.Builder()
                .ChStationNumber(String.valueOf(stationId))
                .StorageCabinetNumber(cabinetId)
                .build();
        // The reply can arrive after the view is gone. showDCDCSuccess checks getView() before it
        // touches any bound field.
        AppApiHelper.getAppApiHelper().getCabinetDCDCInfo(request, new ParsedRequestListener<BaseResponse<ECabinetDCDCBean>>() {
            @Override
            public void onResponse(BaseResponse<ECabinetDCDCBean> response) {
                showDCDCSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                showDCDCError(anError);
            }
        });

    }

    private void showDCDCSuccess(BaseResponse<ECabinetDCDCBean> response) {
        // A null response, or a response with no redata, leaves every view showing what it had
        // before. After onDestroyView the views are unbound and nothing is shown.
        if (null == response || null == getView()) {
            return;
        }
        if (response.getRedata() != null){
            ECabinetDCDCBean dcdcBean = response.getRedata();
            tvRunningState.setText(dcdcBean.getWorkStatus());
            // Each value is printed with %s and a unit appended, so a voltage of 380.5 shows as
            // "380.5V".
            tvVoltage.setText(String.format("%sV", dcdcBean.getVoltage()));
            tvAmpere.setText(String.format("%sA", dcdcBean.getAmpere()));
            tvBusVoltage.setText(String.format("%sV", dcdcBean.getBusVoltage()));

            tvBatteryVoltage.setText(String.format("%sV", dcdcBean.getBatteryVoltage()));
            tvInputVoltage.setText(String.format("%sV", dcdcBean.getInputVoltage()));
            tvOutputVoltage.setText(String.format("%sV", dcdcBean.getOutputVoltage()));

            tvBatteryCurrent.setText(String.format("%sA", dcdcBean.getBatteryCurrent()));
            tvInputCurrent.setText(String.format("%sA", dcdcBean.getInputCurrent()));
            tvOutputCurrent.setText(String.format("%sA", dcdcBean.getOutputCurrent()));

            tvCabinetTemp.setText(String.format("%s℃",dcdcBean.getCabinetTemp1()));
            tvSwitchTemp.setText(String.format("%s℃", dcdcBean.getSwitchTubeTemperature()));
            tvAmbientTemp.setText(String.format("%s℃", dcdcBean.getAmbientTemperature()));

            // The state amount is the only reading shown without a unit.
            tvStateAmount.setText(String.format("%s", dcdcBean.getStateAmount()));
        }
    }

    /**
     * The error details are not shown. The user sees one fixed failure message for every kind of
     * error.
     */
    private void showDCDCError(ANError anError) {
        ToastUtils.showShort("获取DC/DC数据失败");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateView never ran, so unbind is skipped in that case.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}

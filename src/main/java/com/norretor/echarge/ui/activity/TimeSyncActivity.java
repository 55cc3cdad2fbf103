/*
 * Shows a charging station's clock and lets the user set it. On create it binds views by id,
 * records the local time as a string, reads the station id from the intent and fetches the
 * station's time config. It then displays the first entry, converted from UTC. The button opens
 * TimeSyncDialogFragment, which passes the chosen date back through showMessage. showMessage sends
 * the date to the server and, on success, fetches the device time again so the display shows the
 * new value.
 */
package com.norretor.echarge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.dialog.TimeSyncDialogFragment;
import com.norretor.echarge.entity.TimeConfigBean;
import com.norretor.echarge.entity.request.ECabinetListRequest;
import com.norretor.echarge.entity.request.TimeConfigRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.utils.TimeUtils;
import com.norretor.echarge.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TimeSyncActivity extends BaseActivity implements View.OnClickListener, TimeSyncDialogFragment.DialogFragmentDataImp {

    TextView tvDeviceTime;
    Button btnTimeSync;

    /**
     * Formatted once in initData as yyyy-MM-dd HH:mm:ss and not updated afterwards.
     */
    private String localTime;
    /**
     * 0 until obtainParams runs; -1 when the intent lacks the extra.
     */
    private int ChStationNumber=0x00;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sync);

        initTitleBar();

        // initLayout must come first, because the response of the request started in initData
        // writes into tvDeviceTime.
        initLayout();
        initData();


    }

    private void initLayout() {
        tvDeviceTime = findViewById(R.id.tvDeviceTime); //远程设备的时间
        btnTimeSync = findViewById(R.id.btnTimeSync);
        btnTimeSync.setOnClickListener(this);

    }

    private void initData() {

        //本机的当前时间
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        localTime = formatter.format(calendar.getTime());

        obtainParams();
        requestDeviceTime();

    }

    private void obtainParams() {
        Intent intent = this.getIntent();
        if (intent != null) {
            ChStationNumber = intent.getIntExtra("KEY_STATION_ID",-1);
        }

    }

    /**
     * The request carries only the station id. On a success reid with a non-empty list, the first
     * entry is shown. An empty list or another reid leaves the text unchanged, and onError does
     * nothing.
     */
    private void requestDeviceTime() {
        ECabinetListRequest request = new ECabinetListRequest.Builder()
                .ChStationNumber(ChStationNumber)
                .build();

        AppApiHelper.getAppApiHelper().getTimeConfig(request, new ParsedRequestListener<BaseResponse<List<TimeConfigBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<TimeConfigBean>> response) {
                if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                    List<TimeConfigBean> list = response.getRedata();
                    if (list.size() != 0) {
                        TimeConfigBean bean = list.get(0);
                        showTimeConfigSuccess(bean);
                    }
                }
            }

            @Override
            public void onError(ANError anError) {

            }
        });

    }
    private void showTimeConfigSuccess(TimeConfigBean timeConfigBean) {
        String utcTime = timeConfigBean.getTime();
        // A value without a '.' gets ".000" appended, so the string always has a milliseconds part
        // before conversion. A value that already contains '.' is passed on unchanged.
        if(!utcTime.contains(".")){
            utcTime = utcTime+".000";
        }
        String timeStr = TimeUtils.utcStringToDefaultString(utcTime);
        tvDeviceTime.setText(timeStr);

    }


    @Override
    public  void onClick(View view){

        toSyncDeviceTime();

    }

    private void toSyncDeviceTime() {

        showDialogFragment();

    }

    private void showDialogFragment() {

        FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TimeSyncDialog");
        if (fragment != null) {
            //为了不重复显示dialog，在显示对话框之前移除正在显示的对话框
            mFragTransaction.remove(fragment);
        }

        TimeSyncDialogFragment timeSyncDialogFragment = new TimeSyncDialogFragment();
        timeSyncDialogFragment.show(mFragTransaction, "TimeSyncDialog");
    }


    /**
     * Callback from the sync dialog. The date string is sent unchanged as Time for this station. A
     * success reid shows a toast and re-fetches the device time. Any other reid, or a network
     * error, shows the same failure toast.
     */
    @Override
    public void showMessage(String date) {
        TimeConfigRequest request = new TimeConfigRequest.Builder()
                .ChStationNumber(ChStationNumber)
                .Time(date)
                .build();

        AppApiHelper.getAppApiHelper().setTimeConfig(request, new ParsedRequestListener<BaseResponse<String>>() {
            @Override
            public void onResponse(BaseResponse<String> response) {

                if ( ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid()) ) {
                    ToastUtils.showShort("时间同步成功!");
                    requestDeviceTime();
                } else {
                    ToastUtils.showShort("时间同步失败!");

                }

            }

            @Override
            public void onError(ANError anError) {
                ToastUtils.showShort("时间同步失败!");
            }
        });

    }

}

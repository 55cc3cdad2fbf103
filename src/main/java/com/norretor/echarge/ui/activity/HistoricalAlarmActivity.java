/*
 * Shows the alarm history (FaultCabinetBean rows) for one station over a date range. onCreate
 * binds views and sets a default range from TimeUtils. It then builds the adapter and the two-date
 * picker, reads the station number, and sends the first request. StartTime and EndTime are shared
 * between the picker callback and the request. Each confirmed pick overwrites them, refreshes the
 * range label and requests again.
 */
package com.norretor.echarge.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.FaultCabinetBean;
import com.norretor.echarge.entity.request.ElectricEnergyListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.ui.adapter.ECabinetErrorAdapter;
import com.norretor.echarge.utils.TimeUtils;
import com.norretor.echarge.utils.ToastUtils;
import com.norretor.echarge.widgets.TitleBar;
import com.zalvaza.bluesky.timepicker.widget.DoubleTimeSelectDialog;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HistoricalAlarmActivity extends BaseActivity implements DoubleTimeSelectDialog.OnDateSelectFinished {
    private int ChStationNumber;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvDateRange)
    TextView tvDateRange;
    @BindView(R.id.ivCalendar)
    ImageView ivCalendar;
    @BindView(R.id.rvAlarmList)
    RecyclerView rvAlarmList;
    private DoubleTimeSelectDialog timeSelectDialog;
    /**
     * Sent to the server as the upper bound of the range. It starts as TimeUtils.getCurDate() and
     * is replaced by each picker selection.
     */
    private String EndTime;
    private String StartTime;

    private ECabinetErrorAdapter adapter;

    /**
     * The earliest date the picker lets the user choose.
     */
    private static final String allowedSmallestDate = "2017-01-01";
    /**
     * Static and final, so it is computed once when the class initialises. It keeps that day's
     * value for the whole process, even if the app stays open past midnight.
     */
    private static final String allowedBiggestDate = TimeUtils.getCurDate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_alarm);
        ButterKnife.bind(this);
        initTitleBar();
        // initData must precede initLayout, which writes StartTime and EndTime into tvDateRange.
        // obtainParams must precede the request so that ChStationNumber is set.
        initData();
        initLayout();
        obtainParams();
        requestHistoricalAlarmList();
    }

    private void initData() {
        EndTime = TimeUtils.getCurDate();
        // The default start is whatever TimeUtils.getSpecifiedDate(-3) returns, paired with the
        // current date as the end.
        StartTime = TimeUtils.getSpecifiedDate(-3);
    }

    private void initLayout() {
        // Inflated with a null parent, so the layout params are set by hand to make the empty view
        // fill the list area.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new ECabinetErrorAdapter(new ArrayList<>());
        adapter.setEmptyView(emptyView);
        rvAlarmList.setLayoutManager(new LinearLayoutManager(this));
        rvAlarmList.setAdapter(adapter);
        rvAlarmList.addItemDecoration(new DividerItemDecoration(this));

        timeSelectDialog = new DoubleTimeSelectDialog(this, allowedSmallestDate, allowedBiggestDate);
        timeSelectDialog.setOnDateSelectFinished(this);
        timeSelectDialog.setType(DoubleTimeSelectDialog.TYPE.YEAR_MONTH_DATE);
        tvDateRange.setText(StartTime + " 至 " + EndTime);
    }

    private void obtainParams() {
        // Defaults to -1 when the caller gives no station. That value is sent to the server
        // unchanged.
        ChStationNumber = getIntent().getIntExtra("KEY_STATION_ID", -1);
    }

    @OnClick(R.id.ivCalendar)
    public void onItemClick() {
        timeSelectDialog.show();
    }

    @Override
    public void onSelectFinished(String startTime, String endTime) {
        StartTime = startTime;
        EndTime = endTime;
        tvDateRange.setText(StartTime + " 至 " + EndTime);
        // Each confirmed selection sends a fresh request. Its result replaces the whole list
        // through setNewData.
        requestHistoricalAlarmList();
        timeSelectDialog.dismiss();
    }

    private void requestHistoricalAlarmList() {
        ElectricEnergyListRequest request = new ElectricEnergyListRequest.Builder().ChStationNumber(ChStationNumber)
                .StartTime(StartTime)
                .EndTime(EndTime).build();
        AppApiHelper.getAppApiHelper().getHistoricalAlarmList(request, new ParsedRequestListener<BaseResponse<List<FaultCabinetBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<FaultCabinetBean>> response) {
                // A null response or a non-success Reid is ignored, so the previous rows and label
                // stay as they were.
                if (response != null && ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                    List<FaultCabinetBean> faultCabinetBeanList = response.getRedata();
                    if (!faultCabinetBeanList.isEmpty()) {
                        adapter.setNewData(faultCabinetBeanList);
                    } else {
                        adapter.setNewData(faultCabinetBeanList);
                        ToastUtils.showShort("本站点无告警信息");
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                // A network failure only toasts and leaves the current list in place.
                ToastUtils.showShort("请求历史告警信息列表失败");
            }
        });
    }


    private class DividerItemDecoration extends Y_DividerItemDecoration {

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            // The same 4-wide bottom line in a fixed ARGB colour is used for every row.
            Y_Divider divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xfff4f5f9, 4, 0, 0)
                    .create();
            return divider;
        }
    }
}

/*
 * Fetches a station's energy income for a time range and draws it as a horizontal bar chart, with
 * one bar per returned record. getInstance stores the station id and time bounds as arguments;
 * onViewCreated reads them back, configures the chart, then sends the request. The asynchronous
 * response goes to showEnergyIncomeListSuccess, which builds the label list and value array and
 * passes them to setChart, which sets the axes and calls setData; a failure only shows a toast.
 * xDataList and coordinateCount are shared between the response handler and the chart setup, and
 * MyXFormatter maps bar positions back to those labels.
 */
package com.norretor.echarge.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseFragment;
import com.norretor.echarge.entity.EnergyIncomeBean;
import com.norretor.echarge.entity.request.ElectricEnergyListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.utils.ToastUtils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class EStationEnergyIncomeFragment extends BaseFragment {
    private HorizontalBarChart mChart;

    private int stationId;
    private String startTime;
    private String endTime;
    /**
     * Axis labels in response order; index i labels the bar drawn at x = i.
     */
    private ArrayList<String> xDataList;
    /**
     * Number of bars from the last non-empty response; setData reads exactly this many values.
     */
    private int coordinateCount;
    private TextView tvUnit;

    /**
     * These argument keys must match the ones read in obtainParams; the times go into the request
     * unchanged.
     */
    public static EStationEnergyIncomeFragment getInstance(int stationId,String startTime,String endTime){
        EStationEnergyIncomeFragment fragment = new EStationEnergyIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_STATION_ID",stationId);
        bundle.putString("startTime",startTime);
        bundle.putString("endTime",endTime);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ecabinet_temerature_chart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData needs the arguments, and mChart must exist before a response can
        // reach setChart.
        obtainParams();
        initChart(view);
        initData();
    }

    private void initChart(View view){
        tvUnit = view.findViewById(R.id.tvUnit);
        tvUnit.setVisibility(View.VISIBLE);
        mChart =  view.findViewById(R.id.chart1);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        // Only the left axis is drawn, so values are read against it alone.
        mChart.getAxisRight().setEnabled(false);
        // Labels the plotted values as amounts in yuan.
        tvUnit.setText("单位:元");
    }

    private void obtainParams(){
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: station id 0 and null times.
        if (bundle != null){
            stationId = bundle.getInt("KEY_STATION_ID");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
        }
    }

    private void initData(){
        ElectricEnergyListRequest request = new ElectricEnergyListRequest.Builder()
                .ChStationNumber(stationId)
                .StartTime(startTime)
                .EndTime(endTime)
                .build();
        // The callback runs once the request completes, which can be after the view is gone; both
        // branches only delegate.
        AppApiHelper.getAppApiHelper().getElectricEnergyIncomeList(request, new ParsedRequestListener<BaseResponse<List<EnergyIncomeBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<EnergyIncomeBean>> response) {
                showEnergyIncomeListSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                showEnergyIncomeListError(anError);
            }
        });
    }

    private void showEnergyIncomeListSuccess(BaseResponse<List<EnergyIncomeBean>> response){
        List<EnergyIncomeBean> incomeBeanList = response.getRedata();
        // An empty or missing list leaves the chart untouched. xDataList and coordinateCount are
        // only set here, and setChart()/setData() depend on them.
        if (incomeBeanList != null && incomeBeanList.size() != 0){
            xDataList = new ArrayList<>();
            coordinateCount = incomeBeanList.size();
            float[] yDataList = new float[coordinateCount];
            for (int i = 0; i< coordinateCount; i ++){
                String time = incomeBeanList.get(i).getDateTime();
                // Drops the first five characters of each date string to shorten the label; a
                // string shorter than five characters throws StringIndexOutOfBoundsException.
                xDataList.add(time.substring(5,time.length()));
                float val = (float) incomeBeanList.get(i).getIncome();
                yDataList[i] = val;
            }
            setChart(yDataList);
        }
    }

    private void showEnergyIncomeListError(ANError anError){
        ToastUtils.showShort("获取收益数据失败");
    }

    private void setChart(float[] yDataList){
        XAxis xl = mChart.getXAxis();
        xl.setGridColor(Color.parseColor("#ffffffff"));
        xl.setValueFormatter(new MyXFormatter(xDataList));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setCenterAxisLabels(false);
        xl.setGranularity(1f);
        // Starting at -0.5 keeps the first bar, centred at x = 0 with width 0.8, from being
        // clipped at the edge.
        xl.setAxisMinimum(-0.5f);
        // Asks for up to 12 labels; granularity 1 keeps their spacing at no less than one bar.
        xl.setLabelCount(12);

        YAxis yl = mChart.getAxisLeft();
        yl.setGridColor(Color.parseColor("#5fc1c1"));
        yl.setAxisLineColor(Color.parseColor("#ffffffff"));
        yl.enableGridDashedLine(20f,20f,0f);
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        // The left axis spans 0..40, or up to the largest income when that is higher.
        float axisMaximum = 40f;
        // Incomes of 12, 55 and 30 give a maximum of 55; if every income is 40 or less the maximum
        // stays 40.
        for (float y : yDataList) {
            axisMaximum = Math.max(axisMaximum, y);
        }
        yl.setAxisMinimum(0f);
        yl.setAxisMaximum(axisMaximum);
        YAxis yr = mChart.getAxisRight();
        yr.setAxisLineColor(Color.parseColor("#ffffffff"));
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);
        yr.setAxisMaximum(axisMaximum);
        setData(coordinateCount,yDataList);

        // Widens the x range so the outer bars are shown at full width.
        mChart.setFitBars(true);

        mChart.animateXY(2000, 2000);

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Bar i is placed at x = i * spaceForBar, so position i matches label i in MyXFormatter.
     */
    private void setData(int count, float[] val) {
        float spaceForBar = 1f;
        float barWidth = 0.8f;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < count; i++) {
            yVals1.add(new BarEntry(i * spaceForBar, val[i], null));
        }
        BarDataSet set1;
        // A later response reuses the existing data set: its entries are replaced and both the
        // data and the chart recompute, so the bar width and text size from first creation stay in
        // place.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // This label is never shown because setChart turns the legend off.
            set1 = new BarDataSet(yVals1, "XXXX");
            set1.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A width of 0.8 on a spacing of 1 leaves a gap of 0.2 between neighbouring bars.
            data.setBarWidth(barWidth);
            mChart.setData(data);
        }
    }
    /**
     * Turns an axis position into the label held in the list passed at construction, which is the
     * xDataList of the response that drew the chart.
     */
    public class MyXFormatter implements IAxisValueFormatter {
        private List<String> mValues;
        private MyXFormatter(List<String> mValues) {
            this.mValues = mValues;
        }
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // "value" represents the position of the label on the axis (x or y)
            return (int)value>=0&&(int)value<mValues.size()?mValues.get((int)value):"";
        }
    }
}

/*
 * Draws a horizontal bar chart of a station's energy figures, one bar per list entry, labelled by
 * a shortened date string. getInstance packs the list and a tab type into the arguments.
 * onViewCreated reads them back, and initChart then sets the unit text, builds the labels and
 * values, sizes the value axis from the data and passes the values to setData. The tab type
 * selects both the unit text and which power value each bar shows.
 */
package com.norretor.echarge.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseFragment;
import com.norretor.echarge.entity.ElectricEnergyBean;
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

public class EStationElectricEnergyFragment extends BaseFragment {

    /**
     * Argument key for the tab type; obtainParams reads it with the same literal text.
     */
    public static final String TAB_TYPE = "tabType";

    private HorizontalBarChart mChart;
    private TextView tvUnit;
    private ArrayList<String> xDataList;
    private int coordinateCount;
    private List<ElectricEnergyBean> energyBeanList;
    /**
     * Stays 0 when the argument is absent, which selects charge power and the energy unit.
     */
    private int tabType = 0;

    public static EStationElectricEnergyFragment getInstance(List<ElectricEnergyBean> energyBeanList, int tabType) {
        EStationElectricEnergyFragment fragment = new EStationElectricEnergyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("KEY_ESTATION_CHART", (ArrayList<? extends Parcelable>) energyBeanList);
        bundle.putInt(TAB_TYPE, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Uses the same layout as the temperature chart; that layout's unit label is made visible
        // in initChart.
        return inflater.inflate(R.layout.fragment_ecabinet_temerature_chart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        obtainParams();
        initChart(view);
    }

    private void initChart(View view) {
        tvUnit = view.findViewById(R.id.tvUnit);
        tvUnit.setVisibility(View.VISIBLE);

        mChart = view.findViewById(R.id.chart1);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        mChart.setNoDataText("暂无数据");
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        mChart.getAxisRight().setEnabled(false);
        // Without a list the chart keeps only the general settings above and has no bars.
        if (energyBeanList == null) return;

        // Types 0 and 1 show kilowatt-hours, and every other type shows yuan.
        if (tabType == 0 || tabType == 1) {
            tvUnit.setText("单位:千瓦时");
        } else {
            tvUnit.setText("单位:元");
        }
        xDataList = new ArrayList<>();
        coordinateCount = energyBeanList.size();

        float[] yDataList = new float[coordinateCount];
        for (int i = 0; i < coordinateCount; i++) {
            String time = energyBeanList.get(i).getDateTime();
            // Drops the first five characters, so a value shaped like yyyy-MM-dd is labelled
            // MM-dd; a string shorter than five characters throws.
            xDataList.add(time.substring(5, time.length()));
            float val;
            // Only type 0 uses charge power; types 1, 2 and any other value use discharge power.
            if (tabType == 0) {
                val = (float) energyBeanList.get(i).getChargePower();
            } else {
                val = (float) energyBeanList.get(i).getDischargePower();
            }
            yDataList[i] = val;
        }

        XAxis xl = mChart.getXAxis();
        xl.setGridColor(Color.parseColor("#ffffffff"));

        xl.setValueFormatter(new MyXFormatter(xDataList));

        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);

        xl.setDrawGridLines(false);
        xl.setCenterAxisLabels(false);
        xl.setGranularity(1f); // x轴分段间距,数据显示数量
        // Starting at -0.5 keeps the first 0.8-wide bar at x = 0 fully inside the axis.
        xl.setAxisMinimum(-0.5f);
        xl.setLabelCount(12);

        YAxis yl = mChart.getAxisLeft();
        yl.setGridColor(Color.parseColor("#5fc1c1"));
        yl.setAxisLineColor(Color.parseColor("#ffffffff"));
        yl.enableGridDashedLine(20f, 20f, 0f);
        yl.setDrawAxisLine(true);
        yl.setAxisMinimum(0);
        // The range is 0 to 40, or up to the largest value when that is higher.
        float axisMaximum = 40;
        for (float y : yDataList) {
            // For values 12, 55 and 30 the maximum becomes 55; if every value is below 40, it
            // stays 40.
            axisMaximum = Math.max(axisMaximum, y);
        }
        yl.setAxisMaximum(axisMaximum);
        yl.setDrawGridLines(true);

        YAxis yr = mChart.getAxisRight();
        yr.setAxisLineColor(Color.parseColor("#ffffffff"));
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0);
        // The right axis uses the same 0-based range as the left one.
        yr.setAxisMaximum(axisMaximum);

        setData(coordinateCount, yDataList);
        mChart.setFitBars(true);

        mChart.animateXY(2000, 2000);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
    }


    public class MyXFormatter implements IAxisValueFormatter {
        private List<String> mValues;

        private MyXFormatter(List<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Truncation maps 3.0 to index 3 and -0.5 to index 0; positions past the last label
            // show an empty string.
            int index = (int) value;
            if (index >= 0 && index < mValues.size()) {
                return mValues.get(index);
            } else {
                return "";
            }
        }
    }

    /**
     * @param count 数据点数量
     * @param val   每个数据点的y坐标值
     */

    private void setData(int count, float[] val) {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        float spaceForBar = 1f;
        for (int i = 0; i < count; i++) {
            yVals1.add(new BarEntry(i * spaceForBar, val[i], null));
        }

        BarDataSet set1;
        float barWidth = 0.8f;

        // When the chart already holds data, the values of its first data set are replaced and
        // both the data and the chart recompute. Otherwise a single new data set with 0.8-wide
        // bars is installed.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals1, "XXXX");
            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(barWidth);
            mChart.setData(data);
        }
    }

    private void obtainParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            energyBeanList = bundle.getParcelableArrayList("KEY_ESTATION_CHART");
            // getInt returns 0 when the key is missing.
            tabType = bundle.getInt("tabType");
        }
    }
}

/*
 * Draws a horizontal bar chart of a storage cabinet's temperature readings, one bar per list
 * entry, labelled by hour. getInstance stores the list as parcelable arguments. onViewCreated
 * reads the list back, builds the hour labels and temperature values in list order, fixes the
 * value axis to -40 to 40 and passes the values to setData. MyXFormatter maps each bar's x
 * position back to its label by index, so labels and bars rely on the same order.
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

import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseFragment;
import com.norretor.echarge.entity.ECabinetMsgBean;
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

public class ECabinetTemperatureChartFragment extends BaseFragment {

    private HorizontalBarChart mChart;
    private ArrayList<String> xDataList;
    private int coordinateCount;
    /**
     * Filled by obtainParams; onViewCreated uses its size for both the label list and the value
     * array.
     */
    private List<ECabinetMsgBean> eCabinetMsgBeanList;

    public static ECabinetTemperatureChartFragment getInstance(List<ECabinetMsgBean> cabinetMsgList) {
        ECabinetTemperatureChartFragment fragment = new ECabinetTemperatureChartFragment();
        Bundle bundle = new Bundle();
        // The cast needs the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("KEY_CABINET_MSG_LIST", (ArrayList<? extends Parcelable>) cabinetMsgList);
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

        obtainParams();
        mChart = view.findViewById(R.id.chart1);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        mChart.setNoDataText("暂无数据");
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        mChart.getAxisRight().setEnabled(false);

        xDataList = new ArrayList<>();
        coordinateCount = eCabinetMsgBeanList.size();

        float[] yDataList = new float[coordinateCount];
        for (int i = 0; i < coordinateCount; i++) {
            // An entry at index 2 with hour 3 gets the label "3h" and a bar at x = 2, holding its
            // first cabinet temperature.
            xDataList.add(eCabinetMsgBeanList.get(i).getHour() + "h");
            yDataList[i] = (float) eCabinetMsgBeanList.get(i).getCabinetTemp1();
        }
        XAxis xl = mChart.getXAxis();
        xl.setGridColor(Color.parseColor("#ffffffff"));
        xl.setAxisLineColor(Color.parseColor("#ffffffff"));
        xl.setValueFormatter(new MyXFormatter(xDataList));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setCenterAxisLabels(false);
        xl.setGranularity(1f); // x轴分段间距,数据显示数量

        // Starting at -0.5 leaves room for the first bar, which is 0.8 wide and so spans -0.4 to
        // 0.4 around x = 0.
        xl.setAxisMinimum(-0.5f);
        // Allows up to twelve labels along the category axis.
        xl.setLabelCount(12);

        YAxis yl = mChart.getAxisLeft();
        yl.setGridColor(Color.parseColor("#5fc1c1"));
        yl.setAxisLineColor(Color.parseColor("#ffffffff"));
        yl.enableGridDashedLine(20f, 20f, 0f);
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        yl.setAxisMinimum(0);
        yl.setAxisMinimum(-40);
        // The range is fixed, so readings below -40 or above 40 lie outside the drawn axis.
        yl.setAxisMaximum(40);

        YAxis yr = mChart.getAxisRight();
        yr.setAxisLineColor(Color.parseColor("#ffffffff"));
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(-40);
        yr.setAxisMaximum(40);

        setData(coordinateCount, yDataList);
        mChart.setFitBars(true);

        mChart.animateXY(2000, 2000);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
    }

    public class MyXFormatter implements IAxisValueFormatter {
        private List<String> mValues;

        private MyXFormatter(List<String> xlist) {
            this.mValues = xlist;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast truncates toward zero, so 2.0 gives index 2 and -0.5 gives index 0.
            // Positions past the last label give an empty string.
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
        // Entry i sits at x = i, which matches the label index that MyXFormatter looks up.
        float spaceForBar = 1f;
        for (int i = 0; i < count; i++) {
            yVals1.add(new BarEntry(i * spaceForBar, val[i], null));
        }

        BarDataSet set1;
        // Bars 0.8 wide, set 1 apart, leave a gap of 0.2 between neighbours.
        float barWidth = 0.8f;

        // When the chart already holds data, the values of its first data set are replaced, and
        // both the data and the chart are told to recompute. Otherwise a new single data set is
        // built and installed.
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
            // The list stays null when the fragment has no arguments.
            eCabinetMsgBeanList = bundle.getParcelableArrayList("KEY_CABINET_MSG_LIST");
        }
    }
}

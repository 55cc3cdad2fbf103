package com.norretor.echarge.ui.fragment;

import com.norretor.echarge.entity.ECabinetMsgBean;

import java.util.List;

/**
 * Draws one horizontal bar per cabinet reading, labelled by hour, using the battery current as the
 * value; the voltage chart with another value, unit and range.
 */
public class ECabinetElectricCurrentChartFragment extends ECabinetVoltageChartFragment {

    public static ECabinetElectricCurrentChartFragment getInstance(List<ECabinetMsgBean> cabinetMsgList) {
        ECabinetElectricCurrentChartFragment fragment = new ECabinetElectricCurrentChartFragment();
        fragment.setArguments(arguments(cabinetMsgList));
        return fragment;
    }

    @Override
    protected String unit() {
        return "单位:安";
    }

    @Override
    protected String label() {
        return "电流";
    }

    @Override
    protected float value(ECabinetMsgBean bean) {
        return (float) bean.getBatteryCurrent();
    }

    // Charging and discharging currents have opposite signs, so the range is centred on zero.
    @Override
    protected float axisMinimum() {
        return -100;
    }

    @Override
    protected float axisMaximum() {
        return 100;
    }
}

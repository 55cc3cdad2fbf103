/*
 * Plain holder for device status readings shown on screen, with a getter and setter per field and
 * no logic or validation.
 */
package com.norretor.echarge.entity;

/**
 * 设备状态参数显示
 */

public class DeviceSystemStatusInfoBean {
    /**
     * Status is kept as text, so any value from the source is stored unchecked.
     */
    private String DeviceSystemStatus;// 设备状态
    private double LoadCurrent;// 负载电流
    private double DCINDCCurrent;//直流输入电流
    /**
     * Stored as a double with no range clamp; whatever scale the source sends is kept.
     */
    private double BatterySoc;// 电池电量
    /**
     * Temperature is a String, unlike the numeric current and voltage fields, so it is displayed
     * as received.
     */
    private String CabinetTemp;// 机柜温度
    private double LoadVoltage;//负载电压

    public double getLoadVoltage() {
        return LoadVoltage;
    }

    public void setLoadVoltage(double loadVoltage) {
        LoadVoltage = loadVoltage;
    }

    public String getDeviceSystemStatus() {
        return DeviceSystemStatus;
    }

    public void setDeviceSystemStatus(String deviceSystemStatus) {
        DeviceSystemStatus = deviceSystemStatus;
    }

    public double getLoadCurrent() {
        return LoadCurrent;
    }

    public void setLoadCurrent(double loadCurrent) {
        LoadCurrent = loadCurrent;
    }

    public double getDCINDCCurrent() {
        return DCINDCCurrent;
    }

    public void setDCINDCCurrent(double DCINDCCurrent) {
        this.DCINDCCurrent = DCINDCCurrent;
    }

    public double getBatterySoc() {
        return BatterySoc;
    }

    public void setBatterySoc(double batterySoc) {
        BatterySoc = batterySoc;
    }

    public String getCabinetTemp() {
        return CabinetTemp;
    }

    public void setCabinetTemp(String cabinetTemp) {
        CabinetTemp = cabinetTemp;
    }
}

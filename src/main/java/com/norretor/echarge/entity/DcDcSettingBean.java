/*
 * Holds the DC-DC module configuration, built from JSON by Gson in objectFromData, and exposes it
 * to Android data binding as an Observable. Most voltage and protection fields have @Bindable
 * getters, and their setters notify the PropertyChangeRegistry with the matching generated BR id,
 * so bound views refresh when a value is set. The id, station number, cabinet number and remark
 * use plain accessors that send no notification, so bound views do not see changes to them.
 * Callbacks are added and removed through the per-instance registry field.
 */
package com.norretor.echarge.entity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.Gson;
import com.norretor.echarge.BR;

/**
 * DC_DC模块 配置
 */

public class DcDcSettingBean implements Observable {

    private int DCDCConfig_Id;
    private int ChStationNumber; //充电桩号
    private int StorageCabinetNumber;//储能柜号
    private int HighestBusVoltage;   //母线最高电压
    private int LowestBusVoltage;//母线最低电压
    private int HighestBatteryVoltage;//电池最高电压
    private int LowestDischargeBatteryVoltage;//电池放电最低电压
    private int BatteryTerminationVoltage;//电池终止充电电压
    private int HighestChargeBatteryVoltage;//电池充电最高电压
    private int InputOvercurrentProtection;//输入过流保护
    private int OutputOvercurrentProtection;//输出过流保护
    private int GridConnectedOutputVoltage;//并网输出电压
    private int LowestBatteryVoltage;//电池最低电压
    private int OffGridSwitchingVoltage;//离网切换电压
    private int VoltageSoftStartRate;//电压软启速率
    private int HighestSoftStart;//最高软启电压
    private int LowestSoftStart;//最低软启电压
    /**
     * Date kept as the raw string from JSON; no parsing or format check is done here.
     */
    private String AddDate;
    private String Remark;
    /**
     * Registry holding data-binding callbacks; it is created by the field initializer, which runs
     * because Gson uses the class's implicit no-arg constructor.
     */
    private PropertyChangeRegistry registry = new PropertyChangeRegistry();

    /**
     * Called by the binding framework when a layout binds to this bean; each added callback
     * receives every later notifyChange from the bindable setters.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    /**
     * Parses a JSON string into a new bean. Gson matches keys to field names exactly, so a key
     * such as HighestBusVoltage fills that field, and absent keys stay 0 or null. Null or empty
     * input yields null, and malformed JSON makes Gson throw.
     */
    public static DcDcSettingBean objectFromData(String str) {
        return new Gson().fromJson(str, DcDcSettingBean.class);
    }

    public int getDCDCConfig_Id() {
        return DCDCConfig_Id;
    }

    public void setDCDCConfig_Id(int DCDCConfig_Id) {
        this.DCDCConfig_Id = DCDCConfig_Id;
    }

    public int getChStationNumber() {
        return ChStationNumber;
    }

    /**
     * Setting the station number updates only the field; bound views showing it are not refreshed.
     */
    public void setChStationNumber(int chStationNumber) {
        ChStationNumber = chStationNumber;
    }

    public int getStorageCabinetNumber() {
        return StorageCabinetNumber;
    }

    public void setStorageCabinetNumber(int storageCabinetNumber) {
        StorageCabinetNumber = storageCabinetNumber;
    }

    @Bindable
    public int getHighestBusVoltage() {
        return HighestBusVoltage;
    }

    public void setHighestBusVoltage(int highestBusVoltage) {
        HighestBusVoltage = highestBusVoltage;
        // The notification comes after the assignment so callbacks read the new value; for
        // example, setHighestBusVoltage(750) stores 750, then fires BR.highestBusVoltage, and a
        // bound view calling getHighestBusVoltage() shows 750.
        registry.notifyChange(this, BR.highestBusVoltage);
    }

    @Bindable
    public int getLowestBusVoltage() {
        return LowestBusVoltage;
    }

    public void setLowestBusVoltage(int lowestBusVoltage) {
        LowestBusVoltage = lowestBusVoltage;
        registry.notifyChange(this, BR.lowestBusVoltage);
    }

    @Bindable
    public int getHighestBatteryVoltage() {
        return HighestBatteryVoltage;
    }

    public void setHighestBatteryVoltage(int highestBatteryVoltage) {
        HighestBatteryVoltage = highestBatteryVoltage;
        registry.notifyChange(this, BR.highestBatteryVoltage);
    }

    @Bindable
    public int getLowestDischargeBatteryVoltage() {
        return LowestDischargeBatteryVoltage;
    }

    public void setLowestDischargeBatteryVoltage(int lowestDischargeBatteryVoltage) {
        LowestDischargeBatteryVoltage = lowestDischargeBatteryVoltage;
        registry.notifyChange(this, BR.lowestDischargeBatteryVoltage);
    }

    @Bindable
    public int getBatteryTerminationVoltage() {
        return BatteryTerminationVoltage;
    }

    public void setBatteryTerminationVoltage(int batteryTerminationVoltage) {
        BatteryTerminationVoltage = batteryTerminationVoltage;
        registry.notifyChange(this, BR.batteryTerminationVoltage);
    }

    @Bindable
    public int getHighestChargeBatteryVoltage() {
        return HighestChargeBatteryVoltage;
    }

    public void setHighestChargeBatteryVoltage(int highestChargeBatteryVoltage) {
        HighestChargeBatteryVoltage = highestChargeBatteryVoltage;
        registry.notifyChange(this, BR.highestChargeBatteryVoltage);
    }

    @Bindable
    public int getInputOvercurrentProtection() {
        return InputOvercurrentProtection;
    }

    public void setInputOvercurrentProtection(int inputOvercurrentProtection) {
        InputOvercurrentProtection = inputOvercurrentProtection;
        registry.notifyChange(this, BR.inputOvercurrentProtection);
    }

    @Bindable
    public int getOutputOvercurrentProtection() {
        return OutputOvercurrentProtection;
    }

    public void setOutputOvercurrentProtection(int outputOvercurrentProtection) {
        OutputOvercurrentProtection = outputOvercurrentProtection;
        registry.notifyChange(this, BR.outputOvercurrentProtection);
    }

    @Bindable
    public int getGridConnectedOutputVoltage() {
        return GridConnectedOutputVoltage;
    }

    public void setGridConnectedOutputVoltage(int gridConnectedOutputVoltage) {
        GridConnectedOutputVoltage = gridConnectedOutputVoltage;
        registry.notifyChange(this, BR.gridConnectedOutputVoltage);
    }

    @Bindable
    public int getLowestBatteryVoltage() {
        return LowestBatteryVoltage;
    }

    public void setLowestBatteryVoltage(int lowestBatteryVoltage) {
        LowestBatteryVoltage = lowestBatteryVoltage;
        registry.notifyChange(this, BR.lowestBatteryVoltage);
    }

    @Bindable
    public int getOffGridSwitchingVoltage() {
        return OffGridSwitchingVoltage;
    }

    public void setOffGridSwitchingVoltage(int offGridSwitchingVoltage) {
        OffGridSwitchingVoltage = offGridSwitchingVoltage;
        registry.notifyChange(this, BR.offGridSwitchingVoltage);
    }

    @Bindable
    public int getVoltageSoftStartRate() {
        return VoltageSoftStartRate;
    }

    public void setVoltageSoftStartRate(int voltageSoftStartRate) {
        VoltageSoftStartRate = voltageSoftStartRate;
        // Each setter uses the BR id derived from its own getter name; pairing a setter with the
        // wrong id would refresh the wrong view.
        registry.notifyChange(this, BR.voltageSoftStartRate);
    }

    @Bindable
    public int getHighestSoftStart() {
        return HighestSoftStart;
    }

    public void setHighestSoftStart(int highestSoftStart) {
        HighestSoftStart = highestSoftStart;
        registry.notifyChange(this, BR.highestSoftStart);
    }

    @Bindable
    public int getLowestSoftStart() {
        return LowestSoftStart;
    }

    public void setLowestSoftStart(int lowestSoftStart) {
        LowestSoftStart = lowestSoftStart;
        registry.notifyChange(this, BR.lowestSoftStart);
    }

    @Bindable
    public String getAddDate() {
        return AddDate;
    }

    /**
     * The only bindable String property; a null value is stored as is and still triggers a
     * notification.
     */
    public void setAddDate(String addDate) {
        AddDate = addDate;
        registry.notifyChange(this, BR.addDate);
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}

/*
 * Holds one system-configuration record parsed from JSON by objectFromData, with its station
 * number, storage cabinet number, IP, current rating, battery capacity, highest bus voltage, date
 * added and remark. Nothing is validated, and setters store values as given.
 */
package com.norretor.echarge.entity;

import com.google.gson.Gson;

public class SystemSettingBean {

    /**
     * Field names are the JSON keys Gson matches, case included. An int field absent from the JSON
     * stays 0, so 0 cannot be told apart from a missing value.
     */
    private int SystemConfig_Id;
    private String ChStationNumber;
    private int StorageCabinetNumber;
    /**
     * Ip is kept as raw text, and nothing here checks its format.
     */
    private String Ip;
    /**
     * CurrentRating, BatteryCapacity and HighestBusVoltage are int, so a fractional JSON value
     * such as 12.5 makes parsing fail instead of being rounded.
     */
    private int CurrentRating;
    private int BatteryCapacity;
    private int HighestBusVoltage;
    private String AddDate;
    private String Remark;

    /**
     * Creates a fresh Gson on each call and throws on malformed JSON.
     */
    public static SystemSettingBean objectFromData(String str) {

        return new Gson().fromJson(str, SystemSettingBean.class);
    }

    public int getSystemConfig_Id() {
        return SystemConfig_Id;
    }

    public void setSystemConfig_Id(int SystemConfig_Id) {
        this.SystemConfig_Id = SystemConfig_Id;
    }

    public String getChStationNumber() {
        return ChStationNumber;
    }

    public void setChStationNumber(String ChStationNumber) {
        this.ChStationNumber = ChStationNumber;
    }

    public int getStorageCabinetNumber() {
        return StorageCabinetNumber;
    }

    public void setStorageCabinetNumber(int StorageCabinetNumber) {
        this.StorageCabinetNumber = StorageCabinetNumber;
    }

    public String getIp() {
        return Ip;
    }

    public void setIp(String Ip) {
        this.Ip = Ip;
    }

    public int getCurrentRating() {
        return CurrentRating;
    }

    public void setCurrentRating(int CurrentRating) {
        this.CurrentRating = CurrentRating;
    }

    public int getBatteryCapacity() {
        return BatteryCapacity;
    }

    public void setBatteryCapacity(int BatteryCapacity) {
        this.BatteryCapacity = BatteryCapacity;
    }

    public int getHighestBusVoltage() {
        return HighestBusVoltage;
    }

    public void setHighestBusVoltage(int HighestBusVoltage) {
        this.HighestBusVoltage = HighestBusVoltage;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}

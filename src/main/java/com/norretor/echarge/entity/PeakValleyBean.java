/*
 * Holds a peak/valley schedule for one cabinet at a station. It has up to three peak windows and
 * three valley windows, each a numbered start and end time string, plus a model number, three SOC
 * settings, an add date and a remark. objectFromData fills it from JSON through Gson, matching
 * each JSON key to a field name exactly as written. The fields are then read or changed through
 * plain getters and setters. Nothing here checks that a window's end follows its start, that
 * windows do not overlap, or that the SOC values fall in any range. The class does not implement
 * Parcelable.
 */
package com.norretor.echarge.entity;

import com.google.gson.Gson;

public class PeakValleyBean {

    /**
     * This is the record's own id, stored separately from StorageCabinetNumber.
     */
    private int PeakValleyConfig_Id;
    private String ChStationNumber;
    private int StorageCabinetNumber;
    /**
     * Peak times are strings in whatever format the JSON supplies. They are stored as is and not
     * turned into time values here.
     */
    private String PeakStartTime1;
    private String PeakEndTime1;
    private String PeakStartTime2;
    private String PeakEndTime2;
    private String PeakStartTime3;
    private String PeakEndTime3;
    /**
     * The valley windows mirror the peak ones as three numbered start/end pairs. Any of them may
     * be null if the JSON omits that key.
     */
    private String ValleyStartTime1;
    private String ValleyEndTime1;
    private String ValleyStartTime2;
    private String ValleyEndTime2;
    private String ValleyStartTime3;
    private String ValleyEndTime3;
    /**
     * Model is an int, and no set of allowed values is defined here.
     */
    private int Model;
    /**
     * The three SOC settings are ints, so they hold whole numbers only, and no range check is done
     * on them.
     */
    private int ValleyFullSOC;
    private int PeakDischargeCutOffSOC;
    private int SelfPowerSOC;
    private String AddDate;
    private String Remark;
    /**
     * Each call builds a new Gson and maps the JSON object onto the fields. Keys that are not
     * present leave Strings null and ints 0, so a 0 here may mean either a real zero or a missing
     * value.
     */
    public static PeakValleyBean objectFromData(String str) {

        return new Gson().fromJson(str, PeakValleyBean.class);
    }

    public int getPeakValleyConfig_Id() {
        return PeakValleyConfig_Id;
    }

    public void setPeakValleyConfig_Id(int PeakValleyConfig_Id) {
        this.PeakValleyConfig_Id = PeakValleyConfig_Id;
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

    public String getPeakStartTime1() {
        return PeakStartTime1;
    }

    public void setPeakStartTime1(String PeakStartTime1) {
        this.PeakStartTime1 = PeakStartTime1;
    }

    public String getPeakEndTime1() {
        return PeakEndTime1;
    }

    public void setPeakEndTime1(String PeakEndTime1) {
        this.PeakEndTime1 = PeakEndTime1;
    }

    public String getPeakStartTime2() {
        return PeakStartTime2;
    }

    public void setPeakStartTime2(String PeakStartTime2) {
        this.PeakStartTime2 = PeakStartTime2;
    }

    public String getPeakEndTime2() {
        return PeakEndTime2;
    }

    public void setPeakEndTime2(String PeakEndTime2) {
        this.PeakEndTime2 = PeakEndTime2;
    }

    public String getPeakStartTime3() {
        return PeakStartTime3;
    }

    public void setPeakStartTime3(String PeakStartTime3) {
        this.PeakStartTime3 = PeakStartTime3;
    }

    public String getPeakEndTime3() {
        return PeakEndTime3;
    }

    public void setPeakEndTime3(String PeakEndTime3) {
        this.PeakEndTime3 = PeakEndTime3;
    }

    public String getValleyStartTime1() {
        return ValleyStartTime1;
    }

    public void setValleyStartTime1(String ValleyStartTime1) {
        this.ValleyStartTime1 = ValleyStartTime1;
    }

    public String getValleyEndTime1() {
        return ValleyEndTime1;
    }

    public void setValleyEndTime1(String ValleyEndTime1) {
        this.ValleyEndTime1 = ValleyEndTime1;
    }

    public String getValleyStartTime2() {
        return ValleyStartTime2;
    }

    public void setValleyStartTime2(String ValleyStartTime2) {
        this.ValleyStartTime2 = ValleyStartTime2;
    }

    public String getValleyEndTime2() {
        return ValleyEndTime2;
    }

    public void setValleyEndTime2(String ValleyEndTime2) {
        this.ValleyEndTime2 = ValleyEndTime2;
    }

    public String getValleyStartTime3() {
        return ValleyStartTime3;
    }

    public void setValleyStartTime3(String ValleyStartTime3) {
        this.ValleyStartTime3 = ValleyStartTime3;
    }

    public String getValleyEndTime3() {
        return ValleyEndTime3;
    }

    public void setValleyEndTime3(String ValleyEndTime3) {
        this.ValleyEndTime3 = ValleyEndTime3;
    }

    public int getModel() {
        return Model;
    }

    public void setModel(int Model) {
        this.Model = Model;
    }

    public int getValleyFullSOC() {
        return ValleyFullSOC;
    }

    public void setValleyFullSOC(int ValleyFullSOC) {
        this.ValleyFullSOC = ValleyFullSOC;
    }

    public int getPeakDischargeCutOffSOC() {
        return PeakDischargeCutOffSOC;
    }

    public void setPeakDischargeCutOffSOC(int PeakDischargeCutOffSOC) {
        this.PeakDischargeCutOffSOC = PeakDischargeCutOffSOC;
    }

    public int getSelfPowerSOC() {
        return SelfPowerSOC;
    }

    public void setSelfPowerSOC(int SelfPowerSOC) {
        this.SelfPowerSOC = SelfPowerSOC;
    }

    /**
     * AddDate is the raw string taken from the JSON, with no parsing.
     */
    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    /**
     * Remark is free text and may be null when the JSON lacks it.
     */
    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}

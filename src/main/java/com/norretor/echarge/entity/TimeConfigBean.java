/*
 * Holds one time-configuration record parsed from JSON by objectFromData, with its id, station
 * number, time, date added and remark.
 */
package com.norretor.echarge.entity;

import com.google.gson.Gson;

public class TimeConfigBean {

    private int TimeConfig_Id;
    private String ChStationNumber;
    /**
     * Time and AddDate stay as the JSON strings, with no parsing or format check here.
     */
    private String Time;
    private String AddDate;
    private String Remark;

    /**
     * Gson fills fields by exact name, so the JSON keys must be TimeConfig_Id, ChStationNumber,
     * Time, AddDate and Remark.
     */
    public static TimeConfigBean objectFromData(String str) {

        return new Gson().fromJson(str, TimeConfigBean.class);
    }

    public int getTimeConfig_Id() {
        return TimeConfig_Id;
    }

    public void setTimeConfig_Id(int TimeConfig_Id) {
        this.TimeConfig_Id = TimeConfig_Id;
    }

    public String getChStationNumber() {
        return ChStationNumber;
    }

    public void setChStationNumber(String ChStationNumber) {
        this.ChStationNumber = ChStationNumber;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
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

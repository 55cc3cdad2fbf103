/*
 * Keeps six values for one storage cabinet, a station number, cabinet number, work status and
 * three double readings, with a getter and setter for each, and makes them Parcelable.
 * writeToParcel writes the six fields in declaration order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The public no-argument constructor
 * leaves every field at its Java default, null or 0, for callers to fill through setters.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 换电站工作状态表
 */
public class ECabinetBean implements Parcelable {
    private String ChStationNumber;//换电站编号
    private int StorageCabinetNumber;//储存柜编号
    private int WorkStatus;//工作状态
    private double CabinetTemp1;//储存柜温度1
    private double BatteryVoltage;//电池电压
    private double BatteryCurrent;//电池电流

    public String getChStationNumber() {
        return ChStationNumber;
    }

    public void setChStationNumber(String chStationNumber) {
        ChStationNumber = chStationNumber;
    }

    public int getStorageCabinetNumber() {
        return StorageCabinetNumber;
    }

    public void setStorageCabinetNumber(int storageCabinetNumber) {
        StorageCabinetNumber = storageCabinetNumber;
    }

    public int getWorkStatus() {
        return WorkStatus;
    }

    public void setWorkStatus(int workStatus) {
        WorkStatus = workStatus;
    }

    public double getCabinetTemp1() {
        return CabinetTemp1;
    }

    public void setCabinetTemp1(int cabinetTemp1) {
        CabinetTemp1 = cabinetTemp1;
    }

    public double getBatteryVoltage() {
        return BatteryVoltage;
    }

    public void setBatteryVoltage(int batteryVoltage) {
        BatteryVoltage = batteryVoltage;
    }

    public double getBatteryCurrent() {
        return BatteryCurrent;
    }

    public void setBatteryCurrent(int batteryCurrent) {
        BatteryCurrent = batteryCurrent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write appends at the current position with no field name, so adding or reordering a
     * field here requires the same change in the Parcel constructor, or values after it land in
     * the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ChStationNumber);
        dest.writeInt(StorageCabinetNumber);
        dest.writeInt(WorkStatus);
        dest.writeDouble(CabinetTemp1);
        dest.writeDouble(BatteryVoltage);
        dest.writeDouble(BatteryCurrent);
    }

    public ECabinetBean() {
    }

    protected ECabinetBean(Parcel in) {
        ChStationNumber = in.readString();
        StorageCabinetNumber = in.readInt();
        WorkStatus = in.readInt();
        CabinetTemp1 = in.readDouble();
        BatteryVoltage = in.readDouble();
        BatteryCurrent = in.readDouble();
    }

    /**
     * The framework looks up this field by its exact name to rebuild instances; newArray returns
     * an array whose slots are all null.
     */
    public static final Parcelable.Creator<ECabinetBean> CREATOR = new Parcelable.Creator<ECabinetBean>() {
        @Override
        public ECabinetBean createFromParcel(Parcel source) {
            return new ECabinetBean(source);
        }

        @Override
        public ECabinetBean[] newArray(int size) {
            return new ECabinetBean[size];
        }
    };
}

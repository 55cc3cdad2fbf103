/*
 * Carries one timed sample of a cabinet's battery voltage, battery current and first cabinet
 * temperature, tagged with an add-date string and an hour string. It can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the five fields
 * in the same order, three doubles then two strings, or values land in the wrong fields.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ECabinetMsgBean implements Parcelable {

    private double BatteryVoltage;
    private double BatteryCurrent;
    private double CabinetTemp1;
    private String AddDate;
    private String Hour;

    public double getBatteryVoltage() {
        return BatteryVoltage;
    }

    public void setBatteryVoltage(double batteryVoltage) {
        BatteryVoltage = batteryVoltage;
    }

    public double getBatteryCurrent() {
        return BatteryCurrent;
    }

    public void setBatteryCurrent(double batteryCurrent) {
        BatteryCurrent = batteryCurrent;
    }

    public double getCabinetTemp1() {
        return CabinetTemp1;
    }

    public void setCabinetTemp1(double cabinetTemp1) {
        CabinetTemp1 = cabinetTemp1;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getHour() {
        return Hour;
    }

    public void setHour(String hour) {
        Hour = hour;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout and must match the reads in the Parcel constructor one
        // for one.
        dest.writeDouble(this.BatteryVoltage);
        dest.writeDouble(this.BatteryCurrent);
        dest.writeDouble(this.CabinetTemp1);
        dest.writeString(this.AddDate);
        dest.writeString(this.Hour);
    }

    /**
     * The no-arg constructor leaves the numbers at 0.0 and both strings null until the setters
     * run.
     */
    public ECabinetMsgBean() {
    }

    protected ECabinetMsgBean(Parcel in) {
        this.BatteryVoltage = in.readDouble();
        this.BatteryCurrent = in.readDouble();
        this.CabinetTemp1 = in.readDouble();
        this.AddDate = in.readString();
        this.Hour = in.readString();
    }

    /**
     * Android looks up this Creator by the field name CREATOR to rebuild instances. newArray only
     * allocates an array of the given size with every slot null.
     */
    public static final Creator<ECabinetMsgBean> CREATOR = new Creator<ECabinetMsgBean>() {
        @Override
        public ECabinetMsgBean createFromParcel(Parcel source) {
            return new ECabinetMsgBean(source);
        }

        @Override
        public ECabinetMsgBean[] newArray(int size) {
            return new ECabinetMsgBean[size];
        }
    };
}

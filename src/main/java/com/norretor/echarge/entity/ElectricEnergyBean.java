/*
 * Pairs a date-time string with charged and discharged power figures. objectFromData builds one
 * from JSON through Gson, and the Parcelable methods pass it between Android components. Gson's
 * default naming matches JSON keys to field names exactly, so the keys are "DateTime",
 * "ChargePower" and "DischargePower", case included.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ElectricEnergyBean implements  Parcelable {

    private String DateTime;
    private double ChargePower;
    private double DischargePower;
    /**
     * Parses one JSON object with a fresh Gson instance. A key absent from the JSON leaves its
     * field at null or 0.0, and malformed input makes Gson throw JsonSyntaxException.
     */
    public static ElectricEnergyBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectricEnergyBean.class);
    }



    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public double getChargePower() {
        return ChargePower;
    }

    public void setChargePower(double ChargePower) {
        this.ChargePower = ChargePower;
    }

    public double getDischargePower() {
        return DischargePower;
    }

    public void setDischargePower(double DischargePower) {
        this.DischargePower = DischargePower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is string, double, double, and it must match the reads in the Parcel
        // constructor.
        dest.writeString(this.DateTime);
        dest.writeDouble(this.ChargePower);
        dest.writeDouble(this.DischargePower);
    }

    /**
     * This constructor reads the three fields back in the same order writeToParcel wrote them.
     */
    protected ElectricEnergyBean(Parcel in) {
        this.DateTime = in.readString();
        this.ChargePower = in.readDouble();
        this.DischargePower = in.readDouble();
    }

    public static final Creator<ElectricEnergyBean> CREATOR = new Creator<ElectricEnergyBean>() {
        @Override
        public ElectricEnergyBean createFromParcel(Parcel in) {
            return new ElectricEnergyBean(in);
        }

        @Override
        public ElectricEnergyBean[] newArray(int size) {
            return new ElectricEnergyBean[size];
        }
    };
}

/*
 * Pairs a date-time string with an income figure. objectFromData fills one from JSON via Gson, and
 * the Parcelable methods let it travel between Android components. Gson matches the JSON keys to
 * the field names "DateTime" and "Income" as written, case included.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class EnergyIncomeBean implements Parcelable {

    private String DateTime;
    private double Income;

    /**
     * Each call builds a fresh Gson instance. A missing key leaves DateTime null or Income at 0.0,
     * so a 0.0 income may also mean the key was absent.
     */
    public static EnergyIncomeBean objectFromData(String str) {

        return new Gson().fromJson(str, EnergyIncomeBean.class);
    }
    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public double getIncome() {
        return Income;
    }

    public void setIncome(double Income) {
        this.Income = Income;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string goes first and the double second, and the Parcel constructor reads them in
        // that order.
        dest.writeString(this.DateTime);
        dest.writeDouble(this.Income);
    }

    protected EnergyIncomeBean(Parcel in) {
        this.DateTime = in.readString();
        this.Income = in.readDouble();
    }

    public static final Creator<EnergyIncomeBean> CREATOR = new Creator<EnergyIncomeBean>() {
        @Override
        public EnergyIncomeBean createFromParcel(Parcel in) {
            return new EnergyIncomeBean(in);
        }

        @Override
        public EnergyIncomeBean[] newArray(int size) {
            return new EnergyIncomeBean[size];
        }
    };
}

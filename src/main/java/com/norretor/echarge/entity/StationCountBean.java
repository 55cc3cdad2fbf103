/*
 * Carries fault, normal and total station counts as strings and passes them between Android
 * components through a Parcel.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StationCountBean implements Parcelable {
    private String FaultStationCount;
    private String NormalStationCount;
    private String AllStationCount;

    /**
     * This is the only constructor and it is protected, so code outside this package and
     * subclasses gets instances only through CREATOR. It reads three strings in the order
     * writeToParcel writes them.
     */
    protected StationCountBean(Parcel in) {
        FaultStationCount = in.readString();
        NormalStationCount = in.readString();
        AllStationCount = in.readString();
    }

    public static final Creator<StationCountBean> CREATOR = new Creator<StationCountBean>() {
        @Override
        public StationCountBean createFromParcel(Parcel in) {
            return new StationCountBean(in);
        }

        @Override
        public StationCountBean[] newArray(int size) {
            return new StationCountBean[size];
        }
    };

    /**
     * The counts stay as strings, so callers must parse them before any arithmetic. Nothing here
     * checks that a value such as "12" is numeric.
     */
    public String getFaultStationCount() {
        return FaultStationCount;
    }

    public void setFaultStationCount(String faultStationCount) {
        FaultStationCount = faultStationCount;
    }

    public String getNormalStationCount() {
        return NormalStationCount;
    }

    public void setNormalStationCount(String normalStationCount) {
        NormalStationCount = normalStationCount;
    }

    public String getAllStationCount() {
        return AllStationCount;
    }

    public void setAllStationCount(String allStationCount) {
        AllStationCount = allStationCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor. Because all three fields are
        // strings, swapping two lines would swap the counts silently.
        dest.writeString(FaultStationCount);
        dest.writeString(NormalStationCount);
        dest.writeString(AllStationCount);
    }
}

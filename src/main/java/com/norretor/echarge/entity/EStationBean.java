/*
 * Describes one charging station and moves it between Android components as a Parcelable. The
 * fields are its number, coordinates, name, address, cabinet count and fault count. The Parcel
 * constructor and writeToParcel share one field order: a string, two doubles, two strings, two
 * ints. Adding or reordering a field in one without the other shifts every value after it. The
 * only declared constructor is protected and takes a Parcel, so outside the package and its
 * subclasses, CREATOR is the declared way to obtain an instance.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EStationBean implements Parcelable {

    private String ChStationNumber;
    private double Longitude;
    private double Latitude;
    private String ChStationName;
    private String Address;
    private int TotalCabinetCount;
    private int FaultNumber;

    protected EStationBean(Parcel in) {
        ChStationNumber = in.readString();
        // Longitude is read before latitude, matching the write order. Swapping only these two
        // reads would silently exchange the coordinates.
        Longitude = in.readDouble();
        Latitude = in.readDouble();
        ChStationName = in.readString();
        Address = in.readString();
        // The two counts are ints read last. FaultNumber is not checked against TotalCabinetCount.
        TotalCabinetCount = in.readInt();
        FaultNumber = in.readInt();
    }

    /**
     * Android finds this Creator by its field name. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<EStationBean> CREATOR = new Creator<EStationBean>() {
        @Override
        public EStationBean createFromParcel(Parcel in) {
            return new EStationBean(in);
        }

        @Override
        public EStationBean[] newArray(int size) {
            return new EStationBean[size];
        }
    };

    public String getChStationNumber() {
        return ChStationNumber;
    }

    public void setChStationNumber(String chStationNumber) {
        ChStationNumber = chStationNumber;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getChStationName() {
        return ChStationName;
    }

    public void setChStationName(String chStationName) {
        ChStationName = chStationName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getTotalCabinetCount() {
        return TotalCabinetCount;
    }

    public void setTotalCabinetCount(int totalCabinetCount) {
        TotalCabinetCount = totalCabinetCount;
    }

    public int getFaultNumber() {
        return FaultNumber;
    }

    public void setFaultNumber(int faultNumber) {
        FaultNumber = faultNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; every field is written the same way regardless.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ChStationNumber);
        dest.writeDouble(Longitude);
        dest.writeDouble(Latitude);
        dest.writeString(ChStationName);
        dest.writeString(Address);
        dest.writeInt(TotalCabinetCount);
        dest.writeInt(FaultNumber);
    }
}

/*
 * Holds a station's number, coordinates, name, address and cabinet count, with no fault count.
 * There are three ways to get one: the nested Builder, the public empty constructor followed by
 * setters, or CREATOR when reading from a Parcel. The Builder collects values in its own fields,
 * and build() copies them through the setters into a new bean. The bean and the builder share no
 * state afterwards, so one builder can go on to make more beans. writeToParcel and the Parcel
 * constructor must keep the same six-field order.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EStationInfoBean implements Parcelable {

    private String ChStationNumber;
    private double Longitude;
    private double Latitude;
    private String ChStationName;
    private String Address;
    private int TotalCabinetCount;


    /**
     * This constructor is private, so only Builder.build() can call it. It goes through the
     * setters, so anything a setter does also applies to built objects.
     */
    private EStationInfoBean(Builder builder) {
        setChStationNumber(builder.ChStationNumber);
        setLongitude(builder.Longitude);
        setLatitude(builder.Latitude);
        setChStationName(builder.ChStationName);
        setAddress(builder.Address);
        setTotalCabinetCount(builder.TotalCabinetCount);

    }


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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values, written in the order the Parcel constructor reads them: string, double,
        // double, string, string, int.
        dest.writeString(this.ChStationNumber);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.ChStationName);
        dest.writeString(this.Address);
        dest.writeInt(this.TotalCabinetCount);
    }

    /**
     * The empty constructor leaves the numbers at 0 and the strings null until they are set.
     */
    public EStationInfoBean() {
    }

    protected EStationInfoBean(Parcel in) {
        this.ChStationNumber = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.ChStationName = in.readString();
        this.Address = in.readString();
        this.TotalCabinetCount = in.readInt();
    }

    /**
     * Android rebuilds instances through this field. newArray allocates an array whose slots are
     * all null.
     */
    public static final Creator<EStationInfoBean> CREATOR = new Creator<EStationInfoBean>() {
        @Override
        public EStationInfoBean createFromParcel(Parcel source) {
            return new EStationInfoBean(source);
        }

        @Override
        public EStationInfoBean[] newArray(int size) {
            return new EStationInfoBean[size];
        }
    };


    /**
     * Each Builder method stores its argument and returns the same builder, so calls chain, e.g.
     * new Builder().ChStationNumber(n).Longitude(x).Latitude(y).build(). Any value left unset is
     * 0, 0.0 or null in the built bean. Calling a method twice keeps the last value.
     */
    public static final class Builder {
        private String ChStationNumber;
        private double Longitude;
        private double Latitude;
        private String ChStationName;
        private String Address;
        private int TotalCabinetCount;


        public Builder() {
        }

        public Builder ChStationNumber(String val) {
            ChStationNumber = val;
            return this;
        }

        public Builder Longitude(double val) {
            Longitude = val;
            return this;
        }

        public Builder Latitude(double val) {
            Latitude = val;
            return this;
        }

        public Builder ChStationName(String val) {
            ChStationName = val;
            return this;
        }

        public Builder Address(String val) {
            Address = val;
            return this;
        }

        public Builder TotalCabinetCount(int val) {
            TotalCabinetCount = val;
            return this;
        }


        /**
         * Each call creates a new bean from the builder's current values. Later changes to the
         * builder do not affect beans already built.
         */
        public EStationInfoBean build() {
            return new EStationInfoBean(this);
        }
    }
}

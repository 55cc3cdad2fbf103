/*
 * Records one fault-log entry for a storage cabinet. The fields are the station number, two
 * cabinet identifiers, two timestamps kept as strings, a log type and the log text. objectFromData
 * builds an entry from a JSON object through Gson, whose default naming treats each JSON key as a
 * field name exactly as written. The Parcelable methods then let the entry pass between Android
 * components. The seven fields are written and read back in one fixed order, so the Parcel
 * constructor and writeToParcel must change together.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class FaultCabinetBean implements Parcelable {

    private String ChStationNumber;
    private int StorageCabinetS_Id;
    private int StorageCabinetNumber;
    /**
     * AddDate and AcquisitionTime are two separate timestamps kept as raw strings. Nothing here
     * parses or compares them.
     */
    private String AddDate;
    private String AcquisitionTime;
    /**
     * The log type and content are free text, with no enforced set of values.
     */
    private String LogType;
    private String LogContent;

    /**
     * A null JSON string gives null back. A key missing from the JSON leaves its field at null, or
     * 0 for the ints.
     */
    public static FaultCabinetBean objectFromData(String str) {

        return new Gson().fromJson(str, FaultCabinetBean.class);
    }

    public String getChStationNumber() {
        return ChStationNumber;
    }

    public void setChStationNumber(String ChStationNumber) {
        this.ChStationNumber = ChStationNumber;
    }

    public int getStorageCabinetS_Id() {
        return StorageCabinetS_Id;
    }

    public void setStorageCabinetS_Id(int StorageCabinetS_Id) {
        this.StorageCabinetS_Id = StorageCabinetS_Id;
    }

    public int getStorageCabinetNumber() {
        return StorageCabinetNumber;
    }

    public void setStorageCabinetNumber(int StorageCabinetNumber) {
        this.StorageCabinetNumber = StorageCabinetNumber;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getAcquisitionTime() {
        return AcquisitionTime;
    }

    public void setAcquisitionTime(String AcquisitionTime) {
        this.AcquisitionTime = AcquisitionTime;
    }

    public String getLogType() {
        return LogType;
    }

    public void setLogType(String LogType) {
        this.LogType = LogType;
    }

    public String getLogContent() {
        return LogContent;
    }

    public void setLogContent(String LogContent) {
        this.LogContent = LogContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is a string, two ints, then four strings. Reading in any other order misaligns
        // every later value.
        dest.writeString(this.ChStationNumber);
        dest.writeInt(this.StorageCabinetS_Id);
        dest.writeInt(this.StorageCabinetNumber);
        dest.writeString(this.AddDate);
        dest.writeString(this.AcquisitionTime);
        dest.writeString(this.LogType);
        dest.writeString(this.LogContent);
    }

    protected FaultCabinetBean(Parcel in) {
        this.ChStationNumber = in.readString();
        this.StorageCabinetS_Id = in.readInt();
        this.StorageCabinetNumber = in.readInt();
        this.AddDate = in.readString();
        this.AcquisitionTime = in.readString();
        this.LogType = in.readString();
        this.LogContent = in.readString();
    }

    /**
     * Android rebuilds entries through this Creator. newArray returns an array of null slots.
     */
    public static final Creator<FaultCabinetBean> CREATOR = new Creator<FaultCabinetBean>() {
        @Override
        public FaultCabinetBean createFromParcel(Parcel in) {
            return new FaultCabinetBean(in);
        }

        @Override
        public FaultCabinetBean[] newArray(int size) {
            return new FaultCabinetBean[size];
        }
    };
}

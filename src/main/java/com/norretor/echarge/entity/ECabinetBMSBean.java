/*
 * Carries one flat record of 47 readings and status values, stored as private int, double and
 * String fields with a plain getter and setter for each, and moves that record between Android
 * components as a Parcelable. writeToParcel flattens the fields into a Parcel in one fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. Because the only constructor takes a Parcel, code outside the package and its
 * subclasses gets instances by unparcelling. No method validates, converts or derives anything;
 * each value comes back exactly as it was stored.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance go into an Intent extra or Bundle; the framework then
 * calls writeToParcel on send and CREATOR.createFromParcel on receipt.
 */
public class ECabinetBMSBean implements Parcelable {
    /**
     * Every field is private and mutable and reaches outside code only through its getter and
     * setter pair or through the parcel layout. No field is kept consistent with any other, so for
     * example PackCount and NumberOfBMU can disagree without complaint.
     */
    private int PackCount;
    private double BMSTotalCurrent;
    private double BMSAverageVoltage;
    private int NumberOfBMU;
    private double BMSAverageSOC;
    /**
     * PackTemperatureMax, PackTemperatureMin and PackTemperatureAverage are independent doubles;
     * the class never checks that min is at most average and average at most max, so a caller that
     * relies on that order must check it itself.
     */
    private double PackTemperatureMax;
    private double PackTemperatureMin;
    private double PackTemperatureAverage;
    /**
     * String-typed status and alarm fields such as this one are only copied, never parsed or
     * compared, so their allowed values are fixed by whoever fills the object, and any of them may
     * be null.
     */
    private String TemperatureSamplingFailure;
    private String HighTemperatureAlarm;
    private String LowTemperatureAlarm;
    private int BMSInfor_Id;
    private int StorageCabinetNumber;
    /**
     * AddDate and AcquisitionTime are kept as plain text rather than a date type, so sorting or
     * comparing them is left to callers and depends on the format the source supplied.
     */
    private String AddDate;
    private String HMINumber;
    /**
     * The position fields are plain ints with no range check, and nothing here ties them to
     * PackCount or NumberOfBMU.
     */
    private int CoreTemperatureMaxPACKPosition;
    private int CoreTemperatureMinPACKPosition;
    private int CoreTemperatureMaxPosition;
    private int CoreTemperatureMinPosition;
    private double CoreVoltageMax;
    private double CoreVoltageMin;
    private int CoreVoltageMaxPosition;
    private int CoreVoltageMinPosition;
    private int CoreVoltageMinPACKPosition;
    private int CoreVoltageMaxPACKPosition;
    private double PackAverageSOC;
    private String SocLowAlarm;
    private double CoreVoltageAverage;
    /**
     * AllowsChargingCurrent is a double but AllowsDischargeCurrent is a String, so they travel
     * through writeDouble/readDouble and writeString/readString respectively; changing either type
     * means changing the matching read and write calls together, or every later slot in the parcel
     * is misread.
     */
    private double AllowsChargingCurrent;
    private String AllowsDischargeCurrent;
    private String ChargeHighVoltageAlarm;
    private String ChargeLowVoltageAlarm;
    private String ChargeHighCurrentAlarm;
    private String ChargeLowCurrentAlarm;
    private String BMSWorkControl;
    private String BMSWorkingStatus;
    private String MonomeVoltageDifferenceAlarm;
    private String HighMonomeVoltageAlarm;
    private String LowMonomeVoltageAlarm;
    private String VoltageSamplingFailure;
    private String BMSAlarmStatus;
    private double PackAverageVoltage;
    private double PackChargingCurrent;
    private double ExternalLineVoltage;
    private String AcquisitionTime;
    private String ChStationNumber;
    private String BMSChargeDischargeStatus;

    /**
     * The only constructor, so outside this package and its subclasses instances come from
     * CREATOR. It reads values in exactly the sequence writeToParcel wrote them, which is neither
     * declaration order nor alphabetical. A Parcel stores no field names, only consecutive values,
     * so slot n here must have the same type and field as slot n there: the stream begins String,
     * double, String, matching TemperatureSamplingFailure, PackTemperatureMin and
     * ChargeLowVoltageAlarm on both sides, and swapping any two reads would shift every value
     * after them into the wrong field.
     */
    protected ECabinetBMSBean(Parcel in) {
        // readString gives back null when null was written, so a null String field survives the
        // round trip unchanged.
        TemperatureSamplingFailure = in.readString();
        PackTemperatureMin = in.readDouble();
        ChargeLowVoltageAlarm = in.readString();
        HighTemperatureAlarm = in.readString();
        LowMonomeVoltageAlarm = in.readString();
        CoreVoltageMinPACKPosition = in.readInt();
        PackTemperatureMax = in.readDouble();
        // PackCount is read as an int between two doubles; reading it with readDouble would
        // consume eight bytes instead of four and misalign every following value.
        PackCount = in.readInt();
        CoreVoltageMin = in.readDouble();
        ChargeHighCurrentAlarm = in.readString();
        BMSWorkControl = in.readString();
        HMINumber = in.readString();
        AddDate = in.readString();
        StorageCabinetNumber = in.readInt();
        HighMonomeVoltageAlarm = in.readString();
        BMSChargeDischargeStatus = in.readString();
        AllowsDischargeCurrent = in.readString();
        ChargeHighVoltageAlarm = in.readString();
        VoltageSamplingFailure = in.readString();
        CoreVoltageMaxPosition = in.readInt();
        PackAverageVoltage = in.readDouble();
        ExternalLineVoltage = in.readDouble();
        CoreVoltageMaxPACKPosition = in.readInt();
        ChargeLowCurrentAlarm = in.readString();
        AcquisitionTime = in.readString();
        AllowsChargingCurrent = in.readDouble();
        CoreTemperatureMinPosition = in.readInt();
        BMSInfor_Id = in.readInt();
        MonomeVoltageDifferenceAlarm = in.readString();
        CoreVoltageAverage = in.readDouble();
        PackChargingCurrent = in.readDouble();
        LowTemperatureAlarm = in.readString();
        ChStationNumber = in.readString();
        BMSAlarmStatus = in.readString();
        CoreTemperatureMinPACKPosition = in.readInt();
        CoreTemperatureMaxPACKPosition = in.readInt();
        BMSWorkingStatus = in.readString();
        CoreVoltageMinPosition = in.readInt();
        CoreTemperatureMaxPosition = in.readInt();
        SocLowAlarm = in.readString();
        PackTemperatureAverage = in.readDouble();
        PackAverageSOC = in.readDouble();
        CoreVoltageMax = in.readDouble();
        // The last four reads, NumberOfBMU followed by the three BMS aggregates, mirror the tail
        // of writeToParcel. A new field must be added to both methods at the same position; if
        // added to neither it silently arrives as its Java default, and if added to only one the
        // stream falls out of step.
        NumberOfBMU = in.readInt();
        BMSAverageVoltage = in.readDouble();
        BMSAverageSOC = in.readDouble();
        BMSTotalCurrent = in.readDouble();
    }

    /**
     * Parcelable requires a public static field named CREATOR; the framework finds it by that name
     * to rebuild objects, so renaming or removing it breaks unparcelling.
     */
    public static final Creator<ECabinetBMSBean> CREATOR = new Creator<ECabinetBMSBean>() {
        // Delegates to the protected constructor, which expects the parcel's read position to sit
        // at the first value writeToParcel produced for this object.
        @Override
        public ECabinetBMSBean createFromParcel(Parcel in) {
            return new ECabinetBMSBean(in);
        }

        // Returns an array of the requested length whose slots are all null; the framework fills
        // them afterwards.
        @Override
        public ECabinetBMSBean[] newArray(int size) {
            return new ECabinetBMSBean[size];
        }
    };

    /**
     * Every getter and setter in this class is a direct field read or write with no validation,
     * conversion or notification, so values such as negative counts, NaN doubles or null strings
     * are accepted and returned as they are.
     */
    public int getNumberOfBMU() {
        return NumberOfBMU;
    }

    public void setNumberOfBMU(int numberOfBMU) {
        NumberOfBMU = numberOfBMU;
    }

    public double getBMSAverageVoltage() {
        return BMSAverageVoltage;
    }

    public void setBMSAverageVoltage(double BMSAverageVoltage) {
        this.BMSAverageVoltage = BMSAverageVoltage;
    }

    public double getBMSAverageSOC() {
        return BMSAverageSOC;
    }

    public void setBMSAverageSOC(double BMSAverageSOC) {
        this.BMSAverageSOC = BMSAverageSOC;
    }

    public double getBMSTotalCurrent() {
        return BMSTotalCurrent;
    }

    public void setBMSTotalCurrent(double BMSTotalCurrent) {
        this.BMSTotalCurrent = BMSTotalCurrent;
    }

    public String getTemperatureSamplingFailure() {
        return TemperatureSamplingFailure;
    }

    public void setTemperatureSamplingFailure(String TemperatureSamplingFailure) {
        this.TemperatureSamplingFailure = TemperatureSamplingFailure;
    }

    public double getPackTemperatureMin() {
        return PackTemperatureMin;
    }

    public void setPackTemperatureMin(double PackTemperatureMin) {
        this.PackTemperatureMin = PackTemperatureMin;
    }

    public String getChargeLowVoltageAlarm() {
        return ChargeLowVoltageAlarm;
    }

    public void setChargeLowVoltageAlarm(String ChargeLowVoltageAlarm) {
        this.ChargeLowVoltageAlarm = ChargeLowVoltageAlarm;
    }

    public String getHighTemperatureAlarm() {
        return HighTemperatureAlarm;
    }

    public void setHighTemperatureAlarm(String HighTemperatureAlarm) {
        this.HighTemperatureAlarm = HighTemperatureAlarm;
    }

    public String getLowMonomeVoltageAlarm() {
        return LowMonomeVoltageAlarm;
    }

    public void setLowMonomeVoltageAlarm(String LowMonomeVoltageAlarm) {
        this.LowMonomeVoltageAlarm = LowMonomeVoltageAlarm;
    }

    public int getCoreVoltageMinPACKPosition() {
        return CoreVoltageMinPACKPosition;
    }

    public void setCoreVoltageMinPACKPosition(int CoreVoltageMinPACKPosition) {
        this.CoreVoltageMinPACKPosition = CoreVoltageMinPACKPosition;
    }

    public double getPackTemperatureMax() {
        return PackTemperatureMax;
    }

    public void setPackTemperatureMax(double PackTemperatureMax) {
        this.PackTemperatureMax = PackTemperatureMax;
    }

    public int getPackCount() {
        return PackCount;
    }

    public void setPackCount(int PackCount) {
        this.PackCount = PackCount;
    }

    public double getCoreVoltageMin() {
        return CoreVoltageMin;
    }

    public void setCoreVoltageMin(double CoreVoltageMin) {
        this.CoreVoltageMin = CoreVoltageMin;
    }

    public String getChargeHighCurrentAlarm() {
        return ChargeHighCurrentAlarm;
    }

    public void setChargeHighCurrentAlarm(String ChargeHighCurrentAlarm) {
        this.ChargeHighCurrentAlarm = ChargeHighCurrentAlarm;
    }

    public String getBMSWorkControl() {
        return BMSWorkControl;
    }

    public void setBMSWorkControl(String BMSWorkControl) {
        this.BMSWorkControl = BMSWorkControl;
    }

    public String getHMINumber() {
        return HMINumber;
    }

    public void setHMINumber(String HMINumber) {
        this.HMINumber = HMINumber;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public int getStorageCabinetNumber() {
        return StorageCabinetNumber;
    }

    public void setStorageCabinetNumber(int StorageCabinetNumber) {
        this.StorageCabinetNumber = StorageCabinetNumber;
    }

    public String getHighMonomeVoltageAlarm() {
        return HighMonomeVoltageAlarm;
    }

    public void setHighMonomeVoltageAlarm(String HighMonomeVoltageAlarm) {
        this.HighMonomeVoltageAlarm = HighMonomeVoltageAlarm;
    }

    public String getBMSChargeDischargeStatus() {
        return BMSChargeDischargeStatus;
    }

    public void setBMSChargeDischargeStatus(String BMSChargeDischargeStatus) {
        this.BMSChargeDischargeStatus = BMSChargeDischargeStatus;
    }

    /**
     * Returns text, unlike getAllowsChargingCurrent which returns a double; a caller wanting a
     * number must parse this value itself and handle null or non-numeric content.
     */
    public String getAllowsDischargeCurrent() {
        return AllowsDischargeCurrent;
    }

    public void setAllowsDischargeCurrent(String AllowsDischargeCurrent) {
        this.AllowsDischargeCurrent = AllowsDischargeCurrent;
    }

    public String getChargeHighVoltageAlarm() {
        return ChargeHighVoltageAlarm;
    }

    public void setChargeHighVoltageAlarm(String ChargeHighVoltageAlarm) {
        this.ChargeHighVoltageAlarm = ChargeHighVoltageAlarm;
    }

    public String getVoltageSamplingFailure() {
        return VoltageSamplingFailure;
    }

    public void setVoltageSamplingFailure(String VoltageSamplingFailure) {
        this.VoltageSamplingFailure = VoltageSamplingFailure;
    }

    public int getCoreVoltageMaxPosition() {
        return CoreVoltageMaxPosition;
    }

    public void setCoreVoltageMaxPosition(int CoreVoltageMaxPosition) {
        this.CoreVoltageMaxPosition = CoreVoltageMaxPosition;
    }

    public double getPackAverageVoltage() {
        return PackAverageVoltage;
    }

    public void setPackAverageVoltage(double PackAverageVoltage) {
        this.PackAverageVoltage = PackAverageVoltage;
    }

    public double getExternalLineVoltage() {
        return ExternalLineVoltage;
    }

    public void setExternalLineVoltage(double ExternalLineVoltage) {
        this.ExternalLineVoltage = ExternalLineVoltage;
    }

    public int getCoreVoltageMaxPACKPosition() {
        return CoreVoltageMaxPACKPosition;
    }

    public void setCoreVoltageMaxPACKPosition(int CoreVoltageMaxPACKPosition) {
        this.CoreVoltageMaxPACKPosition = CoreVoltageMaxPACKPosition;
    }

    public String getChargeLowCurrentAlarm() {
        return ChargeLowCurrentAlarm;
    }

    public void setChargeLowCurrentAlarm(String ChargeLowCurrentAlarm) {
        this.ChargeLowCurrentAlarm = ChargeLowCurrentAlarm;
    }

    public String getAcquisitionTime() {
        return AcquisitionTime;
    }

    public void setAcquisitionTime(String AcquisitionTime) {
        this.AcquisitionTime = AcquisitionTime;
    }

    public double getAllowsChargingCurrent() {
        return AllowsChargingCurrent;
    }

    public void setAllowsChargingCurrent(double AllowsChargingCurrent) {
        this.AllowsChargingCurrent = AllowsChargingCurrent;
    }

    public int getCoreTemperatureMinPosition() {
        return CoreTemperatureMinPosition;
    }

    public void setCoreTemperatureMinPosition(int CoreTemperatureMinPosition) {
        this.CoreTemperatureMinPosition = CoreTemperatureMinPosition;
    }

    /**
     * An int identifier carried through the parcel like every other field; nothing in this class
     * enforces uniqueness or uses it for equals or hashCode, which are not overridden, so two
     * instances with the same id are still distinct objects.
     */
    public int getBMSInfor_Id() {
        return BMSInfor_Id;
    }

    public void setBMSInfor_Id(int BMSInfor_Id) {
        this.BMSInfor_Id = BMSInfor_Id;
    }

    public String getMonomeVoltageDifferenceAlarm() {
        return MonomeVoltageDifferenceAlarm;
    }

    public void setMonomeVoltageDifferenceAlarm(String MonomeVoltageDifferenceAlarm) {
        this.MonomeVoltageDifferenceAlarm = MonomeVoltageDifferenceAlarm;
    }

    public double getCoreVoltageAverage() {
        return CoreVoltageAverage;
    }

    public void setCoreVoltageAverage(double CoreVoltageAverage) {
        this.CoreVoltageAverage = CoreVoltageAverage;
    }

    public double getPackChargingCurrent() {
        return PackChargingCurrent;
    }

    public void setPackChargingCurrent(double PackChargingCurrent) {
        this.PackChargingCurrent = PackChargingCurrent;
    }

    public String getLowTemperatureAlarm() {
        return LowTemperatureAlarm;
    }

    public void setLowTemperatureAlarm(String LowTemperatureAlarm) {
        this.LowTemperatureAlarm = LowTemperatureAlarm;
    }

    public String getChStationNumber() {
        return ChStationNumber;
    }

    public void setChStationNumber(String ChStationNumber) {
        this.ChStationNumber = ChStationNumber;
    }

    public String getBMSAlarmStatus() {
        return BMSAlarmStatus;
    }

    public void setBMSAlarmStatus(String BMSAlarmStatus) {
        this.BMSAlarmStatus = BMSAlarmStatus;
    }

    public int getCoreTemperatureMinPACKPosition() {
        return CoreTemperatureMinPACKPosition;
    }

    public void setCoreTemperatureMinPACKPosition(int CoreTemperatureMinPACKPosition) {
        this.CoreTemperatureMinPACKPosition = CoreTemperatureMinPACKPosition;
    }

    public int getCoreTemperatureMaxPACKPosition() {
        return CoreTemperatureMaxPACKPosition;
    }

    public void setCoreTemperatureMaxPACKPosition(int CoreTemperatureMaxPACKPosition) {
        this.CoreTemperatureMaxPACKPosition = CoreTemperatureMaxPACKPosition;
    }

    public String getBMSWorkingStatus() {
        return BMSWorkingStatus;
    }

    public void setBMSWorkingStatus(String BMSWorkingStatus) {
        this.BMSWorkingStatus = BMSWorkingStatus;
    }

    public int getCoreVoltageMinPosition() {
        return CoreVoltageMinPosition;
    }

    public void setCoreVoltageMinPosition(int CoreVoltageMinPosition) {
        this.CoreVoltageMinPosition = CoreVoltageMinPosition;
    }

    public int getCoreTemperatureMaxPosition() {
        return CoreTemperatureMaxPosition;
    }

    public void setCoreTemperatureMaxPosition(int CoreTemperatureMaxPosition) {
        this.CoreTemperatureMaxPosition = CoreTemperatureMaxPosition;
    }

    public String getSocLowAlarm() {
        return SocLowAlarm;
    }

    public void setSocLowAlarm(String SocLowAlarm) {
        this.SocLowAlarm = SocLowAlarm;
    }

    public double getPackTemperatureAverage() {
        return PackTemperatureAverage;
    }

    public void setPackTemperatureAverage(double PackTemperatureAverage) {
        this.PackTemperatureAverage = PackTemperatureAverage;
    }

    public double getPackAverageSOC() {
        return PackAverageSOC;
    }

    public void setPackAverageSOC(double PackAverageSOC) {
        this.PackAverageSOC = PackAverageSOC;
    }

    public double getCoreVoltageMax() {
        return CoreVoltageMax;
    }

    public void setCoreVoltageMax(double CoreVoltageMax) {
        this.CoreVoltageMax = CoreVoltageMax;
    }

    /**
     * Returns 0 because the flattened form holds only strings, ints and doubles and no file
     * descriptors, which is the only case the CONTENTS_FILE_DESCRIPTOR bit would flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each of the 47 fields exactly once, in the fixed sequence the Parcel constructor
     * reads; the flags argument is ignored since no field is itself Parcelable. Moving, removing
     * or retyping any line here must be mirrored in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which also accepts null, doubles through writeDouble and
        // ints through writeInt; each call appends at the parcel's current position, so order
        // alone defines the layout.
        dest.writeString(this.TemperatureSamplingFailure);
        dest.writeDouble(this.PackTemperatureMin);
        dest.writeString(this.ChargeLowVoltageAlarm);
        dest.writeString(this.HighTemperatureAlarm);
        dest.writeString(this.LowMonomeVoltageAlarm);
        dest.writeInt(this.CoreVoltageMinPACKPosition);
        dest.writeDouble(this.PackTemperatureMax);
        dest.writeInt(this.PackCount);
        dest.writeDouble(this.CoreVoltageMin);
        dest.writeString(this.ChargeHighCurrentAlarm);
        dest.writeString(this.BMSWorkControl);
        dest.writeString(this.HMINumber);
        dest.writeString(this.AddDate);
        dest.writeInt(this.StorageCabinetNumber);
        dest.writeString(this.HighMonomeVoltageAlarm);
        dest.writeString(this.BMSChargeDischargeStatus);
        dest.writeString(this.AllowsDischargeCurrent);
        dest.writeString(this.ChargeHighVoltageAlarm);
        dest.writeString(this.VoltageSamplingFailure);
        dest.writeInt(this.CoreVoltageMaxPosition);
        dest.writeDouble(this.PackAverageVoltage);
        dest.writeDouble(this.ExternalLineVoltage);
        dest.writeInt(this.CoreVoltageMaxPACKPosition);
        dest.writeString(this.ChargeLowCurrentAlarm);
        dest.writeString(this.AcquisitionTime);
        dest.writeDouble(this.AllowsChargingCurrent);
        dest.writeInt(this.CoreTemperatureMinPosition);
        dest.writeInt(this.BMSInfor_Id);
        dest.writeString(this.MonomeVoltageDifferenceAlarm);
        dest.writeDouble(this.CoreVoltageAverage);
        dest.writeDouble(this.PackChargingCurrent);
        dest.writeString(this.LowTemperatureAlarm);
        dest.writeString(this.ChStationNumber);
        dest.writeString(this.BMSAlarmStatus);
        dest.writeInt(this.CoreTemperatureMinPACKPosition);
        dest.writeInt(this.CoreTemperatureMaxPACKPosition);
        dest.writeString(this.BMSWorkingStatus);
        dest.writeInt(this.CoreVoltageMinPosition);
        dest.writeInt(this.CoreTemperatureMaxPosition);
        dest.writeString(this.SocLowAlarm);
        dest.writeDouble(this.PackTemperatureAverage);
        dest.writeDouble(this.PackAverageSOC);
        dest.writeDouble(this.CoreVoltageMax);
        // The four aggregate values are written last and read after CoreVoltageMax, so anything
        // appended later goes after BMSTotalCurrent in both methods.
        dest.writeInt(this.NumberOfBMU);
        dest.writeDouble(this.BMSAverageVoltage);
        dest.writeDouble(this.BMSAverageSOC);
        dest.writeDouble(this.BMSTotalCurrent);
    }
}

/*
 * Holds one snapshot of a cabinet converter's readings as a plain mutable bean with one getter and
 * one setter per field. The readings are voltages, currents and temperatures, plus a check-code
 * string, an HMI number and a work-status string. Nothing is validated or derived. Each setter
 * stores its argument as given and each getter hands it back, so a field that is never set keeps
 * the Java default of 0, 0.0 or null. The class implements neither Parcelable nor a JSON factory
 * of its own.
 */
package com.norretor.echarge.entity;

public class ECabinetDCDCBean {

    /**
     * The two cabinet identifiers are separate ints. This one and StorageCabinetNumber are stored
     * independently, and nothing here ties one to the other.
     */
    private int StorageCabinetS_Id;
    private int StorageCabinetNumber;
    /**
     * The station number is a String, the same type the other beans here use for it, so
     * comparisons with their ChStationNumber should use equals rather than ==.
     */
    private String ChStationNumber;
    private double Voltage;
    private double Ampere;
    /**
     * Raw check-code text. Nothing here parses or splits it.
     */
    private String CheckCodes;
    private String HMINumber;
    private double InputCurrent;
    private double SwitchTubeTemperature;
    private double SwitchTubeTemperature2;
    private double AmbientTemperature;
    private double BatteryCurrent;
    /**
     * StateAmount is an int while most readings are doubles, so it holds whole numbers only.
     */
    private int StateAmount;
    private double BusVoltage;
    private double BatteryVoltage;
    private double OutputCurrent;
    private double InputVoltage;
    private double OutputVoltage;
    /**
     * WorkStatus is free text, and the setter enforces no set of allowed values.
     */
    private String WorkStatus;
    private double CabinetTemp1;
    private double CabinetTemp2;

    public double getAmpere() {
        return Ampere;
    }

    public void setAmpere(double Ampere) {
        this.Ampere = Ampere;
    }

    public double getInputCurrent() {
        return InputCurrent;
    }

    public void setInputCurrent(double InputCurrent) {
        this.InputCurrent = InputCurrent;
    }

    public String getHMINumber() {
        return HMINumber;
    }

    public void setHMINumber(String HMINumber) {
        this.HMINumber = HMINumber;
    }

    /**
     * The declared return type is Object, so the double is autoboxed into a Double. Callers must
     * cast to Double, or use toString, before treating it as a number.
     */
    public Object getSwitchTubeTemperature2() {
        return SwitchTubeTemperature2;
    }

    public void setSwitchTubeTemperature2(double SwitchTubeTemperature2) {
        this.SwitchTubeTemperature2 = SwitchTubeTemperature2;
    }

    public String getCheckCodes() {
        return CheckCodes;
    }

    public void setCheckCodes(String CheckCodes) {
        this.CheckCodes = CheckCodes;
    }

    public double getCabinetTemp1() {
        return CabinetTemp1;
    }

    public void setCabinetTemp1(double CabinetTemp1) {
        this.CabinetTemp1 = CabinetTemp1;
    }

    /**
     * As with the second switch-tube temperature, the double comes back boxed as a Double behind
     * an Object return type.
     */
    public Object getAmbientTemperature() {
        return AmbientTemperature;
    }

    public void setAmbientTemperature(double AmbientTemperature) {
        this.AmbientTemperature = AmbientTemperature;
    }

    public double getSwitchTubeTemperature() {
        return SwitchTubeTemperature;
    }

    public void setSwitchTubeTemperature(double SwitchTubeTemperature) {
        this.SwitchTubeTemperature = SwitchTubeTemperature;
    }

    /**
     * The int comes back boxed as an Integer typed as Object, so arithmetic on it needs a cast to
     * Integer first.
     */
    public Object getStateAmount() {
        return StateAmount;
    }

    public void setStateAmount(int StateAmount) {
        this.StateAmount = StateAmount;
    }

    public double getBusVoltage() {
        return BusVoltage;
    }

    public void setBusVoltage(double BusVoltage) {
        this.BusVoltage = BusVoltage;
    }

    public double getBatteryVoltage() {
        return BatteryVoltage;
    }

    public void setBatteryVoltage(double BatteryVoltage) {
        this.BatteryVoltage = BatteryVoltage;
    }

    public double getOutputCurrent() {
        return OutputCurrent;
    }

    public void setOutputCurrent(double OutputCurrent) {
        this.OutputCurrent = OutputCurrent;
    }

    public double getInputVoltage() {
        return InputVoltage;
    }

    public void setInputVoltage(double InputVoltage) {
        this.InputVoltage = InputVoltage;
    }

    public double getOutputVoltage() {
        return OutputVoltage;
    }

    public void setOutputVoltage(double OutputVoltage) {
        this.OutputVoltage = OutputVoltage;
    }

    public double getCabinetTemp2() {
        return CabinetTemp2;
    }

    public void setCabinetTemp2(double CabinetTemp2) {
        this.CabinetTemp2 = CabinetTemp2;
    }

    public String getWorkStatus() {
        return WorkStatus;
    }

    public void setWorkStatus(String WorkStatus) {
        this.WorkStatus = WorkStatus;
    }

    /**
     * Returns the id as stored. It stays 0 until setStorageCabinetS_Id is called.
     */
    public int getStorageCabinetS_Id() {
        return StorageCabinetS_Id;
    }

    public void setStorageCabinetS_Id(int StorageCabinetS_Id) {
        this.StorageCabinetS_Id = StorageCabinetS_Id;
    }

    public double getVoltage() {
        return Voltage;
    }

    public void setVoltage(double Voltage) {
        this.Voltage = Voltage;
    }

    public String getChStationNumber() {
        return ChStationNumber;
    }

    public void setChStationNumber(String ChStationNumber) {
        this.ChStationNumber = ChStationNumber;
    }

    public double getBatteryCurrent() {
        return BatteryCurrent;
    }

    public void setBatteryCurrent(double BatteryCurrent) {
        this.BatteryCurrent = BatteryCurrent;
    }

    public int getStorageCabinetNumber() {
        return StorageCabinetNumber;
    }

    public void setStorageCabinetNumber(int StorageCabinetNumber) {
        this.StorageCabinetNumber = StorageCabinetNumber;
    }
}

/*
 * Identifies one cabinet by a String station value and an int cabinet number. Because the
 * constructor is private, Builder.build() is the only way to create an instance. The getters and
 * setters then let either value be read or replaced afterwards.
 */
package com.norretor.echarge.entity.request;

public class ECabinetBMSRequest {
    //储能站编号
    private String ChStationNumber;
    //储能柜编号
    private int StorageCabinetNumber;

    /**
     * Private, so only the nested Builder can call it; fields left unset on the Builder come
     * through as null and 0.
     */
    private ECabinetBMSRequest(Builder builder) {
        ChStationNumber = builder.ChStationNumber;
        StorageCabinetNumber = builder.StorageCabinetNumber;
    }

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

    public static final class Builder {
        private String ChStationNumber;
        private int StorageCabinetNumber;

        public Builder() {
        }

        public Builder ChStationNumber(String val) {
            ChStationNumber = val;
            return this;
        }

        public Builder StorageCabinetNumber(int val) {
            StorageCabinetNumber = val;
            return this;
        }

        public ECabinetBMSRequest build() {
            return new ECabinetBMSRequest(this);
        }
    }
}

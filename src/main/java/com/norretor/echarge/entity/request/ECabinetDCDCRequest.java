/*
 * Names a station and cabinet pair for a request, stored as a String and an int. Instances come
 * only from Builder.build(), because the constructor is private; after that, the setters can
 * change either value in place.
 */
package com.norretor.echarge.entity.request;

public class ECabinetDCDCRequest {
    //储能站编号
    private String ChStationNumber;
    //储能柜编号
    private int StorageCabinetNumber;

    /**
     * Copies both Builder fields; a Builder with nothing set yields ChStationNumber null and
     * StorageCabinetNumber 0.
     */
    private ECabinetDCDCRequest(Builder builder) {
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

        public ECabinetDCDCRequest build() {
            return new ECabinetDCDCRequest(this);
        }
    }
}

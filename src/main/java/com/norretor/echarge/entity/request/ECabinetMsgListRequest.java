/*
 * Pairs two int identifiers in a request that only its Builder can create, since the constructor
 * is private. The Builder setters chain, and build() copies whatever has been set, leaving unset
 * fields at 0. The built object exposes no accessors.
 */
package com.norretor.echarge.entity.request;

public class ECabinetMsgListRequest {
    //储能站编号
    private int ChStationNumber;
    //储能柜编号
    private int StorageCabinetNumber;

    private ECabinetMsgListRequest(Builder builder) {
        ChStationNumber = builder.ChStationNumber;
        StorageCabinetNumber = builder.StorageCabinetNumber;
    }


    public static final class Builder {
        private int ChStationNumber;
        private int StorageCabinetNumber;

        public Builder() {
        }

        public Builder ChStationNumber(int val) {
            ChStationNumber = val;
            return this;
        }

        public Builder StorageCabinetNumber(int val) {
            StorageCabinetNumber = val;
            return this;
        }

        public ECabinetMsgListRequest build() {
            return new ECabinetMsgListRequest(this);
        }
    }
}

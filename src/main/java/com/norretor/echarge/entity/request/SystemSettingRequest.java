/*
 * Holds a station number, a cabinet number and one voltage limit as ints, assembled through a
 * Builder. build() hands the Builder to the public constructor, which copies each value. The
 * request has no getters, and any value left unset is 0.
 */
package com.norretor.echarge.entity.request;

public class SystemSettingRequest {
    //储能站编号
    private int ChStationNumber;
    //储能柜编号
    private int StorageCabinetNumber;
    //最高母线电压
    private int HighestBusVoltage;

    /**
     * The copy order differs from the field order, but each assignment stands alone, so the order
     * has no effect.
     */
    public SystemSettingRequest(Builder builder) {
        ChStationNumber = builder.ChStationNumber;
        HighestBusVoltage = builder.HighestBusVoltage;
        StorageCabinetNumber = builder.StorageCabinetNumber;
    }

    public static class Builder {
        private int ChStationNumber;
        private int StorageCabinetNumber;
        private int HighestBusVoltage;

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

        public Builder HighestBusVoltage(int val) {
            HighestBusVoltage = val;
            return this;
        }

        public SystemSettingRequest build() {
            return new SystemSettingRequest(this);
        }
    }
}

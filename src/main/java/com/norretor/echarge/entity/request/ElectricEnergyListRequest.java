/*
 * Describes a station and a time window as one request: an int station value plus start and end
 * times kept as raw Strings. Builder.build() is the only way to create one, since the constructor
 * is private. The Builder neither parses the times nor checks that the start comes before the end,
 * and times left unset stay null.
 */
package com.norretor.echarge.entity.request;

public class ElectricEnergyListRequest {
    //储能站编号
    private int ChStationNumber;
    //开始时间
    private String StartTime;
    //结束时间
    private String EndTime;

    private ElectricEnergyListRequest(Builder builder) {
        ChStationNumber = builder.ChStationNumber;
        StartTime = builder.StartTime;
        EndTime = builder.EndTime;
    }


    public static final class Builder {
        private int ChStationNumber;
        private String StartTime;
        private String EndTime;

        public Builder() {
        }

        public Builder ChStationNumber(int val) {
            ChStationNumber = val;
            return this;
        }

        public Builder StartTime(String val) {
            StartTime = val;
            return this;
        }

        public Builder EndTime(String val) {
            EndTime = val;
            return this;
        }

        public ElectricEnergyListRequest build() {
            return new ElectricEnergyListRequest(this);
        }
    }
}

/*
 * Wraps a single int station value in a request that can only be made through Builder.build(). The
 * class offers no accessors, and a value left unset stays 0.
 */
package com.norretor.echarge.entity.request;

public class ECabinetListRequest {
    //储能站编号
    private int ChStationNumber;

    private ECabinetListRequest(Builder builder) {
        ChStationNumber = builder.ChStationNumber;
    }


    public static final class Builder {
        private int ChStationNumber;

        public Builder() {
        }

        public Builder ChStationNumber(int val) {
            ChStationNumber = val;
            return this;
        }

        public ECabinetListRequest build() {
            return new ECabinetListRequest(this);
        }
    }
}

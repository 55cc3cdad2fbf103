/*
 * Holds one int station value and can only be built through the nested Builder, because the
 * constructor is private; calling build() without setting the value gives 0.
 */
package com.norretor.echarge.entity.request;

public class EStoreInfoByIdRequest {
    //储能站编号
    private int ChStationNumber;

    private EStoreInfoByIdRequest(Builder builder) {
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

        public EStoreInfoByIdRequest build() {
            return new EStoreInfoByIdRequest(this);
        }
    }
}

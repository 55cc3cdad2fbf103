/*
 * Pairs an int station value with a time held as an unparsed String, created through a chained
 * Builder. A time that is never set stays null, and its format is not checked either before or
 * after build().
 */
package com.norretor.echarge.entity.request;

public class TimeConfigRequest {
    //储能站编号
    private int ChStationNumber;
    //时间
    private String Time;

    public TimeConfigRequest(Builder builder) {
        ChStationNumber = builder.ChStationNumber;
        Time = builder.Time;
    }

    public static class Builder {
        private int ChStationNumber;
        private String Time;

        public Builder() {
        }

        public Builder ChStationNumber(int val) {
            ChStationNumber = val;
            return this;
        }

        public Builder Time(String val) {
            Time = val;
            return this;
        }

        public TimeConfigRequest build() {
            return new TimeConfigRequest(this);
        }
    }
}

/*
 * Gathers a schedule for one cabinet: up to three peak and three valley windows given as start and
 * end Strings, an int mode and three int SOC thresholds. A caller chains Builder setters and calls
 * build(), which passes the Builder to the constructor to copy all eighteen values. No setter
 * parses, orders or bounds its value. The class has no accessors, so the built request is fixed.
 */
package com.norretor.echarge.entity.request;

public class PeakValleyRequest {
    //储能站编号
    private String ChStationNumber;
    //储能柜编号
    private int StorageCabinetNumber;
    //峰时段1的开始时间
    private String PeakStartTime1;
    //峰时段1的结束时间
    private String PeakEndTime1;
    //峰时段2的开始时间
    private String PeakStartTime2;
    //峰时段2的结束时间
    private String PeakEndTime2;
    //峰时段3的开始时间
    private String PeakStartTime3;
    //峰时段3的结束时间
    private String PeakEndTime3;
    //谷时段1的开始时间
    private String ValleyStartTime1;
    //谷时段1的结束时间
    private String ValleyEndTime1;
    //谷时段2的开始时间
    private String ValleyStartTime2;
    //谷时段2的结束时间
    private String ValleyEndTime2;
    //谷时段3的开始时间
    private String ValleyStartTime3;
    //谷时段3的结束时间
    private String ValleyEndTime3;
    //模式选择
    private int Model;
    //谷时充满SOC
    private int ValleyFullSOC;
    //峰时放停SOC
    private int PeakDischargeCutOffSOC;
    //非峰谷平自耗电SOC
    private int SelfPowerSOC;

    /**
     * Assigns the fields in a different order from their declaration, which does no harm because
     * each line copies one independent value. When a field is added, make sure it is also copied
     * here, because a missing line leaves it null or 0.
     */
    public PeakValleyRequest(Builder builder) {
        ChStationNumber = builder.ChStationNumber;
        Model = builder.Model;
        PeakDischargeCutOffSOC = builder.PeakDischargeCutOffSOC;
        PeakEndTime1 = builder.PeakEndTime1;
        PeakEndTime2 = builder.PeakEndTime2;
        PeakEndTime3 = builder.PeakEndTime3;
        PeakStartTime1 = builder.PeakStartTime1;
        PeakStartTime2 = builder.PeakStartTime2;
        PeakStartTime3 = builder.PeakStartTime3;
        SelfPowerSOC = builder.SelfPowerSOC;
        StorageCabinetNumber = builder.StorageCabinetNumber;
        ValleyEndTime1 = builder.ValleyEndTime1;
        ValleyEndTime2 = builder.ValleyEndTime2;
        ValleyEndTime3 = builder.ValleyEndTime3;
        ValleyStartTime1 = builder.ValleyStartTime1;
        ValleyStartTime2 = builder.ValleyStartTime2;
        ValleyStartTime3 = builder.ValleyStartTime3;
        ValleyFullSOC = builder.ValleyFullSOC;
    }

    /**
     * Keeps the pending values; repeating a setter overwrites the earlier value. Windows left
     * unset stay null, so a schedule with one peak window can set only PeakStartTime1 and
     * PeakEndTime1 and leave the other four peak times null.
     */
    public static class Builder {
        private String ChStationNumber;
        private int StorageCabinetNumber;
        private String PeakStartTime1;
        private String PeakEndTime1;
        private String PeakStartTime2;
        private String PeakEndTime2;
        private String PeakStartTime3;
        private String PeakEndTime3;
        private String ValleyStartTime1;
        private String ValleyEndTime1;
        private String ValleyStartTime2;
        private String ValleyEndTime2;
        private String ValleyStartTime3;
        private String ValleyEndTime3;
        private int Model;
        private int ValleyFullSOC;
        private int PeakDischargeCutOffSOC;
        private int SelfPowerSOC;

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

        /**
         * Start and end Strings are stored exactly as given. Nothing checks their format, whether
         * a start comes before its end, or whether peak and valley windows overlap.
         */
        public Builder PeakStartTime1(String val) {
            PeakStartTime1 = val;
            return this;
        }

        public Builder PeakEndTime1(String val) {
            PeakEndTime1 = val;
            return this;
        }

        public Builder PeakStartTime2(String val) {
            PeakStartTime2 = val;
            return this;
        }

        public Builder PeakEndTime2(String val) {
            PeakEndTime2 = val;
            return this;
        }

        public Builder PeakStartTime3(String val) {
            PeakStartTime3 = val;
            return this;
        }

        public Builder PeakEndTime3(String val) {
            PeakEndTime3 = val;
            return this;
        }

        public Builder ValleyStartTime1(String val) {
            ValleyStartTime1 = val;
            return this;
        }

        public Builder ValleyEndTime1(String val) {
            ValleyEndTime1 = val;
            return this;
        }

        public Builder ValleyStartTime2(String val) {
            ValleyStartTime2 = val;
            return this;
        }

        public Builder ValleyEndTime2(String val) {
            ValleyEndTime2 = val;
            return this;
        }

        public Builder ValleyStartTime3(String val) {
            ValleyStartTime3 = val;
            return this;
        }

        public Builder ValleyEndTime3(String val) {
            ValleyEndTime3 = val;
            return this;
        }

        /**
         * Model takes any int, and no set of allowed modes is checked here.
         */
        public Builder Model(int val) {
            Model = val;
            return this;
        }

        /**
         * The three SOC setters accept any int, including values outside 0 to 100, and are not
         * compared with one another.
         */
        public Builder ValleyFullSOC(int val) {
            ValleyFullSOC = val;
            return this;
        }

        public Builder PeakDischargeCutOffSOC(int val) {
            PeakDischargeCutOffSOC = val;
            return this;
        }

        public Builder SelfPowerSOC(int val) {
            SelfPowerSOC = val;
            return this;
        }

        /**
         * Example: new Builder().ChStationNumber("A").Model(1).ValleyFullSOC(90).build() yields a
         * request with those three values, StorageCabinetNumber 0, all twelve time Strings null
         * and the other two SOC fields 0. Each call returns a new request.
         */
        public PeakValleyRequest build() {
            return new PeakValleyRequest(this);
        }
    }
}

/*
 * Collects sixteen int settings for one cabinet into a request object. Callers create a Builder,
 * chain any of its setters and call build(), which hands the Builder to the constructor so every
 * value is copied across in one step. A value that is never set stays 0, because the Builder
 * fields are primitives with no defaults and no range checks. The request has no getters or
 * setters, so its fields cannot change once it is built.
 */
package com.norretor.echarge.entity.request;

public class DcDcSettingRequest {
    //储能站编号
    private int ChStationNumber;
    //储能柜编号
    private int StorageCabinetNumber;
    //最高母线（充电输出）电压
    private int HighestBusVoltage;
    //最低母线（放电输出）电压
    private int LowestBusVoltage;
    //充电时电池最高电压
    private int HighestBatteryVoltage;
    //放电时电池最低电压
    private int LowestDischargeBatteryVoltage;
    //电池终止电压
    private int BatteryTerminationVoltage;
    //预设最高充电电容电压
    private int HighestChargeBatteryVoltage;
    //输入过流保护
    private int InputOvercurrentProtection;
    //输出过流保护
    private int OutputOvercurrentProtection;
    //自动并网滤波电容电压
    private int GridConnectedOutputVoltage;
    //自动切离网电池电压
    private int LowestBatteryVoltage;
    //完全离网切换电压
    private int OffGridSwitchingVoltage;
    //电压调节变化速率
    private int VoltageSoftStartRate;
    //最高软启动电压
    private int HighestSoftStart;
    //最低软启动电压
    private int LowestSoftStart;

    /**
     * Copies each of the sixteen Builder fields one by one. A field added to both classes also
     * needs a line here, or the request keeps 0 for it. The constructor is public, so a Builder
     * can be passed in directly instead of calling build().
     */
    public DcDcSettingRequest(Builder builder) {
        ChStationNumber = builder.ChStationNumber;
        StorageCabinetNumber = builder.StorageCabinetNumber;
        HighestBusVoltage = builder.HighestBusVoltage;
        LowestBusVoltage = builder.LowestBusVoltage;
        HighestBatteryVoltage = builder.HighestBatteryVoltage;
        LowestDischargeBatteryVoltage = builder.LowestDischargeBatteryVoltage;
        BatteryTerminationVoltage = builder.BatteryTerminationVoltage;
        HighestChargeBatteryVoltage = builder.HighestChargeBatteryVoltage;
        InputOvercurrentProtection = builder.InputOvercurrentProtection;
        OutputOvercurrentProtection = builder.OutputOvercurrentProtection;
        GridConnectedOutputVoltage = builder.GridConnectedOutputVoltage;
        LowestBatteryVoltage = builder.LowestBatteryVoltage;
        OffGridSwitchingVoltage = builder.OffGridSwitchingVoltage;
        VoltageSoftStartRate = builder.VoltageSoftStartRate;
        HighestSoftStart = builder.HighestSoftStart;
        LowestSoftStart = builder.LowestSoftStart;
    }


    /**
     * Holds the pending values. Each setter overwrites its field and returns this builder so calls
     * chain, and setting the same field twice keeps the last value.
     */
    public static class Builder {
        private int ChStationNumber;
        private int StorageCabinetNumber;
        private int HighestBusVoltage;
        private int LowestBusVoltage;
        private int HighestBatteryVoltage;
        private int LowestDischargeBatteryVoltage;
        private int BatteryTerminationVoltage;
        private int HighestChargeBatteryVoltage;
        private int InputOvercurrentProtection;
        private int OutputOvercurrentProtection;
        private int GridConnectedOutputVoltage;
        private int LowestBatteryVoltage;
        private int OffGridSwitchingVoltage;
        private int VoltageSoftStartRate;
        private int HighestSoftStart;
        private int LowestSoftStart;

        public Builder() {
        }

        /**
         * Setters accept any int, and highest and lowest values are never compared with each
         * other. For example, HighestBusVoltage(100) with LowestBusVoltage(200) is built exactly
         * as given.
         */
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

        public Builder LowestBusVoltage(int val) {
            LowestBusVoltage = val;
            return this;
        }

        public Builder HighestBatteryVoltage(int val) {
            HighestBatteryVoltage = val;
            return this;
        }

        public Builder LowestDischargeBatteryVoltage(int val) {
            LowestDischargeBatteryVoltage = val;
            return this;
        }

        public Builder BatteryTerminationVoltage(int val) {
            BatteryTerminationVoltage = val;
            return this;
        }

        public Builder HighestChargeBatteryVoltage(int val) {
            HighestChargeBatteryVoltage = val;
            return this;
        }

        public Builder InputOvercurrentProtection(int val) {
            InputOvercurrentProtection = val;
            return this;
        }

        public Builder OutputOvercurrentProtection(int val) {
            OutputOvercurrentProtection = val;
            return this;
        }

        public Builder GridConnectedOutputVoltage(int val) {
            GridConnectedOutputVoltage = val;
            return this;
        }

        public Builder LowestBatteryVoltage(int val) {
            LowestBatteryVoltage = val;
            return this;
        }

        public Builder OffGridSwitchingVoltage(int val) {
            OffGridSwitchingVoltage = val;
            return this;
        }

        public Builder VoltageSoftStartRate(int val) {
            VoltageSoftStartRate = val;
            return this;
        }

        public Builder HighestSoftStart(int val) {
            HighestSoftStart = val;
            return this;
        }

        public Builder LowestSoftStart(int val) {
            LowestSoftStart = val;
            return this;
        }

        /**
         * Each call makes a new request from the current values, so one builder can produce
         * several requests. Changing the builder afterwards does not alter a request already
         * built, because ints are copied by value. Example: new
         * Builder().ChStationNumber(3).build() gives a request with ChStationNumber 3 and the
         * other fifteen fields 0.
         */
        public DcDcSettingRequest build() {
            return new DcDcSettingRequest(this);
        }
    }
}

/*
 * Packs a province ID and an int flag into a request that can only be built through its Builder.
 * IsFaultList is an int rather than a boolean, so the Builder accepts any value, and leaving it
 * unset leaves 0.
 */
package com.norretor.echarge.entity.request;

public class EStoreListRequest {
    //省份ID
    private int Provinces_Id;
    //异常列表
    private int IsFaultList;

    private EStoreListRequest(Builder builder) {
        Provinces_Id = builder.Provinces_Id;
        IsFaultList = builder.IsFaultList;
    }


    public static final class Builder {
        private int Provinces_Id;
        private int IsFaultList;

        public Builder() {
        }

        public Builder Provinces_Id(int val) {
            Provinces_Id = val;
            return this;
        }

        public Builder IsFaultList(int val) {
            IsFaultList = val;
            return this;
        }

        public EStoreListRequest build() {
            return new EStoreListRequest(this);
        }
    }
}

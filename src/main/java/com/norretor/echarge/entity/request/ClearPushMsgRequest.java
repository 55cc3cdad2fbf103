/*
 * Carries one int, set through a chained Builder and copied into the request when build() runs;
 * nothing in this class reads the field back.
 */
package com.norretor.echarge.entity.request;

public class ClearPushMsgRequest {
    //用户ID
    private int User_Id;

    public ClearPushMsgRequest(Builder builder) {
        User_Id = builder.User_Id;
    }

    public static final class Builder {
        private int User_Id;

        public Builder() {
        }

        public Builder User_Id(int val) {
            User_Id = val;
            return this;
        }

        public ClearPushMsgRequest build() {
            return new ClearPushMsgRequest(this);
        }
    }
}

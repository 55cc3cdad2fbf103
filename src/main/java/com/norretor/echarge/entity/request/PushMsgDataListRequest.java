/*
 * Carries a user ID and an int mode selector, set through chained Builder calls and copied into
 * the request by build(). Any int is accepted for the mode, and fields left unset remain 0.
 */
package com.norretor.echarge.entity.request;

public class PushMsgDataListRequest {
    //用户ID
    private int User_Id;
    //消息模式
    private int PushMode;

    public PushMsgDataListRequest(Builder builder) {
        User_Id = builder.User_Id;
        PushMode = builder.PushMode;
    }

    public static final class Builder {
        private int User_Id;
        private int PushMode;

        public Builder() {
        }

        public Builder User_Id(int val) {
            User_Id = val;
            return this;
        }

        public Builder PushMode(int val) {
            PushMode = val;
            return this;
        }

        public PushMsgDataListRequest build() {
            return new PushMsgDataListRequest(this);
        }
    }
}

/*
 * Links one message ID String with a user ID in a request produced either by Builder.build() or by
 * passing a Builder to the public constructor. A Task_Id left unset remains null, and nothing in
 * the class reads the fields back.
 */
package com.norretor.echarge.entity.request;

public class SetIsOpenRequest {
    /**
     * Task_Id : {string}消息ID
     * User_Id : {int}用户ID
     */

    private String Task_Id;
    private int User_Id;

    public SetIsOpenRequest(Builder builder) {
        Task_Id = builder.Task_Id;
        User_Id = builder.User_Id;
    }

    public static class Builder {
        private String Task_Id;
        private int User_Id;

        public Builder() {
        }

        public Builder Task_Id(String val) {
            Task_Id = val;
            return this;
        }

        public Builder User_Id(int val) {
            User_Id = val;
            return this;
        }

        public SetIsOpenRequest build() {
            return new SetIsOpenRequest(this);
        }
    }

}

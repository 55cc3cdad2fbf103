/*
 * Request data for a push message to one user: title, body, subtitle, push mode, push type and
 * user id. It is created only through the nested Builder, and since it has no getters its values
 * are reachable only through its fields, named as declared, User_Id included.
 */
package com.norretor.echarge.entity.request;

public class SendDeviceMsgRequest {
    //标题
    private String title;
    //内容
    private String body;
    //推送方式
    private int pushMode;
    //推送类型
    private int pushType;
    //副标题
    private String subtitle;
    //用户ID
    private int User_Id;

    /**
     * Private: Builder.build() is the only way to create a request.
     */
    private SendDeviceMsgRequest(Builder builder) {
        title = builder.title;
        body = builder.body;
        pushMode = builder.pushMode;
        pushType = builder.pushType;
        subtitle = builder.subtitle;
        User_Id = builder.User_Id;
    }

    /**
     * Unset ints stay 0 and unset strings stay null; nothing is validated before build().
     */
    public static final class Builder {
        private String title;
        private String body;
        private int pushMode;
        private int pushType;
        private String subtitle;
        private int User_Id;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder body(String val) {
            body = val;
            return this;
        }

        public Builder pushMode(int val) {
            pushMode = val;
            return this;
        }

        public Builder pushType(int val) {
            pushType = val;
            return this;
        }

        public Builder subtitle(String val) {
            subtitle = val;
            return this;
        }

        public Builder User_Id(int val) {
            User_Id = val;
            return this;
        }

        public SendDeviceMsgRequest build() {
            return new SendDeviceMsgRequest(this);
        }
    }
}

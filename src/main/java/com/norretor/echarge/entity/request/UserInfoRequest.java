/*
 * Carries a user ID, an OS type String and a device token String. A Builder gathers the values and
 * build() copies them into the request. After that, getters and setters read or replace each
 * field, so the object stays mutable.
 */
package com.norretor.echarge.entity.request;

/**
 * 设备登录请求类
 */
public class UserInfoRequest {
    //用户ID
    private int User_Id;
    //系统类型
    private String OSType;
    //设备号
    private String DeviceToken;

    public UserInfoRequest(Builder builder) {
        User_Id = builder.User_Id;
        OSType = builder.OSType;
        DeviceToken = builder.DeviceToken;
    }

    /**
     * getUserId and setUserId read and write the User_Id field, while the matching Builder method
     * keeps the underscore as User_Id.
     */
    public int getUserId() {
        return User_Id;
    }

    public void setUserId(int UserId) {
        User_Id = UserId;
    }

    public String getOSType() {
        return OSType;
    }

    public void setOSType(String OSType) {
        this.OSType = OSType;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public static final class Builder {
        private int User_Id;
        private String OSType;
        private String DeviceToken;

        public Builder() {
        }

        public Builder User_Id(int val) {
            User_Id = val;
            return this;
        }

        public Builder OSType(String val) {
            OSType = val;
            return this;
        }

        public Builder DeviceToken(String val) {
            DeviceToken = val;
            return this;
        }

        public UserInfoRequest build() {
            return new UserInfoRequest(this);
        }
    }
}

/*
 * Holds a user's profile parsed from JSON by objectFromData: id, type, name, mobile number, device
 * token, OS type, mailbox and sex. All are strings except the int id.
 */
package com.norretor.echarge.entity;

import com.google.gson.Gson;

public class UserInfoBean {

    /**
     * Gson binds JSON keys to these exact field names. A missing User_Id leaves 0, and missing
     * strings stay null.
     */
    private int User_Id;
    private String UserType;
    private String UserName;
    private String MobileTelephone;
    private String DeviceToken;
    private String OSType;
    private String MailBox;
    private String Sex;

    /**
     * Builds a new Gson on each call, and malformed JSON throws.
     */
    public static UserInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, UserInfoBean.class);
    }

    public int getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(int User_Id) {
        this.User_Id = User_Id;
    }

    public String getUserType() {
        return UserType;
    }

    /**
     * The parameter is lower camel case, so the plain assignment reaches the field without this.
     */
    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String MobileTelephone) {
        this.MobileTelephone = MobileTelephone;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public String getOSType() {
        return OSType;
    }

    public void setOSType(String OSType) {
        this.OSType = OSType;
    }

    public String getMailBox() {
        return MailBox;
    }

    public void setMailBox(String MailBox) {
        this.MailBox = MailBox;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }
}

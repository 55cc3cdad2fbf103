/*
 * Holds one push-message record parsed from JSON by Gson, including the nested PushMessageBean in
 * AdditionalContent. objectFromData is the entry point, and the accessors only read and replace
 * fields, with no checks.
 */
package com.norretor.echarge.entity;

import com.google.gson.Gson;

public class PushMsgDataListBean {

    /**
     * Gson matches JSON keys to these field names exactly, case included, so renaming a field
     * stops its key from being read. Keys with no field are ignored, and absent keys leave null, 0
     * or false.
     */
    private String MsgSubTitle;
    private String AddDate;
    private int PushMode;
    private int PushMsg_Id;
    private String ChStationNumber;
    /**
     * This is parsed with PushMessageBean's own field names, so inside AdditionalContent the keys
     * must be pushType, pushMode and chStationNumber in lower camel case, unlike the outer
     * PushType and PushMode.
     */
    private PushMessageBean AdditionalContent;
    private String Task_Id;
    private String MsgContent;
    private boolean isOpened;
    private int PushType;
    private int User_Id;
    private String MsgTitle;

    /**
     * Builds a new Gson on each call, and malformed JSON makes it throw rather than return a
     * partial object.
     */
    public static PushMsgDataListBean objectFromData(String str) {

        return new Gson().fromJson(str, PushMsgDataListBean.class);
    }

    public String getMsgSubTitle() {
        return MsgSubTitle;
    }

    public void setMsgSubTitle(String MsgSubTitle) {
        this.MsgSubTitle = MsgSubTitle;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public int getPushMode() {
        return PushMode;
    }

    public void setPushMode(int PushMode) {
        this.PushMode = PushMode;
    }

    public int getPushMsg_Id() {
        return PushMsg_Id;
    }

    public void setPushMsg_Id(int PushMsg_Id) {
        this.PushMsg_Id = PushMsg_Id;
    }

    public String getChStationNumber() {
        return ChStationNumber;
    }

    public void setChStationNumber(String ChStationNumber) {
        this.ChStationNumber = ChStationNumber;
    }

    public PushMessageBean getAdditionalContent() {
        return AdditionalContent;
    }

    public void setAdditionalContent(PushMessageBean AdditionalContent) {
        this.AdditionalContent = AdditionalContent;
    }

    public String getTask_Id() {
        return Task_Id;
    }

    public void setTask_Id(String Task_Id) {
        this.Task_Id = Task_Id;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    /**
     * Gson reads the field isOpened, not this method, so the JSON key is isOpened whatever the
     * getter is called.
     */
    public boolean isIsOpened() {
        return isOpened;
    }

    public void setIsOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public int getPushType() {
        return PushType;
    }

    public void setPushType(int PushType) {
        this.PushType = PushType;
    }

    public int getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(int User_Id) {
        this.User_Id = User_Id;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String MsgTitle) {
        this.MsgTitle = MsgTitle;
    }
}

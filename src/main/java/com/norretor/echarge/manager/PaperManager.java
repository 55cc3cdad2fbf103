/*
 * Wraps Paper key-value storage behind one lazily created instance. Each read method is paired
 * with a write method under a fixed key, covering the located city, device token, user info, login
 * state, remember flag and account info. Every method goes through Paper.book(), so init must be
 * called before any read or write. The boolean reads return false when nothing has been stored
 * yet.
 */
package com.norretor.echarge.manager;

import android.content.Context;

import com.norretor.echarge.entity.CityBean;
import com.norretor.echarge.entity.LoginInfoBean;
import com.norretor.echarge.entity.UserInfoBean;

import io.paperdb.Paper;

/**
 * @filename PaperManager.java
 */
public class PaperManager {

    private static PaperManager paperManager;

    private static final String SP_LOCATION_CITY = "SP_LOCATION_CITY";//存储定位城市，全局

    private static final String DEVICE_TOKEN = "DEVICE_TOKEN";

    private static final String USER_INFO = "USER_INFO";    //个人信息

    private static final String LOGIN_STATE = "LOGIN_STATE";    //登录状态

    private static final String IS_REMEMBER = "IS_REMEMBER";    //记住密码

    private static final String ACCOUNT_INFO = "ACCOUNT_INFO";  //账号信息

    private PaperManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards. The
     * constructor is private, so this is the only way to get one.
     */
    public static PaperManager getPaperManager() {
        if (paperManager == null) {
            paperManager = new PaperManager();
        }
        return paperManager;
    }

    /**
     * Call this before any other method, because all of them go through Paper.book().
     */
    public void init(Context context) {
        Paper.init(context);
    }

    /**
     * 获取定位的城市
     * @return
     */
    public CityBean readLocationCity() {
        return Paper.book().read(SP_LOCATION_CITY);
    }

    /**
     * 保存定位的城市信息
     * @param cityBean
     */
    public void writeLocationCity(CityBean cityBean) {
        Paper.book().write(SP_LOCATION_CITY, cityBean);
    }

    /**
     * 获取设备Token
     * @return
     */
    public String readDeviceToken() {
        return Paper.book().read(DEVICE_TOKEN);
    }

    /**
     * 保存设备Token
     * @param deviceToken
     */
    public void writeDeviceToken(String deviceToken) {
        Paper.book().write(DEVICE_TOKEN, deviceToken);
    }

    /**
     * 保存用户信息
     *
     * @param userInfoBean
     */
    public void saveUserInfo(UserInfoBean userInfoBean) {
        Paper.book().write(USER_INFO, userInfoBean);
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public UserInfoBean getUserInfo() {
        return Paper.book().read(USER_INFO);
    }

    /**
     * 更新登录状态
     *
     * @param loginState
     */
    public void writeLoginState(boolean loginState) {
        Paper.book().write(LOGIN_STATE, loginState);
    }

    /**
     * 读取登录状态
     *
     * @return
     */
    public boolean readLoginState() {
        // A missing key reads as null. Checking first avoids unboxing null into the boolean
        // return, which would throw a NullPointerException.
        if (Paper.book().read(LOGIN_STATE) == null) {
            return false;
        }
        return Paper.book().read(LOGIN_STATE);
    }

    /**
     * 读取Remember函数
     * @return
     */
    public boolean isRemember() {
        // Same null guard as readLoginState, so an unset flag counts as false instead of failing
        // on unboxing.
        if (Paper.book().read(IS_REMEMBER) == null) {
            return false;
        }
        return Paper.book().read(IS_REMEMBER);
    }

    /**
     * 设置Remember函数
     * @param isRemember
     */
    public void setIsRemember(boolean isRemember) {
        Paper.book().write(IS_REMEMBER, isRemember);
    }

    public LoginInfoBean getAccountInfo() {
        // This checks whether the remember flag was ever written, not whether it is true. With no
        // flag stored it returns null even if account info exists, and once the flag is stored as
        // false the account info is still returned.
        if (Paper.book().read(IS_REMEMBER) == null) {
            return null;
        }
        return Paper.book().read(ACCOUNT_INFO);
    }

    public void setAccountInfo(LoginInfoBean bean) {
        Paper.book().write(ACCOUNT_INFO, bean);
    }

}

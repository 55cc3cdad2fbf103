/*
 * Plain holder for an account and password pair; both fields start null until set.
 */
package com.norretor.echarge.entity;

/**
 * Remembered account and password, stored in Paper.
 */
public class LoginInfoBean {

    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

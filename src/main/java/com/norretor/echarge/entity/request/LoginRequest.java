/*
 * Bundles a phone number and a password as Strings into a request made through a chained Builder.
 * Neither value is checked for null or empty, and the request exposes no getters once it is built.
 */
package com.norretor.echarge.entity.request;

public class LoginRequest {
    //手机号
    private String MobileTelephone;
    //密码
    private String PassWord;

    public LoginRequest(Builder builder) {
        MobileTelephone = builder.MobileTelephone;
        PassWord = builder.PassWord;
    }

    public static final class Builder {
        private String MobileTelephone;
        private String PassWord;

        public Builder() {
        }

        public Builder MobileTelephone(String val) {
            MobileTelephone = val;
            return this;
        }

        public Builder PassWord(String val) {
            PassWord = val;
            return this;
        }

        public LoginRequest build() {
            return new LoginRequest(this);
        }
    }
}

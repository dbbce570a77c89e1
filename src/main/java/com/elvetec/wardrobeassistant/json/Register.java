package com.elvetec.wardrobeassistant.json;

/**
 * Register request with mobile, password and the SMS code; also sent to reset a password.
 */
public class Register {
    public String mobile;
    public String password;
    public String code;

    public Register(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }
}

/*
 * Holds a mobile number and a password, both set by the constructor.
 */
package com.elvetec.wardrobeassistant.json;

public class Login {


    public String mobile;
    public String password;

    public Login(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}

/*
 * Holds the current mobile number, the new mobile number and a code, set through the constructor
 * in that order.
 */
package com.elvetec.wardrobeassistant.json;

public class ModifyMobile {
    public String mobile;
    public String newMobile;
    public String code;

    public ModifyMobile(String mobile, String newMobile, String code) {
        this.mobile = mobile;
        this.newMobile = newMobile;
        this.code = code;
    }
}

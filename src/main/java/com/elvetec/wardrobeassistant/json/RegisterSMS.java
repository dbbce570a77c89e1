/*
 * Holds a mobile number; there is no constructor, so it stays null until assigned.
 */
package com.elvetec.wardrobeassistant.json;

public class RegisterSMS {
    public String mobile;
}

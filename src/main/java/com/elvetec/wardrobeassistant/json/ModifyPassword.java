package com.elvetec.wardrobeassistant.json;

/**
 * Request to change the password of mobile from password to newPassword.
 */
public class ModifyPassword {
    public String mobile;
    public String password;
    public String newPassword;

    public ModifyPassword(String mobile, String password, String newPassword) {
        this.mobile = mobile;
        this.password = password;
        this.newPassword = newPassword;
    }
}

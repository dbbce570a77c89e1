/*
 * Holds two public string fields, key and salt, with no methods; callers read and write the fields
 * directly, and nothing here checks or pairs them.
 */
package com.ali.auth.third.core.model;

import com.dodola.rocoo.Hack;

public class DeviceTokenRO {

    /**
     * Starts as null, as does salt; the constructor sets neither, so a fresh instance has both
     * unset until a caller assigns them.
     */
    public String key;

    public String salt;

    public DeviceTokenRO() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}

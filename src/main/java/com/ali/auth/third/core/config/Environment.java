/*
 * Enumerates four environment kinds as constants; declaration order fixes the ordinals from
 * SANDBOX at 0 to ONLINE at 3, and valueOf matches only these exact upper-case names, so renaming
 * a constant breaks any name stored or parsed elsewhere.
 */
package com.ali.auth.third.core.config;

import com.dodola.rocoo.Hack;

/**
 * <p>环境类型</p>
 */
public enum Environment {
    /**
     * SANDBOX环境
     */
    SANDBOX,

    /**
     * TEST环境
     */
    TEST,

    /**
     * PRE环境
     */
    PRE,

    /**
     * 商用环境
     */
    ONLINE;

    /**
     * Called once per constant during class initialization; the constants carry no fields.
     */
    Environment() {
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

/*
 * Names the four kinds of login state change as enum constants; values() and ordinal() follow
 * declaration order, so NOTIFY_LOGIN_SUCCESS is 0 and NOTIFY_LOGOUT is 3, and reordering or
 * inserting constants shifts any ordinal stored or compared elsewhere.
 */
package com.ali.auth.third.core.broadcast;

import com.dodola.rocoo.Hack;

/**
 * <p>登录状态变化事件类型</p>
 */
public enum LoginAction {
    /**
     * 登录成功的事件.
     */
    NOTIFY_LOGIN_SUCCESS,

    /**
     * 登录失败的事件.
     */
    NOTIFY_LOGIN_FAILED,

    /**
     * 登录取消的事件.
     */
    NOTIFY_LOGIN_CANCEL,

    /**
     * 登出事件.
     */
    NOTIFY_LOGOUT;

    /**
     * Runs once per constant while the enum class initializes, four times in declaration order,
     * and takes no arguments, so the constants carry no data.
     */
    LoginAction() {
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

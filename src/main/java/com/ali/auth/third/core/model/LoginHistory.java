/*
 * Wraps a single public list of HistoryAccount objects with no methods, so callers fill and read
 * the list directly.
 */
package com.ali.auth.third.core.model;

import com.dodola.rocoo.Hack;

import java.util.List;

public class LoginHistory {

    /**
     * Starts as null, as the constructor never creates a list; code reading it must check for null
     * before iterating, and assigning a list stores that same list, not a copy.
     */
    public List<HistoryAccount> accountHistory;

    public LoginHistory() {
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

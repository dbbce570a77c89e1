/*
 * Wraps a member id, taken from the constructor's userId argument.
 */
package com.elvetec.wardrobeassistant.json;

public class IMember {
    public String memberId;

    public IMember(String userId) {
        this.memberId = userId;
    }
}

/*
 * Holds a member id with page and size; the constructor's menberId parameter fills memberId.
 */
package com.elvetec.wardrobeassistant.json;

public class CollocationList {
    public String memberId;
    public int page;
    public int size;

    public CollocationList(String menberId, int page, int size) {
        this.memberId = menberId;
        this.page = page;
        this.size = size;
    }
}

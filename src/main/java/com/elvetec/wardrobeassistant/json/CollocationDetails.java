/*
 * Pairs a member id with a planned date, which the constructor takes as userId and date.
 */
package com.elvetec.wardrobeassistant.json;

public class CollocationDetails {
    public String memberId;
    public String plannedDate;

    public CollocationDetails(String userId, String date) {
        this.memberId = userId;
        this.plannedDate = date;
    }
}

/*
 * Holds the five values for adding a collocation, set once through the constructor in the order
 * memberId, plannedDate, singleImgs, imgs, remark.
 */
package com.elvetec.wardrobeassistant.json;

public class AddCollocation {



    public String memberId;
    public String plannedDate;
    public String singleImgs;
    public String imgs;
    public String remark;


    public AddCollocation(String memberId, String plannedDate, String singleImgs, String imgs, String remark) {
        this.memberId = memberId;
        this.plannedDate = plannedDate;
        this.singleImgs = singleImgs;
        this.imgs = imgs;
        this.remark = remark;
    }
}

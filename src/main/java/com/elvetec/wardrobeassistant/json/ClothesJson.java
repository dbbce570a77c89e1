/*
 * Serializable set of clothing attributes held in public fields.
 */
package com.elvetec.wardrobeassistant.json;

import java.io.Serializable;

public class ClothesJson implements Serializable {


    public String memberId;
    public String imgs;
    public int category;
    public String name;
    public double price;
    public String color;
    public String label;
    public String season;

    public ClothesJson() {

    }

    /**
     * Maps userId to memberId, picName to imgs and mDetailsName to name. The no-argument
     * constructor leaves the strings null, category 0 and price 0.0.
     */
    public ClothesJson(String userId, String picName, int category, String mDetailsName, double price, String color, String label, String season) {
        this.memberId = userId;
        this.imgs = picName;
        this.category = category;
        this.name = mDetailsName;
        this.price = price;
        this.color = color;
        this.label = label;
        this.season = season;
    }
}

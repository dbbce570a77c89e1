/*
 * Carries a member's paged clothes query. page and size are ints; category is a String here,
 * whereas ClothesJson holds it as an int.
 */
package com.elvetec.wardrobeassistant.json;

public class ClothesList {


    public String memberId;
    public int page;
    public int size;
    public String category;
    public String color;
    public String label;
    public String season;

    public ClothesList(String memberId, int page, int size, String category, String color, String label, String season) {
        this.memberId = memberId;
        this.page = page;
        this.size = size;
        this.category = category;
        this.color = color;
        this.label = label;
        this.season = season;
    }

}

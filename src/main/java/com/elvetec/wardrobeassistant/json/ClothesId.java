/*
 * Wraps a single clothes id string in a public field.
 */
package com.elvetec.wardrobeassistant.json;

public class ClothesId {
    /**
     * "clothesId":"111"
     */

    public String clothesId;


    public ClothesId(String clothesId) {
        this.clothesId = clothesId;
    }
}

package com.elvetec.wardrobeassistant.bean;

import java.io.Serializable;

/**
 * One item of an album post; itemImage is a protocol-relative picture URL.
 */
public class AlbumData implements Serializable {

    private String itemImage;

    public String getItemImage() {
        return itemImage;
    }
}

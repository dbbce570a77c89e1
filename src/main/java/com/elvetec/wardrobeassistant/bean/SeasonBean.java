/*
 * Serializable season name with a mutable selection flag.
 */
package com.elvetec.wardrobeassistant.bean;

import java.io.Serializable;

public class SeasonBean implements Serializable {
    public String season;
    public boolean isSelected;

}

/*
 * Label text with a selection flag; unlike the other beans here it is not Serializable.
 */
package com.elvetec.wardrobeassistant.bean;

public class LabelItem {
    public String label;
    public boolean isSelected;
}

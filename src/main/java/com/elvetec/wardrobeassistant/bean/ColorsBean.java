/*
 * Serializable colour choice: a drawable id and a colour string with a selection flag.
 */
package com.elvetec.wardrobeassistant.bean;

import java.io.Serializable;

public class ColorsBean implements Serializable {
    public int resId;
    public String colorStr;
    public boolean isSelected;
}

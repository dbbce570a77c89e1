package com.elvetec.wardrobeassistant.bean;

import java.util.List;

/**
 * One page of a list: the rows and the total number of rows.
 */
public class CollocationListBean<T> {

    private List<T> rows;
    private int total;

    public List<T> getRows() {
        return rows;
    }
}

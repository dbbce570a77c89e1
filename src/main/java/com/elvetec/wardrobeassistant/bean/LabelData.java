package com.elvetec.wardrobeassistant.bean;

import java.util.List;

/**
 * Reply of clothes/byLabel: how many clothes have each label.
 */
public class LabelData extends NetworkResponse<List<LabelData.DataBean>> {

    public static class DataBean {

        private String label;
        private int total;

        public String getLabel() {
            return label;
        }

        public int getTotal() {
            return total;
        }
    }
}

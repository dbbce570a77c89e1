package com.elvetec.wardrobeassistant.bean;

import java.util.List;

/**
 * Reply of clothes/byColor: how many clothes have each colour.
 */
public class ColorData extends NetworkResponse<List<ColorData.DataBean>> {

    public static class DataBean {

        /**
         * "#RRGGBB", as Color.parseColor reads it.
         */
        private String color;
        private int total;

        public String getColor() {
            return color;
        }

        public int getTotal() {
            return total;
        }
    }
}

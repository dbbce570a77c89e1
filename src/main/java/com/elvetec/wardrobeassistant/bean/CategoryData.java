package com.elvetec.wardrobeassistant.bean;

import java.util.List;

/**
 * Reply of clothes/byCategory: how many clothes are in each sub-category, with its parent's id.
 */
public class CategoryData extends NetworkResponse<List<CategoryData.DataBean>> {

    public static class DataBean {

        private int parentCategory;
        private int category;
        private int total;

        public int getParentCategory() {
            return parentCategory;
        }

        public int getCategory() {
            return category;
        }

        public int getTotal() {
            return total;
        }
    }
}

package com.elvetec.wardrobeassistant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of clothes/list: one page of the member's clothes and the total count.
 */
public class ClothesListData extends NetworkResponse<ClothesListData.DataBean> {

    public static class DataBean {

        private List<RowsBean> rows;
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One clothes item, with every field the server sends. imgs is one picture URL; color,
         * label and season are comma-joined.
         */
        public static class RowsBean implements Serializable {

            private String clothesId;
            private String memberId;
            private String imgs;
            /**
             * Sub-category id.
             */
            private int category;
            private String name;
            private double price;
            private String color;
            private String label;
            private String season;
            private String createTime;

            public String getClothesId() {
                return clothesId;
            }

            public String getImgs() {
                return imgs;
            }

            public String getName() {
                return name;
            }
        }
    }
}

package com.elvetec.wardrobeassistant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of clothes/status: the wardrobe's count and price sum, in all and per top-level category.
 */
public class StatusData extends NetworkResponse<StatusData.DataBean> {

    /**
     * Passed in a Bundle to the detail screen, so it and everything it holds is Serializable.
     */
    public static class DataBean implements Serializable {

        private AllBean all;
        private List<RowsBean> rows;
        /**
         * Client-side: which measure the detail screen shows (count or price).
         */
        private int type;

        public AllBean getAll() {
            return all;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class AllBean implements Serializable {

            private int count;
            private double total;

            public int getCount() {
                return count;
            }

            public double getTotal() {
                return total;
            }
        }

        public static class RowsBean implements Serializable {

            /**
             * Top-level category id.
             */
            private int category;
            private int count;
            private double total;

            public int getCategory() {
                return category;
            }

            public int getCount() {
                return count;
            }

            public double getTotal() {
                return total;
            }
        }
    }
}

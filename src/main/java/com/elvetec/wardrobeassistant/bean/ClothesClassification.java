/*
 * The category tree, read from JSON into the top-level categories and their sub-categories.
 * ClassificationBean implements the expandable list library's Parent, so each top-level category
 * is a group row and its belong list gives the child rows. count, resId and expand are filled in
 * by the client after the tree is read.
 */
package com.elvetec.wardrobeassistant.bean;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.io.Serializable;
import java.util.List;

/**
 * The category tree read from the asset ClothesClassification.json: top-level categories, each
 * with its sub-categories under "belong".
 */
public class ClothesClassification {

    private List<ClassificationBean> classification;

    public List<ClassificationBean> getClassification() {
        return classification;
    }

    /**
     * A top-level category. It goes in a Bundle, so the client-side fields (count, resId, expand)
     * are Serializable fields too.
     */
    public static class ClassificationBean implements Parent<ClassificationBean.BelongBean>, Serializable {

        private int id;
        private String name;
        private List<BelongBean> belong;
        /**
         * Set only through setCount; nothing here adds up the children's counts into it.
         */
        private int count;
        /**
         * Holds a resource id set through setResId; it stays 0 until set.
         */
        private int resId;
        private boolean expand;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public List<BelongBean> getChildList() {
            // The expandable list takes its child rows straight from belong, so the sub-categories
            // show in JSON order.
            return belong;
        }

        @Override
        public boolean isInitiallyExpanded() {
            // Every group starts collapsed; this method never reads the expand field.
            return false;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * A sub-category; count is client-side.
         */
        public static class BelongBean implements Serializable {

            private int id;
            private String name;
            /**
             * Kept apart from the parent's count, so any total over sub-categories has to be
             * summed by the caller.
             */
            private int count;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}

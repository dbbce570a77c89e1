/*
 * Serializable holder for a queried collocation. It carries the same values as Collocation but has
 * no id, memberId or delStatus. Each value has a plain getter and setter that store and return it
 * unchanged, all as strings.
 */
package com.elvetec.wardrobeassistant.bean;

import java.io.Serializable;

public class QueryCollocationResponse implements Serializable {

    /**
     * This is the only identifier in this class; unlike Collocation, there is no numeric id or
     * member id to fall back on.
     */
    private String collocationId;
    private String createTime;
    private String plannedDate;
    private String imgs;
    private String singleImgs;
    private String remark;

    public String getCollocationId() {
        return collocationId;
    }

    public void setCollocationId(String collocationId) {
        this.collocationId = collocationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPlannedDate() {
        return plannedDate;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getSingleImgs() {
        return singleImgs;
    }

    public void setSingleImgs(String singleImgs) {
        this.singleImgs = singleImgs;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

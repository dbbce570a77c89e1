/*
 * Serializable holder for one collocation record, with a private field and a plain getter and
 * setter for each value. No accessor validates or converts anything, so every value is stored and
 * returned exactly as given. Images, dates and status are all kept as strings.
 */
package com.elvetec.wardrobeassistant.bean;

import java.io.Serializable;

public class Collocation implements Serializable {

    /**
     * Boxed Integer rather than int, so an unset id stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer id;
    private String collocationId;
    private String memberId;
    private String createTime;
    private String plannedDate;
    /**
     * Kept as one string; this class never splits it into separate entries.
     */
    private String imgs;
    private String singleImgs;
    private String remark;
    private String delStatus;

    public String getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCollocationId() {
        return collocationId;
    }

    public void setCollocationId(String collocationId) {
        this.collocationId = collocationId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

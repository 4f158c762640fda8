/*
 * Holds one activity row as six String fields, each with a plain getter and setter. Nothing is
 * validated or derived, so any field that is never set stays null and the status code has to be
 * compared as text.
 */
package com.norsalia.shop.beans;

/**
 * 一种可创建的活动，或店铺/平台的一个活动（queryAppActivityList 的一行）。
 */
public class JoinActivityBean {
    private String type;
    private String typeName;
    private String icon;
    private String activityId;
    /**
     * activityId and shopActId are separate fields, and no link between them is enforced here, so
     * either one may be null on its own.
     */
    private String shopActId;
    /**
     * 1 进行中，2 待开始，3 已结束
     */
    private String activityStatus;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getShopActId() {
        return shopActId;
    }

    public void setShopActId(String shopActId) {
        this.shopActId = shopActId;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }
}

/*
 * Plain bean for one order row or one group row: all thirteen fields are Strings with a getter and
 * setter each, and no field is computed from another. One class serves both row shapes, so
 * whichever of the order fields or group fields (groupId, joinNum, needNum, endTime) are never set
 * stay null.
 */
package com.norsalia.shop.beans;

/**
 * 拼团/砍价订单一行；待成团列表里是一个团（groupId、joinNum/needNum 人、endTime 截止）。
 */
public class PKOrderBean {
    private String orderId;
    private String orderCode;
    /**
     * A String code; compare it with equals, not ==, because two equal codes can be different
     * String objects.
     */
    private String status;
    private String goodsName;
    private String goodsNum;
    /**
     * An amount held as text, so parse it before summing.
     */
    private String payAmount;
    private String userName;
    private String phone;
    private String addTime;
    private String groupId;
    /**
     * joinNum and needNum are text, so parse them before comparing: needNum "5" and joinNum "3"
     * leave 2 places, while a string comparison would put "10" before "9".
     */
    private String joinNum;
    private String needNum;
    private String endTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getNeedNum() {
        return needNum;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

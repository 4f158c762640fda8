/*
 * Holds one takeaway order row entirely as text: ids, codes, time, buyer contact, address, goods
 * summary and total. Status and the reserve flag are codes compared as strings, and the total
 * stays text with no conversion or checks.
 */
package com.norsalia.shop.beans;

/**
 * One 外卖 order of the shop's order list (shoporder/shopAppOrderList).
 */
public class WOrderBean {
    private String orderId;
    private String orderCode;
    /**
     * Any value outside the five listed, null included, matches none of them.
     */
    private String status;//1待接单 2待配送 3配送中 4已完成 5已取消
    /**
     * Only "1" has a meaning given; any other value, null included, is simply not "1".
     */
    private String isReserve;//1预定单
    private String addTime;
    private String userName;
    private String phone;
    private String address;
    /**
     * One text summary of the goods, not a list of goods lines.
     */
    private String goodsDesc;
    /**
     * Total as text; parse it before summing or comparing.
     */
    private String totalPrice;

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

    public String getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(String isReserve) {
        this.isReserve = isReserve;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

}

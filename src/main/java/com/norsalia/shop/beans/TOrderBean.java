/*
 * Holds one group-buy order row entirely as text. Status must be compared as a string, and price
 * parsed before any calculation, since nothing here converts either.
 */
package com.norsalia.shop.beans;

/**
 * One 团购 order of the shop's order list (grouporder/ShopWebGroupOrderList).
 */
public class TOrderBean {
    private String orderCode;
    /**
     * A value outside the three listed, null included, matches none of them.
     */
    private String status;//1未使用 2已使用 3已退款
    private String goodsName;
    private String price;
    /**
     * Buyer phone as text, keeping leading zeros and any separators.
     */
    private String phone;
    /**
     * Creation time as text; its format is whatever the reply sent.
     */
    private String addTime;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

}

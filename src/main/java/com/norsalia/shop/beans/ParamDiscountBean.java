/*
 * Holds a single goodsId String with a getter and setter, and checks nothing.
 */
package com.norsalia.shop.beans;

/**
 * 请求参数里的一件商品：{goodsId}。
 */
public class ParamDiscountBean {
    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}

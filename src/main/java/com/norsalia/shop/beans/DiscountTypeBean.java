/*
 * One category group: typeId, typeName and that category's GoodsBean list.
 */
package com.norsalia.shop.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个商品分类及其商品。
 */
public class DiscountTypeBean {
    private String typeId;
    private String typeName;
    /**
     * Starts empty, so a group without goods still returns a list; getGoodsList returns the stored
     * list, so adding to it changes this group.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}

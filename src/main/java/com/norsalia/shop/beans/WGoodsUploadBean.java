/*
 * Holds the takeaway goods upload fields as text plus a list of SKU entries. equals and hashCode
 * both cover all eleven fields, so two beans match only when each field matches by Objects.equals.
 */
package com.norsalia.shop.beans;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 外卖商品上传的参数；equals 按值比较，用来判断编辑后是否有改动。
 */
public class WGoodsUploadBean {
    private String picture;
    private String typeId;
    private String name;
    /**
     * Price kept as text, so "5" and "5.0" compare unequal in equals.
     */
    private String price;
    private String qty;
    private String propertys;
    private String boxPrice;
    private String description;
    private String flag;
    private String startSaleTime;
    /**
     * List equality compares entries pairwise in order using GoodsSkuBean's equals, so the same
     * SKUs in another order make the beans unequal.
     */
    private ArrayList<GoodsSkuBean> list;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPropertys() {
        return propertys;
    }

    public void setPropertys(String propertys) {
        this.propertys = propertys;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStartSaleTime() {
        return startSaleTime;
    }

    public void setStartSaleTime(String startSaleTime) {
        this.startSaleTime = startSaleTime;
    }

    public ArrayList<GoodsSkuBean> getList() {
        return list;
    }

    public void setList(ArrayList<GoodsSkuBean> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and accepts a subclass instance whose fields match.
        if (!(o instanceof WGoodsUploadBean)) {
            return false;
        }
        WGoodsUploadBean that = (WGoodsUploadBean) o;
        // Objects.equals counts two nulls as equal, so a field unset on both sides is unchanged;
        // but null and an empty string differ, so clearing a field can read as an edit.
        return Objects.equals(picture, that.picture) &&
                Objects.equals(typeId, that.typeId) &&
                Objects.equals(name, that.name) &&
                Objects.equals(price, that.price) &&
                Objects.equals(qty, that.qty) &&
                Objects.equals(propertys, that.propertys) &&
                Objects.equals(boxPrice, that.boxPrice) &&
                Objects.equals(description, that.description) &&
                Objects.equals(flag, that.flag) &&
                Objects.equals(startSaleTime, that.startSaleTime) &&
                Objects.equals(list, that.list);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields as equals so equal beans share a hash; the fields are
        // mutable, so changing one after storing the bean in a HashSet or as a HashMap key usually
        // makes it unfindable there.
        return Objects.hash(picture, typeId, name, price, qty, propertys, boxPrice, description, flag, startSaleTime, list);
    }
}

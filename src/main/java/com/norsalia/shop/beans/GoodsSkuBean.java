/*
 * Value object for one sku row being uploaded, compared by content: equals and hashCode both use
 * name, skuId, price and qty, with nulls handled through Objects.
 */
package com.norsalia.shop.beans;

import java.util.Objects;

/**
 * 上传时的一个规格：名称、规格 id（新规格为空）、价格、库存。
 */
public class GoodsSkuBean {
    private String name;
    private String skuId;
    private String price;
    private String qty;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoodsSkuBean)) {
            return false;
        }
        GoodsSkuBean that = (GoodsSkuBean) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(skuId, that.skuId) &&
                Objects.equals(price, that.price) &&
                Objects.equals(qty, that.qty);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal beans hash alike; changing a field after
        // the bean is put in a HashSet leaves it in the wrong bucket.
        return Objects.hash(name, skuId, price, qty);
    }
}

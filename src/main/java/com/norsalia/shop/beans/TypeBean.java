/*
 * Holds one category's id and name as text in a flat shape with no child list, unlike TypeResult's
 * nested TypeBean.
 */
package com.norsalia.shop.beans;

/**
 * 拼团/砍价的经营品类（readShop/queryPkTypeName 的一项）
 */
public class TypeBean {
    private String supTypeId;
    private String supTypeName;

    public String getSupTypeId() {
        return supTypeId;
    }

    public void setSupTypeId(String supTypeId) {
        this.supTypeId = supTypeId;
    }

    public String getSupTypeName() {
        return supTypeName;
    }

    public void setSupTypeName(String supTypeName) {
        this.supTypeName = supTypeName;
    }
}

/*
 * Serializable record of one shop application's audit, with id, shop name, type code, category
 * names, status code and creation time. Every field is a String, so codes are compared as text,
 * e.g. "1".equals(getType()).
 */
package com.norsalia.shop.beans;

import java.io.Serializable;

/**
 * 一条入驻申请的审核记录：type 1 外卖 / 2 团购 / 3 商城，typeNames 是经营品类名称，status 1 审核中
 */
public class AuditBean implements Serializable {
    private String auditId;
    private String shopName;
    private String type;
    private String typeNames;
    private String status;
    /**
     * Kept as received; this class does no date parsing.
     */
    private String createTime;

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeNames() {
        return typeNames;
    }

    public void setTypeNames(String typeNames) {
        this.typeNames = typeNames;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Pairs each of three order-list filters with a query code from "0" to "2" and a display label.
 */
package com.norsalia.shop.beans.enumbeen;

public enum YouxuanOrderType {

    /**
     * 0	全部
     * 1	待自提
     * 2	已完成
     */
    ALL("0", "全部"),
    DAIZITI("1", "待自提"),
    YIWANCHENG("2", "已完成");

    private String queryType;
    private String typeName;

    YouxuanOrderType(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * Changes the code on the shared constant, and every later caller of getQueryType sees the
     * change.
     */
    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

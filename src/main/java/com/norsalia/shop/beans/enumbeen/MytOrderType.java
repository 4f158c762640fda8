/*
 * Pairs each of five order-list filters with a query code from "0" to "4" and a display label,
 * read back through getQueryType and getTypeName.
 */
package com.norsalia.shop.beans.enumbeen;

public enum MytOrderType {

    /**
     * 0	全部
     * 1	进行中
     * 2	已完成
     * 3	退款/售后
     * 4	已取消
     */
    ALL("0", "全部"),
    JINGXINGZHONG("1", "进行中"),
    YIWANCHENG("2", "已完成"),
    SHOUHOU("3", "退款/售后"),
    YIQUXIAO("4", "已取消");

    private String queryType;
    private String typeName;

    MytOrderType(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * An enum constant is one shared instance, so this setter changes the code for every later
     * caller of that constant in the process.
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

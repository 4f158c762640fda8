/*
 * Lists the 砍价 order states, each pairing the status code used in order queries with its tab
 * label; unlike PinTuanOrderType it has no lookup by code.
 */
package com.norsalia.shop.beans.enumbeen;

/**
 * 砍价订单状态，状态码与 PinTuanOrderType 相同。
 */
public enum KanjiaOrderType {

    ALL("0", "全部"),
    DAICHENGTUAN("1", "待成团"),
    YIWANCHENG("5", "已完成"),
    YIGUANBI("6", "已关闭");

    private String queryType;
    private String typeName;

    KanjiaOrderType(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getTypeName() {
        return typeName;
    }
}

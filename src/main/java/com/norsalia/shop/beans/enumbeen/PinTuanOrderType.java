/*
 * Lists the 拼团 order states as code and label pairs, and adds a reverse lookup from a status code
 * to its state.
 */
package com.norsalia.shop.beans.enumbeen;

/**
 * 拼团订单状态：queryType 为查询和订单里的状态码，typeName 为页签名。
 */
public enum PinTuanOrderType {

    ALL("0", "全部"),
    DAICHENGTUAN("1", "待成团"),
    DAIFAHUO("2", "待发货"),
    DAITUIKUAN("3", "待退款"),
    YIFAHUO("4", "已发货"),
    YIWANCHENG("5", "已完成"),
    YIGUANBI("6", "已关闭");

    private String queryType;
    private String typeName;

    PinTuanOrderType(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * 状态码对应的状态，没有对应时为 null。
     */
    public static PinTuanOrderType of(String queryType) {
        // Scans in declaration order, and since the codes are unique at most one matches, e.g. "4"
        // gives YIFAHUO; a null or unknown code matches nothing and falls through to null.
        for (PinTuanOrderType type : values()) {
            if (type.queryType.equals(queryType)) {
                return type;
            }
        }
        return null;
    }
}

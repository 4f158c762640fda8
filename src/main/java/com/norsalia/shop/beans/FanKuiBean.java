/*
 * One after-sale feedback entry for an order, holding the order code, user name, text, time and
 * read status, all as strings.
 */
package com.norsalia.shop.beans;

/**
 * 一条售后反馈：订单编号、用户、内容、时间；status "0" 未读 / "1" 已读。
 */
public class FanKuiBean {
    private String orderCode;
    private String userName;
    private String content;
    private String addTime;
    /**
     * Compare as text: "0".equals(getStatus()) marks an unread entry, and a null status matches
     * neither "0" nor "1".
     */
    private String status;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

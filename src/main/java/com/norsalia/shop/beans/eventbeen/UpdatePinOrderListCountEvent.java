/*
 * Event carrying two counts, set once in the constructor and only read after, so a receiver can
 * show the 拼团 待发货 and 待退款 totals.
 */
package com.norsalia.shop.beans.eventbeen;

/**
 * 拼团订单待发货、待退款数量
 */
public class UpdatePinOrderListCountEvent {
    private int notdeliveryNum;
    private int refundNum;

    public UpdatePinOrderListCountEvent(int notdeliveryNum, int refundNum) {
        this.notdeliveryNum = notdeliveryNum;
        this.refundNum = refundNum;
    }

    public int getNotdeliveryNum() {
        return notdeliveryNum;
    }

    public int getRefundNum() {
        return refundNum;
    }
}

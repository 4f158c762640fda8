/*
 * Adds a nested Result to the ResultBean base with a total count, two int counters and one page of
 * PKOrderBean rows, each behind a plain getter and setter.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 拼团/砍价订单列表（queryShopPKOrderList、queryShopPKGroupList、queryShopHistoryOrder）的结果。
 * notdeliveryNum、refundNum 是店铺该业务待发货、待退款的订单数。
 */
public class PKOrderListResult extends ResultBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private int count;
        /**
         * notdeliveryNum and refundNum are ints, so they read 0 when never set, which looks the
         * same as a real zero.
         */
        private int notdeliveryNum;
        private int refundNum;
        /**
         * May be null rather than empty if never set.
         */
        private List<PKOrderBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getNotdeliveryNum() {
            return notdeliveryNum;
        }

        public void setNotdeliveryNum(int notdeliveryNum) {
            this.notdeliveryNum = notdeliveryNum;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public List<PKOrderBean> getList() {
            return list;
        }

        public void setList(List<PKOrderBean> list) {
            this.list = list;
        }
    }
}

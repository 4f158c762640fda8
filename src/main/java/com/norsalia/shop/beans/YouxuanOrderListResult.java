/*
 * Wraps one page of 优选 orders with the total count over all pages, letting a caller tell whether
 * more pages remain.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * One page of 优选 orders (yxorder/queryShopYXOrderList).
 */
public class YouxuanOrderListResult extends com.norsalia.shop.beans.ResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * count is the number of matching orders over all pages.
     */
    public static class ResultBean {
        /**
         * Primitive int, so it defaults to 0 when never set; for example a count of 25 with 20
         * rows loaded means more remain.
         */
        private int count;
        private List<YxOrderListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<YxOrderListBean> getList() {
            return list;
        }

        public void setList(List<YxOrderListBean> list) {
            this.list = list;
        }
    }
}

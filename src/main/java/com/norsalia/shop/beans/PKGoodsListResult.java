/*
 * Adds a nested Result to the ResultBean base that holds a total count and one page of GoodsBean
 * entries.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 拼团/砍价商品列表（queryKGoodsListForShop、queryPGoodsListForShop）的结果；每件商品的 onSale 是它的状态码。
 */
public class PKGoodsListResult extends ResultBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * count is the total, so it can be larger than list.size() when only one page is loaded;
         * list may be null if never set.
         */
        private int count;
        private List<GoodsBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<GoodsBean> getList() {
            return list;
        }

        public void setList(List<GoodsBean> list) {
            this.list = list;
        }
    }
}

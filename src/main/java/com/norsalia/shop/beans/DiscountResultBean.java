/*
 * Response model whose Result holds a list of DiscountTypeBean groups, each a category with its
 * goods.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * queryActivityGoodsList 的结果：商品按分类分组。
 */
public class DiscountResultBean extends ResultBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Null until set; unlike each group's goodsList it has no empty default.
         */
        private List<DiscountTypeBean> list;

        public List<DiscountTypeBean> getList() {
            return list;
        }

        public void setList(List<DiscountTypeBean> list) {
            this.list = list;
        }
    }
}

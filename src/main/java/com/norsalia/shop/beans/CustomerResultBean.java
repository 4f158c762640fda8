/*
 * Response model for visitor statistics. The nested ResultBean serves as the summary, with
 * visitor, pre-order and paid-order counts and their conversion rates, and also as each daily item
 * in its own list, where date is set. Because the class nests inside itself, list items have a
 * list field too. The package's ResultBean is named in full because the nested class has the same
 * simple name.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 访客数据（queryShopPVisitData），以及近一个月逐日的访客数据（queryShopPVisitDataLastMonth 的 list，每天一项，带 date）。
 * 转化率是百分数，不带 %。
 */
public class CustomerResultBean extends com.norsalia.shop.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String date;
        private String visitorNum;
        private String preOrderNum;
        private String payOrderNum;
        /**
         * Conversion rates are percentage text without the sign: "12.5" means 12.5%, so divide by
         * 100 for the fraction 0.125, or append "%" for display.
         */
        private String preOrderConvert;
        private String payOrderConvert;
        /**
         * No initializer, so null until set.
         */
        private List<ResultBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVisitorNum() {
            return visitorNum;
        }

        public void setVisitorNum(String visitorNum) {
            this.visitorNum = visitorNum;
        }

        public String getPreOrderNum() {
            return preOrderNum;
        }

        public void setPreOrderNum(String preOrderNum) {
            this.preOrderNum = preOrderNum;
        }

        public String getPayOrderNum() {
            return payOrderNum;
        }

        public void setPayOrderNum(String payOrderNum) {
            this.payOrderNum = payOrderNum;
        }

        public String getPreOrderConvert() {
            return preOrderConvert;
        }

        public void setPreOrderConvert(String preOrderConvert) {
            this.preOrderConvert = preOrderConvert;
        }

        public String getPayOrderConvert() {
            return payOrderConvert;
        }

        public void setPayOrderConvert(String payOrderConvert) {
            this.payOrderConvert = payOrderConvert;
        }

        public List<ResultBean> getList() {
            return list;
        }

        public void setList(List<ResultBean> list) {
            this.list = list;
        }
    }
}

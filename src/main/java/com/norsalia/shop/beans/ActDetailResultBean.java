/*
 * Response model for one activity detail: a nested Result with rules and description text,
 * activity id, start and end times, discount tiers, status and participating goods. It has only
 * getters and setters; result stays null until it is set.
 */
package com.norsalia.shop.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * queryAppActivityDetail 的结果：活动种类的规则和说明，有活动时再带上这个活动。
 */
public class ActDetailResultBean extends ResultBean {
    /**
     * Null until set, so check getResult() before reading fields inside it.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private String rules;
        private String description;
        private String shopActId;
        private String startTime;
        private String endTime;
        /**
         * 档位 "满,减;满,减;"，没有门槛的是 "数额;"
         */
        private String discountDetail;
        private String activityStatus;
        /**
         * Starts as an empty list, so a fresh Result returns a list rather than null; setGoodsList
         * can still replace it with null.
         */
        private List<GoodsBean> goodsList = new ArrayList<>();

        public String getRules() {
            return rules;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getShopActId() {
            return shopActId;
        }

        public void setShopActId(String shopActId) {
            this.shopActId = shopActId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the raw tier text. For example "50,10;100,25;" holds two tiers, spend 50 get 10
         * off and spend 100 get 25 off; String.split(";") drops the trailing empty piece, so it
         * yields two items.
         */
        public String getDiscountDetail() {
            return discountDetail;
        }

        public void setDiscountDetail(String discountDetail) {
            this.discountDetail = discountDetail;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        /**
         * Returns the stored list itself, so a caller's additions change this Result.
         */
        public List<GoodsBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsBean> goodsList) {
            this.goodsList = goodsList;
        }
    }
}

/*
 * Carries one business line's home figures: the shop's name and logo plus the day's order count
 * and turnover. Both figures are text, so any sum or comparison needs parsing first.
 */
package com.norsalia.shop.beans;

/**
 * Home figures of a business line (外卖 queryShopHomePage, 团购 shopAppGroupHome).
 */
public class ShopHomeBean extends ResultBean {
    /**
     * Both business lines share this one shape; the field is null until set.
     */
    private HomeBean result;

    public HomeBean getResult() {
        return result;
    }

    public void setResult(HomeBean result) {
        this.result = result;
    }

    public static class HomeBean {
        private String shopName;
        private String logo;
        /**
         * Text, so "0" and an empty value stay distinct.
         */
        private String todayOrderCount;//今日订单
        private String todayAmount;//今日营业额

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTodayOrderCount() {
            return todayOrderCount;
        }

        public void setTodayOrderCount(String todayOrderCount) {
            this.todayOrderCount = todayOrderCount;
        }

        public String getTodayAmount() {
            return todayAmount;
        }

        public void setTodayAmount(String todayAmount) {
            this.todayAmount = todayAmount;
        }

}

}

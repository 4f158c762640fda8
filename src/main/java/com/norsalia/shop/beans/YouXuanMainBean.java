/*
 * Wraps the 优选 workbench reply: shop name and logo, order, settlement and waiting figures, a
 * platform status code and a banner list. Nothing here parses or checks any value, and a null
 * result means the whole workbench block is absent.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 优选 workbench (home/queryYxtHomeInfo).
 */
public class YouXuanMainBean extends com.norsalia.shop.beans.ResultBean {
    /**
     * Means the nested ResultBean below, which shadows the base class inside this class.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Figures are text. platformStatus: 0 未开通, 1 营业, 2 冻结, 3 审核中.
     */
    public static class ResultBean {
        private String shopName;
        private String logo;
        private String orderCount;
        /**
         * Amount as text; "12.50" and "12.5" compare unequal as strings, so parse before
         * comparing.
         */
        private String settleAmount;
        private String waitCount;
        /**
         * A value outside the four codes listed, null included, matches none of them.
         */
        private String platformStatus;
        /**
         * BannerBean entries for the banner; the list may be null or empty.
         */
        private List<BannerBean> bannerList;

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

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public String getWaitCount() {
            return waitCount;
        }

        public void setWaitCount(String waitCount) {
            this.waitCount = waitCount;
        }

        public String getPlatformStatus() {
            return platformStatus;
        }

        public void setPlatformStatus(String platformStatus) {
            this.platformStatus = platformStatus;
        }

        public List<BannerBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerBean> bannerList) {
            this.bannerList = bannerList;
        }
    }
}

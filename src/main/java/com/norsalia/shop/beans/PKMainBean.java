/*
 * Holds a workbench payload: the nested ResultBean, reached through getResult(), carries shop
 * identity, status, counters, money figures and a BannerBean list. Every scalar is a String, so
 * callers parse numbers and compare codes with equals, and anything never set stays null. The
 * class extends the package-level ResultBean by its full name because the nested type takes the
 * simple name inside this body.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 拼团/砍价工作台（queryPingtHomeInfo、queryKtHomeInfo）：店铺、业务状态（platformStatus 0 未开通 1 正常 2 冻结 3 审核中）、
 * 累计销量、平台公告、未读反馈数、今日数据和轮播图。
 */
public class PKMainBean extends com.norsalia.shop.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * shopName and logo are plain strings with no defaults.
         */
        private String shopName;
        private String logo;
        /**
         * Compare as text, for example "2".equals(platformStatus); a null or unlisted value
         * matches none of the documented codes.
         */
        private String platformStatus;
        /**
         * Arrives as a String, so parse it before arithmetic: Integer.parseInt("120") gives 120,
         * but null or non-numeric text throws.
         */
        private String saleNum;
        /**
         * Free text that this bean neither trims nor truncates.
         */
        private String notice;
        /**
         * A String count; turning null into zero, if wanted, is up to the caller.
         */
        private String feedbackNum;
        /**
         * payNum through viewNum are String figures. Comparing them as strings puts "10" before
         * "9", so parse them before sorting or summing.
         */
        private String payNum;
        private String payMoney;
        private String closeOrderNum;
        private String groupNum;
        private String visitNum;
        private String viewNum;
        /**
         * exchangeRate through dispatchPay are String values with no format enforced here. Parsing
         * with new BigDecimal(...) keeps decimal amounts exact: "0.1" plus "0.2" gives 0.3 rather
         * than a double's rounding error.
         */
        private String exchangeRate;
        private String goodPrice;
        private String canhePrice;
        private String activityPay;
        private String goodComm;
        private String canheComm;
        private String dispatchPay;
        /**
         * Banner entries in the order they were received; the list may be null rather than empty
         * when it was never set.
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

        public String getPlatformStatus() {
            return platformStatus;
        }

        public void setPlatformStatus(String platformStatus) {
            this.platformStatus = platformStatus;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getFeedbackNum() {
            return feedbackNum;
        }

        public void setFeedbackNum(String feedbackNum) {
            this.feedbackNum = feedbackNum;
        }

        public String getPayNum() {
            return payNum;
        }

        public void setPayNum(String payNum) {
            this.payNum = payNum;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getCloseOrderNum() {
            return closeOrderNum;
        }

        public void setCloseOrderNum(String closeOrderNum) {
            this.closeOrderNum = closeOrderNum;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public String getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(String visitNum) {
            this.visitNum = visitNum;
        }

        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(String goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getCanhePrice() {
            return canhePrice;
        }

        public void setCanhePrice(String canhePrice) {
            this.canhePrice = canhePrice;
        }

        public String getActivityPay() {
            return activityPay;
        }

        public void setActivityPay(String activityPay) {
            this.activityPay = activityPay;
        }

        public String getGoodComm() {
            return goodComm;
        }

        public void setGoodComm(String goodComm) {
            this.goodComm = goodComm;
        }

        public String getCanheComm() {
            return canheComm;
        }

        public void setCanheComm(String canheComm) {
            this.canheComm = canheComm;
        }

        public String getDispatchPay() {
            return dispatchPay;
        }

        public void setDispatchPay(String dispatchPay) {
            this.dispatchPay = dispatchPay;
        }

        public List<BannerBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerBean> bannerList) {
            this.bannerList = bannerList;
        }
    }
}

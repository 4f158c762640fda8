/*
 * Holds one 优选 order row: ids, status, income, buyer details, pick-up code, chosen time, remark
 * and goods lines. Every reply field is text or a list; the one boolean is local view state and
 * defaults to false. GoodsListBean gives each goods line its count, total, spec and commission
 * setting. YouXuanOrderDetailResultBean's result extends this class, so a field added or removed
 * here changes the detail shape too.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * One 优选 order of a list. status: "2" waits for pick-up, "3" is completed. showAllGoods is kept
 * on the client only (goods list expanded).
 */
public class YxOrderListBean {
    private String orderId;
    /**
     * Compared as text; values other than the two described, null included, are neither waiting
     * nor completed.
     */
    private String status;
    /**
     * Income as text; parse it before any sum across orders.
     */
    private String income;
    private String orderCode;
    private String addTime;
    private String userName;
    private String phone;
    /**
     * Pick-up code as text, so any leading zero is kept.
     */
    private String pickUpCode;
    /**
     * Chosen time as text; its format is whatever the reply sent.
     */
    private String selectTime;
    private String buyerRemark;
    /**
     * Goods lines of the order; may be null or empty, and the expanded view lists them all.
     */
    private List<GoodsListBean> goodsList;
    /**
     * Not reply data: a newly built row starts collapsed at false, so rebuilding rows drops any
     * expansion.
     */
    private boolean showAllGoods;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isShowAllGoods() {
        return showAllGoods;
    }

    public void setShowAllGoods(boolean showAllGoods) {
        this.showAllGoods = showAllGoods;
    }

    /**
     * commType "1": commission by rate, else a fixed amount.
     */
    public static class GoodsListBean {
        private String goodPicture;
        private String goodName;
        /**
         * Count as text; parse before summing lines.
         */
        private String goodCount;
        /**
         * Any value but "1", null included, falls to the fixed-amount case.
         */
        private String commType;
        /**
         * commRate and commAmount are both text; commType decides which one applies, and nothing
         * here clears the other.
         */
        private String commRate;
        private String commAmount;
        /**
         * Line total as text; nothing here checks it against the count.
         */
        private String goodTotalPrice;
        /**
         * Spec of the line as one string.
         */
        private String spec;

        public String getGoodPicture() {
            return goodPicture;
        }

        public void setGoodPicture(String goodPicture) {
            this.goodPicture = goodPicture;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public String getCommType() {
            return commType;
        }

        public void setCommType(String commType) {
            this.commType = commType;
        }

        public String getCommRate() {
            return commRate;
        }

        public void setCommRate(String commRate) {
            this.commRate = commRate;
        }

        public String getCommAmount() {
            return commAmount;
        }

        public void setCommAmount(String commAmount) {
            this.commAmount = commAmount;
        }

        public String getGoodTotalPrice() {
            return goodTotalPrice;
        }

        public void setGoodTotalPrice(String goodTotalPrice) {
            this.goodTotalPrice = goodTotalPrice;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }
    }
}

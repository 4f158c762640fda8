/*
 * Holds one settlement detail response. The outer class adds a nested result to the fields of the
 * package's ResultBean, and that result carries a count, an InfoBean summary and a list of
 * ListBean rows. Each row keeps an order id and code along with amount, rate and type strings. All
 * nested classes are static, so each can be created on its own without an enclosing instance. No
 * value is computed or checked, so every figure reaches the caller exactly as it was set.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * The superclass needs its full package name because the nested class below is also called
 * ResultBean, and inside this file the short name refers to that nested class.
 */
public class SettleDetailResultBean extends com.norsalia.shop.beans.ResultBean {

    /**
     * This field has the nested ResultBean type, not the superclass type, and stays null until
     * setResult is called.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    /**
     * Because it is static, it can be created with new SettleDetailResultBean.ResultBean() without
     * an outer instance, unlike the inner classes of PrintDataResult.
     */
    public static class ResultBean {

        /**
         * count is an int, so it reads 0 when never set. It is stored apart from list, and nothing
         * keeps it equal to list.size(), so a count of 120 beside 20 rows is accepted as is.
         */
        private int count;
        private InfoBean info;
        /**
         * Starts null rather than empty, and the getter returns the stored list itself rather than
         * a copy.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Summary strings for the whole detail. Each one starts null and is returned exactly as it
         * was set.
         */
        public static class InfoBean {

            private String billTime;
            /**
             * cAmount, sAmount and aAmount have a lower-case first letter followed by a capital,
             * so their accessors are getCAmount and setCAmount. Under the JavaBeans naming rule, a
             * tool that reads getters sees the property as CAmount, while a tool that reads fields
             * sees cAmount.
             */
            private String cAmount;
            private String sAmount;
            private String aAmount;
            /**
             * isShow is a String, not a boolean, so callers compare its text, and no value is
             * checked here.
             */
            private String isShow;

            public String getBillTime() {
                return billTime;
            }

            public void setBillTime(String billTime) {
                this.billTime = billTime;
            }

            public String getCAmount() {
                return cAmount;
            }

            public void setCAmount(String cAmount) {
                this.cAmount = cAmount;
            }

            public String getSAmount() {
                return sAmount;
            }

            public void setSAmount(String sAmount) {
                this.sAmount = sAmount;
            }

            public String getAAmount() {
                return aAmount;
            }

            public void setAAmount(String aAmount) {
                this.aAmount = aAmount;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * One entry of the list. No field is computed from another, so, for example, settleAmount
         * is not checked against totalAmount minus commAmount and refundAmount.
         */
        public static class ListBean {

            /**
             * rn is kept as the string it was set to, and nothing here sorts rows by it or checks
             * that it is unique.
             */
            private String rn;
            private String orderCode;
            private String orderId;
            private String cmplTime;
            private String totalAmount;
            private String platformDiscount;
            private String refundAmount;
            private String commAmount;
            private String shopFreight;
            private String settleAmount;
            private String shopDiscount;
            private String platAmount;
            private String boxAmount;
            private String goodsAmount;
            private String actualAmount;
            private String platFreight;
            /**
             * yhqAmount, payAmount, platFreight and shopFreight are stored independently, so a
             * change to one is not reflected in actualAmount or settleAmount.
             */
            private String yhqAmount;
            private String payAmount;
            private String pingType;
            private String billorderType;
            private String shopSubsidyFanli;
            private String shareAmount;
            /**
             * commRate is kept beside commAmount, and this class never multiplies the rate by any
             * amount to check or produce the commission.
             */
            private String commRate;
            private String goodsName;
            private String dispatchType;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getCommRate() {
                return commRate;
            }

            public void setCommRate(String commRate) {
                this.commRate = commRate;
            }

            public String getShareAmount() {
                return shareAmount;
            }

            public void setShareAmount(String shareAmount) {
                this.shareAmount = shareAmount;
            }

            public String getShopSubsidyFanli() {
                return shopSubsidyFanli;
            }

            public void setShopSubsidyFanli(String shopSubsidyFanli) {
                this.shopSubsidyFanli = shopSubsidyFanli;
            }

            public String getBillorderType() {
                return billorderType;
            }

            public void setBillorderType(String billorderType) {
                this.billorderType = billorderType;
            }

            public String getPingType() {
                return pingType;
            }

            public void setPingType(String pingType) {
                this.pingType = pingType;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getYhqAmount() {
                return yhqAmount;
            }

            public void setYhqAmount(String yhqAmount) {
                this.yhqAmount = yhqAmount;
            }

            public String getPlatFreight() {
                return platFreight;
            }

            public void setPlatFreight(String platFreight) {
                this.platFreight = platFreight;
            }

            public String getActualAmount() {
                return actualAmount;
            }

            public void setActualAmount(String actualAmount) {
                this.actualAmount = actualAmount;
            }

            public String getPlatAmount() {
                return platAmount;
            }

            public void setPlatAmount(String platAmount) {
                this.platAmount = platAmount;
            }

            public String getBoxAmount() {
                return boxAmount;
            }

            public void setBoxAmount(String boxAmount) {
                this.boxAmount = boxAmount;
            }

            public String getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(String goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public String getDispatchType() {
                return dispatchType;
            }

            public void setDispatchType(String dispatchType) {
                this.dispatchType = dispatchType;
            }

            public String getRn() {
                return rn;
            }

            public void setRn(String rn) {
                this.rn = rn;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getCmplTime() {
                return cmplTime;
            }

            public void setCmplTime(String cmplTime) {
                this.cmplTime = cmplTime;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getPlatformDiscount() {
                return platformDiscount;
            }

            public void setPlatformDiscount(String platformDiscount) {
                this.platformDiscount = platformDiscount;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getCommAmount() {
                return commAmount;
            }

            public void setCommAmount(String commAmount) {
                this.commAmount = commAmount;
            }

            public String getShopFreight() {
                return shopFreight;
            }

            public void setShopFreight(String shopFreight) {
                this.shopFreight = shopFreight;
            }

            public String getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(String settleAmount) {
                this.settleAmount = settleAmount;
            }

            public String getShopDiscount() {
                return shopDiscount;
            }

            public void setShopDiscount(String shopDiscount) {
                this.shopDiscount = shopDiscount;
            }
        }
    }
}

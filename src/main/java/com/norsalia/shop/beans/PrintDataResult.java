/*
 * Carries the data for printing one order. PrintDataResult adds a single PrintDataBean as its
 * result to whatever the package's ResultBean superclass holds, and that bean keeps order-level
 * strings plus a list of GoodsBean rows. Every value is held as a String, including amounts, times
 * and counters, so callers parse values themselves and nothing here checks a format or range.
 * PrintDataBean and GoodsBean are non-static inner classes, so plain Java code must create each
 * one through an instance of its enclosing class, as in outer.new PrintDataBean().
 */
package com.norsalia.shop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The superclass is named in full, and only the print payload is added on top of the fields it
 * supplies.
 */
public class PrintDataResult extends com.norsalia.shop.beans.ResultBean{
    /**
     * Null until setResult is called, because getResult never creates a bean on demand.
     */
    private PrintDataBean result;

    /**
     * Returns the stored bean itself, so changes made through the returned object show in this
     * result.
     */
    public PrintDataBean getResult() {
        return result;
    }

    public void setResult(PrintDataBean result) {
        this.result = result;
    }

    /**
     * Declared without static, so each PrintDataBean keeps a reference to the PrintDataResult it
     * was created through and cannot be constructed without one. Serializable is implemented on
     * this class, not on the enclosing class.
     */
    public class PrintDataBean implements Serializable{
        /**
         * orderId and orderCode are two independent strings, and nothing here derives one from the
         * other.
         */
        private String orderId;
        /**
         * cneeName and cneeSex start as empty strings, so a reader gets "" when nothing has set
         * them, while the other String fields start as null. Passing null to the setter still
         * replaces the default.
         */
        private String cneeName = "";
        private String custName;
        private String addTime;
        private String cneeAddress;
        private String cneeSex = "";
        private String orderCode;
        /**
         * freight, discountMoney, totalAmount, actualAmount and boxPrice are stored as given and
         * no sum is computed here. For example, a totalAmount of "30" with a freight of "5" is not
         * checked against actualAmount.
         */
        private String freight;
        private String discountMoney;
        private String totalAmount;
        private String serviceTel;
        private String cneeTel;
        private String checkCode;
        /**
         * isReservation, isFree, buyType, appType and refundStatus are stored exactly as given,
         * and no allowed values are checked.
         */
        private String isReservation;
        private String deliveryTime;
        private String buyerRemark;
        private String dispatchMode;
        private String actualAmount;
        private String shopName;
        private String payWay;
        /**
         * printTimes starts as the string "0", not the number 0. A caller that counts prints must
         * parse it, add one and store "1" back through setPrintTimes, and a non-numeric value
         * would only fail at that parse.
         */
        private String printTimes = "0";
        private String configinfo;
        private String activityDetails;
        private String boxPrice;
        private String selectTime;
        private String isFree;
        private String buyType;
        private String appType;
        private String phone;
        private String refundStatus;
        /**
         * This is separate from the spec field of each GoodsBean, so setting one leaves the others
         * unchanged.
         */
        private String spec;

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getIsReservation() {
            return isReservation;
        }

        public void setIsReservation(String isReservation) {
            this.isReservation = isReservation;
        }

        public String getDispatchMode() {
            return dispatchMode;
        }

        public void setDispatchMode(String dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public String getConfiginfo() {
            return configinfo;
        }

        public void setConfiginfo(String configinfo) {
            this.configinfo = configinfo;
        }

        public String getPrintTimes() {
            return printTimes;
        }

        public void setPrintTimes(String printTimes) {
            this.printTimes = printTimes;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCneeName() {
            return cneeName;
        }

        public void setCneeName(String cneeName) {
            this.cneeName = cneeName;
        }

        public String getCneeAddress() {
            return cneeAddress;
        }

        public void setCneeAddress(String cneeAddress) {
            this.cneeAddress = cneeAddress;
        }

        public String getCneeTel() {
            return cneeTel;
        }

        public void setCneeTel(String cneeTel) {
            this.cneeTel = cneeTel;
        }

        public String getCneeSex() {
            return cneeSex;
        }

        public void setCneeSex(String cneeSex) {
            this.cneeSex = cneeSex;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public String getBoxPrice() {
            return boxPrice;
        }

        public void setBoxPrice(String boxPrice) {
            this.boxPrice = boxPrice;
        }

        /**
         * Starts null, not empty, so a loop over getList() must check for null first. The setter
         * keeps the caller's list object, so later changes to that list show through this bean.
         */
        private List<GoodsBean> list;

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this bean.
         */
        public List<GoodsBean> getList() {
            return list;
        }

        public void setList(List<GoodsBean> list) {
            this.list = list;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public String getBuyerRemark() {
            return buyerRemark;
        }

        public void setBuyerRemark(String buyerRemark) {
            this.buyerRemark = buyerRemark;
        }

        public String getActivityDetails() {
            return activityDetails;
        }

        public void setActivityDetails(String activityDetails) {
            this.activityDetails = activityDetails;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSelectTime() {
            return selectTime;
        }

        public void setSelectTime(String selectTime) {
            this.selectTime = selectTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * GoodsBean is also a non-static inner class, nested in PrintDataBean, so creating a row
         * needs a PrintDataBean instance, as in data.new GoodsBean(). Each row keeps a reference
         * to that bean.
         */
        public class GoodsBean implements Serializable{
            /**
             * quantity and the three price fields have no defaults, so all start null. The prices
             * are independent strings, and none is derived from quantity here, so a quantity of
             * "2" with a singlePrice of "3" does not set price to "6".
             */
            private String quantity;
            private String price;
            private String goodsName;
            private String spec;
            private String groupPrice;
            private String singlePrice;

            public String getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(String singlePrice) {
                this.singlePrice = singlePrice;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }
        }
    }
}

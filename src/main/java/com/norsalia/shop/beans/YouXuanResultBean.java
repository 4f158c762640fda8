/*
 * Wraps a nested ResultBean holding two Strings, orderId and pickUpCode, inside a subclass of the
 * package-level ResultBean. result stays null until setResult is called.
 */
package com.norsalia.shop.beans;

public class YouXuanResultBean extends com.norsalia.shop.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String orderId;
        private String pickUpCode;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPickUpCode() {
            return pickUpCode;
        }

        public void setPickUpCode(String pickUpCode) {
            this.pickUpCode = pickUpCode;
        }
    }
}

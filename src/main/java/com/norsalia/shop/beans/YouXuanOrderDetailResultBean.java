package com.norsalia.shop.beans;

import java.util.List;

/**
 * One 优选 order found by its pick-up code (yxorder/queryShopYXOrderDetail).
 */
public class YouXuanOrderDetailResultBean extends com.norsalia.shop.beans.ResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * showAllGoods is kept on the client only (goods list expanded).
     */
    public static class ResultBean {
        private String orderId;
        private String income;
        private String orderCode;
        private String addTime;
        private String userName;
        private String phone;
        private String pickUpCode;
        private String selectTime;
        private List<GoodsListBean> goodsList;
        private boolean showAllGoods;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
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

        public static class GoodsListBean {
            private String goodPicture;
            private String goodName;
            private String goodCount;
            private String commAmount;
            private String goodTotalPrice;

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
        }
    }
}

/*
 * Holds a result of rates, counts, turnover figures and two goods lists. The outer class adds a
 * nested result to the fields of the package's ResultBean, and that nested class holds every value
 * as a String or a list, all null until set. Nothing is computed or cross-checked here, so the
 * figures reach callers exactly as they were stored.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * The superclass is written in full because the nested class is also named ResultBean, which the
 * short name refers to inside this file.
 */
public class TongjiResultBean extends com.norsalia.shop.beans.ResultBean {


    /**
     * This field has the nested type, not the superclass type, and it is null until setResult is
     * called.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    public static class ResultBean {


        /**
         * Rates whose names start with one lower-case letter and then a capital keep that letter
         * lower case in their accessors, as getaRate, getuRate and getsRate. That matches the
         * JavaBeans rule for a property named aRate, while names with two lower-case letters
         * first, such as scRate, use the usual getScRate form.
         */
        private String uRate;
        private String scRate;
        private String aRate;
        private String ocRate;
        private String prRate;
        private String flRate;
        private String pdRate;
        private String sRate;
        private String shareAmount;
        /**
         * The two lists share an element type but are kept apart. Both start null and are stored
         * as given, so neither is sorted or derived from the other.
         */
        private List<TongjiGoodBean> saleNumList;
        private List<TongjiGoodBean> saleVolumeList;
        /**
         * Counts and money totals are strings. For example, unitAmountToday is stored as given and
         * is not computed as turnoverToday divided by orderCount, so an orderCount of "0" causes
         * no error here.
         */
        private String orderCount;
        private String saleNum;
        private String turnoverToday;
        private String unitAmountToday;
        private String turnover;
        private String platSubsidy;
        private String shopFanli;

        public String getaRate() {
            return aRate;
        }

        public void setaRate(String aRate) {
            this.aRate = aRate;
        }

        public String getOcRate() {
            return ocRate;
        }

        public void setOcRate(String ocRate) {
            this.ocRate = ocRate;
        }

        public String getuRate() {
            return uRate;
        }

        public void setuRate(String uRate) {
            this.uRate = uRate;
        }

        public String getScRate() {
            return scRate;
        }

        public void setScRate(String scRate) {
            this.scRate = scRate;
        }

        public String getPrRate() {
            return prRate;
        }

        public void setPrRate(String prRate) {
            this.prRate = prRate;
        }

        public String getPdRate() {
            return pdRate;
        }

        public void setPdRate(String pdRate) {
            this.pdRate = pdRate;
        }

        public String getFlRate() {
            return flRate;
        }

        public void setFlRate(String flRate) {
            this.flRate = flRate;
        }

        public String getsRate() {
            return sRate;
        }

        public void setsRate(String sRate) {
            this.sRate = sRate;
        }

        public String getShareAmount() {
            return shareAmount;
        }

        public void setShareAmount(String shareAmount) {
            this.shareAmount = shareAmount;
        }

        public List<TongjiGoodBean> getSaleNumList() {
            return saleNumList;
        }

        public void setSaleNumList(List<TongjiGoodBean> saleNumList) {
            this.saleNumList = saleNumList;
        }

        public List<TongjiGoodBean> getSaleVolumeList() {
            return saleVolumeList;
        }

        public void setSaleVolumeList(List<TongjiGoodBean> saleVolumeList) {
            this.saleVolumeList = saleVolumeList;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getTurnoverToday() {
            return turnoverToday;
        }

        public void setTurnoverToday(String turnoverToday) {
            this.turnoverToday = turnoverToday;
        }

        public String getUnitAmountToday() {
            return unitAmountToday;
        }

        public void setUnitAmountToday(String unitAmountToday) {
            this.unitAmountToday = unitAmountToday;
        }

        public String getTurnover() {
            return turnover;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public String getPlatSubsidy() {
            return platSubsidy;
        }

        public void setPlatSubsidy(String platSubsidy) {
            this.platSubsidy = platSubsidy;
        }

        public String getShopFanli() {
            return shopFanli;
        }

        public void setShopFanli(String shopFanli) {
            this.shopFanli = shopFanli;
        }

        /**
         * Each entry carries only a goods id and a name, with no count or amount, so the ranking
         * of the list comes only from the order in which entries were stored.
         */
        public static class TongjiGoodBean {

            private String goodsId;
            private String name;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }


}

/*
 * Wraps the shop detail reply: the inherited code and description plus one DetailInfoBean. Every
 * detail field is a string or a list of strings, passed on as received with no parsing or checks,
 * so formatting and validation belong to whatever reads them.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * appQueryShopDetail 的结果：店铺信息页展示的资料。
 */
public class ShopDetailBean extends ResultBean {
    /**
     * Null until set, so code reading the detail needs a null check first.
     */
    private DetailInfoBean result;

    public DetailInfoBean getResult() {
        return result;
    }

    public void setResult(DetailInfoBean result) {
        this.result = result;
    }

    public static class DetailInfoBean {
        private String shopName;
        /**
         * Identity and card numbers stay as text, so leading zeros and long digit runs survive
         * that a numeric type would lose or overflow.
         */
        private String legalPersonId;
        private String bankCard;
        /**
         * openingBank and accountHolder go with bankCard to describe one settlement account;
         * nothing here keeps the three consistent.
         */
        private String openingBank;
        private String shopAddress;
        private String notice;
        private String accountHolder;
        private String logo;
        /**
         * Service phone kept as text, so it keeps any leading zero or separator characters.
         */
        private String serviceTel;
        /**
         * Two fixed single-picture slots, numbered 1 and 2, unlike the two lists below which can
         * hold any number of pictures.
         */
        private String idPics1;
        private String idPics2;
        /**
         * These lists may be null as well as empty, so code counting pictures has to handle both.
         */
        private List<String> environmentPics;
        private List<String> bussPics;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getLegalPersonId() {
            return legalPersonId;
        }

        public void setLegalPersonId(String legalPersonId) {
            this.legalPersonId = legalPersonId;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public void setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public String getIdPics1() {
            return idPics1;
        }

        public void setIdPics1(String idPics1) {
            this.idPics1 = idPics1;
        }

        public String getIdPics2() {
            return idPics2;
        }

        public void setIdPics2(String idPics2) {
            this.idPics2 = idPics2;
        }

        public List<String> getEnvironmentPics() {
            return environmentPics;
        }

        public void setEnvironmentPics(List<String> environmentPics) {
            this.environmentPics = environmentPics;
        }

        public List<String> getBussPics() {
            return bussPics;
        }

        public void setBussPics(List<String> bussPics) {
            this.bussPics = bussPics;
        }
    }
}

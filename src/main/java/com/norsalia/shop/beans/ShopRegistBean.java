/*
 * Holds a shop's registration data: name, address with latitude and longitude, and settlement
 * details for a bank or an Alipay account. Every field is text, and the class is Serializable so
 * it can travel inside ShopJoinBean.
 */
package com.norsalia.shop.beans;

import java.io.Serializable;

/**
 * 店铺入驻资料：店名、地图选的地址和结算账户。openingBank 为 "省-市-区-总行"，settlementType 1 银行账户 / 2 支付宝，
 * bAudit 是结算账户审核不通过的原因，isDrawMoney 为 "1" 时可提现到支付宝
 */
public class ShopRegistBean implements Serializable {
    private String shopName;
    private String address;
    /**
     * Coordinates stay text, keeping the exact digits received; parse them before any distance
     * math.
     */
    private String latitude;
    private String longitude;
    /**
     * Its accessors are getbAudit and setbAudit with a lower-case b, so code looking for getBAudit
     * will not find them.
     */
    private String bAudit;
    private String openingBank;
    private String branch;
    /**
     * Card number as text, so leading zeros and long digit runs are kept exactly.
     */
    private String bankCard;
    private String accountHolder;
    /**
     * Bank fields and Alipay fields live side by side; nothing here enforces that only those of
     * the chosen settlementType are filled.
     */
    private String settlementType;
    private String alipayName;
    private String alipayAccount;
    /**
     * Text rather than boolean, so a check must compare strings; null and empty never equal "1".
     */
    private String isDrawMoney;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getbAudit() {
        return bAudit;
    }

    public void setbAudit(String bAudit) {
        this.bAudit = bAudit;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getIsDrawMoney() {
        return isDrawMoney;
    }

    public void setIsDrawMoney(String isDrawMoney) {
        this.isDrawMoney = isDrawMoney;
    }
}

/*
 * Serializable holder for a settlement account, so it can be passed between screens as an Intent
 * extra. It holds the branch location (province, city, area), head and sub bank names, account
 * holder and card number, a settlement type, and the alipayName and alipayAccount pair. Each field
 * is a plain String with a getter and setter, and nothing here checks which of the bank or alipay
 * fields are filled.
 */
package com.norsalia.shop.beans;

import java.io.Serializable;

/**
 * 结算银行：开户地（省、市、区）、总行、支行，以及开户人、卡号和支付宝账户
 */
public class BankInfoBean implements Serializable {
    private String province;
    private String city;
    private String area;
    private String headBankName;
    private String subBankName;
    private String openName;
    /**
     * Kept as text, so leading zeros and digit grouping survive as they were entered.
     */
    private String openCardNo;
    /**
     * Its values are not defined in this class, and no code here ties it to the account fields
     * that are filled.
     */
    private String settlementType;
    private String alipayName;
    private String alipayAccount;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHeadBankName() {
        return headBankName;
    }

    public void setHeadBankName(String headBankName) {
        this.headBankName = headBankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getOpenCardNo() {
        return openCardNo;
    }

    public void setOpenCardNo(String openCardNo) {
        this.openCardNo = openCardNo;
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
}

/*
 * Flat holder for one settlement bill's figures and period. Every field is a String with a plain
 * getter and setter, and there is no nesting, no superclass and no default, so each field reads
 * null until set. Many field names match those of SettleDetailResultBean.ListBean, but nothing
 * here links or copies values between the two.
 */
package com.norsalia.shop.beans;

public class SettlementBean {

    /**
     * The amounts are stored as given and none is derived. For example, settleAmount is not
     * recomputed from goodsAmount, boxAmount, shopFreight or commAmount, and a mismatch between
     * them is accepted.
     */
    private String startAmount;
    private String payType;
    private String totalAmount;
    private String platFreight;
    private String yhqAmount;
    private String payAmount;
    private String billDescription;
    /**
     * orderQuantity is a string, so counting, comparing or summing it needs a parse by the caller.
     */
    private String orderQuantity;
    /**
     * billId and billDescription are kept exactly as set, with no check for empty text.
     */
    private String billId;
    private String goodsAmount;
    private String boxAmount;
    private String shopFreight;
    private String settleAmount;
    private String actualAmount;
    /**
     * startTime, endTime, startYear and cycle are separate strings. Nothing checks that endTime
     * comes after startTime or that startYear matches the year in startTime.
     */
    private String startTime;
    private String endTime;
    private String startYear;
    private String platAmount;
    private String shopDiscount;
    private String cycle;
    private String commAmount;
    private String shopSubsidyFanli;
    private String shareAmount;

    public String getCommAmount() {
        return commAmount;
    }

    public void setCommAmount(String commAmount) {
        this.commAmount = commAmount;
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

    public String getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(String startAmount) {
        this.startAmount = startAmount;
    }


    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPlatFreight() {
        return platFreight;
    }

    public void setPlatFreight(String platFreight) {
        this.platFreight = platFreight;
    }

    public String getYhqAmount() {
        return yhqAmount;
    }

    public void setYhqAmount(String yhqAmount) {
        this.yhqAmount = yhqAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getBillDescription() {
        return billDescription;
    }

    public void setBillDescription(String billDescription) {
        this.billDescription = billDescription;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getBoxAmount() {
        return boxAmount;
    }

    public void setBoxAmount(String boxAmount) {
        this.boxAmount = boxAmount;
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

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }


    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }


    public String getPlatAmount() {
        return platAmount;
    }

    public void setPlatAmount(String platAmount) {
        this.platAmount = platAmount;
    }

    public String getShopDiscount() {
        return shopDiscount;
    }

    public void setShopDiscount(String shopDiscount) {
        this.shopDiscount = shopDiscount;
    }
}

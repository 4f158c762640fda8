/*
 * One balance flow entry with type code, amount, remark and creation time, all as strings.
 */
package com.norsalia.shop.beans;

/**
 * 一条余额流水：type 1 账单入账，2 提现支出。
 */
public class BalanceBean {
    private String type;
    /**
     * Text amount; new BigDecimal("12.50") keeps exact cents for sums, where parsing to double can
     * add rounding error.
     */
    private String amount;
    private String remark;
    private String createTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

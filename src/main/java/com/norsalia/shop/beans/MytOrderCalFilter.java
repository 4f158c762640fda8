/*
 * Holds a start and end date string pair that is fixed at construction, since there are no
 * setters; the constructor stores both without checking their format or order.
 */
package com.norsalia.shop.beans;

/**
 * 名优特卖订单的日期筛选（yyyy-MM-dd）
 */
public class MytOrderCalFilter {
    private String startTime;
    private String endTime;

    public MytOrderCalFilter(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

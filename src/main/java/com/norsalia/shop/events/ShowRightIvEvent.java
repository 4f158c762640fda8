/*
 * Event about the title bar's right button; both ints are set in a constructor and only read
 * after.
 */
package com.norsalia.shop.events;

/**
 * 主界面标题栏右侧按钮的显示，currentPageIndex 为页面编号（见 MainDrawerLayout），
 * count 为角标数量（外卖预订单）
 */
public class ShowRightIvEvent {
    private int currentPageIndex;
    private int count;

    /**
     * The one-argument form leaves count at its default 0.
     */
    public ShowRightIvEvent(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public ShowRightIvEvent(int currentPageIndex, int count) {
        this.currentPageIndex = currentPageIndex;
        this.count = count;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public int getCount() {
        return count;
    }
}

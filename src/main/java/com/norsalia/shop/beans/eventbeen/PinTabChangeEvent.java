/*
 * Event object carrying which of the two order tabs was selected, set once and read only through
 * its getter.
 */
package com.norsalia.shop.beans.eventbeen;

/**
 * 拼团/砍价切换，currentPageIndex 0 为拼团，其他为砍价
 */
public class PinTabChangeEvent {
    private int currentPageIndex;

    public PinTabChangeEvent(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }
}

/*
 * Event carrying the new title text, set once in the constructor.
 */
package com.norsalia.shop.events;

/**
 * 修改主界面标题栏文字
 */
public class ChangeTitleEvent {
    private String titleStr;

    public ChangeTitleEvent(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getTitleStr() {
        return titleStr;
    }
}

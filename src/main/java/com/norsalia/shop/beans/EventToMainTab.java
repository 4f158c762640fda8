package com.norsalia.shop.beans;

/**
 * 切换主界面业务：type "1" 外卖，"2" 团购，"3" 拼团，"4" 砍价
 */
public class EventToMainTab {
    private String type;

    public EventToMainTab(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

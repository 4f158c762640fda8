package com.norsalia.shop.beans.eventbeen;

/**
 * 刷新主界面订单数量，不带数据
 */
public class RefreshMainOrderNum {
}

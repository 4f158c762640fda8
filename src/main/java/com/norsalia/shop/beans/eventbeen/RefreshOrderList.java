package com.norsalia.shop.beans.eventbeen;

/**
 * 刷新当前订单列表，不带数据
 */
public class RefreshOrderList {
}

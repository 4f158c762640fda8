package com.norsalia.shop.events;

/**
 * 查看历史订单，不带数据
 */
public class ReviewHistoryOrderEvent {
}

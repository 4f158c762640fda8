package com.norsalia.shop.events;

/**
 * 停止新订单提示音，不带数据
 */
public class StopPlayEvent {
}

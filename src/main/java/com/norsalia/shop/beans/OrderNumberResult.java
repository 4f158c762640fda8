/*
 * Adds a nested OrderNumberBean holding one int order count to the ResultBean base. getResult() is
 * null until set, and the count reads 0 if never assigned.
 */
package com.norsalia.shop.beans;

/**
 * 订单数量（订单页角标）
 */
public class OrderNumberResult extends ResultBean {
	private OrderNumberBean result;

	public OrderNumberBean getResult() {
		return result;
	}

	public void setResult(OrderNumberBean result) {
		this.result = result;
	}

	public static class OrderNumberBean {
		private int orderNum;

		public int getOrderNum() {
			return orderNum;
		}

		public void setOrderNum(int orderNum) {
			this.orderNum = orderNum;
		}
	}
}

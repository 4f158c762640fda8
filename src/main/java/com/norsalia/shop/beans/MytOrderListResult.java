/*
 * Models one page of order list rows: a nested ResultBean beneath the package-level base holds the
 * total count and the MytOrderListBean rows. Inside this class the simple name ResultBean resolves
 * to the nested type, so the extends clause names the base in full. MytOrderListBean is also the
 * superclass of the detail bean, so its fields appear on both.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 名优特卖订单列表（分页）
 */
public class MytOrderListResult extends com.norsalia.shop.beans.ResultBean {
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {
		/**
		 * Total across all pages, so it can exceed list.size(); for example, a count of 45 with
		 * pages of 20 rows means three pages.
		 */
		private int count; // 总条数
		private List<MytOrderListBean> list;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public List<MytOrderListBean> getList() {
			return list;
		}

		public void setList(List<MytOrderListBean> list) {
			this.list = list;
		}

		public static class MytOrderListBean {
			private String orderId;
			private String sourceNo; // 订单编号
			/**
			 * Kept as a String code, so compare it with equals; the detail subclass adds its own
			 * enum status and text alongside it.
			 */
			private String orderStatus; // 1进行中 2已完成 3退款/售后 4已取消
			private String receiverName;
			private String receiverPhone;
			private String expectFinishTime;
			/**
			 * receiverAddress and receiverAddressDetail are separate strings and nothing here
			 * joins them, so a full address needs both.
			 */
			private String receiverAddress;
			private String receiverAddressDetail;
			/**
			 * The rider fields have no default and stay null when never set.
			 */
			private String riderName;
			private String riderPhone;
			/**
			 * A String, so summing across rows needs parsing first.
			 */
			private String totalAmount;
			private String channelName;

			public String getOrderId() {
				return orderId;
			}

			public void setOrderId(String orderId) {
				this.orderId = orderId;
			}

			public String getSourceNo() {
				return sourceNo;
			}

			public void setSourceNo(String sourceNo) {
				this.sourceNo = sourceNo;
			}

			public String getOrderStatus() {
				return orderStatus;
			}

			public void setOrderStatus(String orderStatus) {
				this.orderStatus = orderStatus;
			}

			public String getReceiverName() {
				return receiverName;
			}

			public void setReceiverName(String receiverName) {
				this.receiverName = receiverName;
			}

			public String getReceiverPhone() {
				return receiverPhone;
			}

			public void setReceiverPhone(String receiverPhone) {
				this.receiverPhone = receiverPhone;
			}

			public String getExpectFinishTime() {
				return expectFinishTime;
			}

			public void setExpectFinishTime(String expectFinishTime) {
				this.expectFinishTime = expectFinishTime;
			}

			public String getReceiverAddress() {
				return receiverAddress;
			}

			public void setReceiverAddress(String receiverAddress) {
				this.receiverAddress = receiverAddress;
			}

			public String getReceiverAddressDetail() {
				return receiverAddressDetail;
			}

			public void setReceiverAddressDetail(String receiverAddressDetail) {
				this.receiverAddressDetail = receiverAddressDetail;
			}

			public String getRiderName() {
				return riderName;
			}

			public void setRiderName(String riderName) {
				this.riderName = riderName;
			}

			public String getRiderPhone() {
				return riderPhone;
			}

			public void setRiderPhone(String riderPhone) {
				this.riderPhone = riderPhone;
			}

			public String getTotalAmount() {
				return totalAmount;
			}

			public void setTotalAmount(String totalAmount) {
				this.totalAmount = totalAmount;
			}

			public String getChannelName() {
				return channelName;
			}

			public void setChannelName(String channelName) {
				this.channelName = channelName;
			}
		}
	}
}

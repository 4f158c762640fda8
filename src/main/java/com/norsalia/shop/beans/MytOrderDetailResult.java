/*
 * Models an order detail response whose payload bean extends the list row type, so a detail object
 * also answers every MytOrderListBean getter. On top of those inherited fields it adds a
 * MytOrderStatus value, display text, extra order numbers, fees, after-sale fields and a goodsList
 * of GoodsListBean lines. No field is derived from another, amounts and weight stay as strings,
 * and nothing here totals the goods.
 */
package com.norsalia.shop.beans;

import com.norsalia.shop.beans.enumbeen.MytOrderStatus;

import java.util.List;

/**
 * 名优特卖订单详情
 */
public class MytOrderDetailResult extends ResultBean {
	private MytOrderDetailBean result;

	public MytOrderDetailBean getResult() {
		return result;
	}

	public void setResult(MytOrderDetailBean result) {
		this.result = result;
	}

	/** The fields of a list row (sourceNo, orderStatus, receiver, rider, totalAmount…) and the detail's own. */
	public static class MytOrderDetailBean extends MytOrderListResult.ResultBean.MytOrderListBean {
		/**
		 * Sits beside the inherited String orderStatus code and the orderStatusStr text; the three
		 * are set independently and nothing here keeps them in agreement.
		 */
		private MytOrderStatus status; // 配送状态
		private String orderStatusStr; // 状态名称
		/**
		 * Distinct from the inherited sourceNo; both exist on a detail object and are set
		 * separately.
		 */
		private String sourceOrderNo; // 平台订单号
		private String logisticsCode; // 配送单号
		/**
		 * A String flag, so "1".equals(isPreOrder) is false for null and an unset value reads as
		 * not pre-ordered.
		 */
		private String isPreOrder; // 1预约单
		private String serviceTel;
		private String remark;
		/**
		 * freightAmount and tipsAmount are strings, and this class does not add them into the
		 * inherited totalAmount.
		 */
		private String freightAmount;
		private String tipsAmount;
		private String weight; // 千克
		private String aftersaleCause;
		private String aftersaleSpecificCause;
		private String aftersaleStatus; // 1已处理
		private List<GoodsListBean> goodsList;

		public MytOrderStatus getStatus() {
			return status;
		}

		public void setStatus(MytOrderStatus status) {
			this.status = status;
		}

		public String getOrderStatusStr() {
			return orderStatusStr;
		}

		public void setOrderStatusStr(String orderStatusStr) {
			this.orderStatusStr = orderStatusStr;
		}

		public String getSourceOrderNo() {
			return sourceOrderNo;
		}

		public void setSourceOrderNo(String sourceOrderNo) {
			this.sourceOrderNo = sourceOrderNo;
		}

		public String getLogisticsCode() {
			return logisticsCode;
		}

		public void setLogisticsCode(String logisticsCode) {
			this.logisticsCode = logisticsCode;
		}

		public String getIsPreOrder() {
			return isPreOrder;
		}

		public void setIsPreOrder(String isPreOrder) {
			this.isPreOrder = isPreOrder;
		}

		public String getServiceTel() {
			return serviceTel;
		}

		public void setServiceTel(String serviceTel) {
			this.serviceTel = serviceTel;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getFreightAmount() {
			return freightAmount;
		}

		public void setFreightAmount(String freightAmount) {
			this.freightAmount = freightAmount;
		}

		public String getTipsAmount() {
			return tipsAmount;
		}

		public void setTipsAmount(String tipsAmount) {
			this.tipsAmount = tipsAmount;
		}

		public String getWeight() {
			return weight;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		public String getAftersaleCause() {
			return aftersaleCause;
		}

		public void setAftersaleCause(String aftersaleCause) {
			this.aftersaleCause = aftersaleCause;
		}

		public String getAftersaleSpecificCause() {
			return aftersaleSpecificCause;
		}

		public void setAftersaleSpecificCause(String aftersaleSpecificCause) {
			this.aftersaleSpecificCause = aftersaleSpecificCause;
		}

		public String getAftersaleStatus() {
			return aftersaleStatus;
		}

		public void setAftersaleStatus(String aftersaleStatus) {
			this.aftersaleStatus = aftersaleStatus;
		}

		public List<GoodsListBean> getGoodsList() {
			return goodsList;
		}

		public void setGoodsList(List<GoodsListBean> goodsList) {
			this.goodsList = goodsList;
		}

		public static class GoodsListBean {
			private String goodsName;
			/**
			 * quantity is an int and priceAmount is a string, so a line total needs parsing:
			 * quantity 3 with priceAmount "12.50" gives 37.50.
			 */
			private int quantity;
			private String priceAmount; // 单价

			public String getGoodsName() {
				return goodsName;
			}

			public void setGoodsName(String goodsName) {
				this.goodsName = goodsName;
			}

			public int getQuantity() {
				return quantity;
			}

			public void setQuantity(int quantity) {
				this.quantity = quantity;
			}

			public String getPriceAmount() {
				return priceAmount;
			}

			public void setPriceAmount(String priceAmount) {
				this.priceAmount = priceAmount;
			}
		}
	}
}

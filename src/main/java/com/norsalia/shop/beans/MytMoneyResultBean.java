package com.norsalia.shop.beans;

public class MytMoneyResultBean extends com.norsalia.shop.beans.ResultBean {
	/**
	 * Refers to the nested ResultBean below, not the superclass, which is why the header names
	 * com.norsalia.shop.beans.ResultBean in full.
	 */
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {
		private String mytBalance;// 余额

		public String getMytBalance() {
			return mytBalance;
		}

		public void setMytBalance(String mytBalance) {
			this.mytBalance = mytBalance;
		}

		public String getPayAmount() {
			return payAmount;
		}

		public void setPayAmount(String payAmount) {
			this.payAmount = payAmount;
		}

		public String getRechargeAmount() {
			return rechargeAmount;
		}

		public void setRechargeAmount(String rechargeAmount) {
			this.rechargeAmount = rechargeAmount;
		}

		/**
		 * Amounts are Strings, null when unset, and need parsing before arithmetic.
		 */
		private String payAmount; // 消耗
		private String rechargeAmount;// 充值
	}
}

/*
 * Carries one int count in a nested ResultBean beneath the package-level base, which the extends
 * clause names in full to avoid the nested type. The count reads 0 when unset.
 */
package com.norsalia.shop.beans;

/**
 * 名优特卖订单数量
 */
public class MytOrderCountBean extends com.norsalia.shop.beans.ResultBean {
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {
		private int progressingCount; // 进行中的订单数量

		public int getProgressingCount() {
			return progressingCount;
		}

		public void setProgressingCount(int progressingCount) {
			this.progressingCount = progressingCount;
		}
	}
}

/*
 * Models one page of wallet detail rows: the outer class adds a result field to the package-level
 * ResultBean, and its nested ResultBean carries the total count and that page's DetailListBean
 * rows. Inside this class the simple name ResultBean means the nested type, which is why the
 * extends clause spells out the package-level base by its full name.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 名优特卖钱包明细（分页）
 */
public class MytMoneyDetailResultBean extends com.norsalia.shop.beans.ResultBean {
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {
		private int count; // 总条数
		private List<DetailListBean> list;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public List<DetailListBean> getList() {
			return list;
		}

		public void setList(List<DetailListBean> list) {
			this.list = list;
		}

		public static class DetailListBean {
			private String addTime;
			private String transactionType; // 1后台充值 2商家充值 3订单扣除
			/**
			 * Held as text, so sums or comparisons need parsing first, for example new
			 * BigDecimal(amount).
			 */
			private String amount;
			private String sourceNo; // 订单编号

			public String getAddTime() {
				return addTime;
			}

			public void setAddTime(String addTime) {
				this.addTime = addTime;
			}

			public String getTransactionType() {
				return transactionType;
			}

			public void setTransactionType(String transactionType) {
				this.transactionType = transactionType;
			}

			public String getAmount() {
				return amount;
			}

			public void setAmount(String amount) {
				this.amount = amount;
			}

			public String getSourceNo() {
				return sourceNo;
			}

			public void setSourceNo(String sourceNo) {
				this.sourceNo = sourceNo;
			}
		}
	}
}

/*
 * Carries a platform-link response: a typed result whose nested ResultBean holds a wap link and a
 * customer id as strings.
 */
package com.norsalia.shop.beans;

public class PlatResultBean extends com.norsalia.shop.beans.ResultBean {
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {
		private String wapLink; // wap 版跳转地址 responseText

		public String getWapLink() {
			return wapLink;
		}

		public void setWapLink(String wapLink) {
			this.wapLink = wapLink;
		}

		public String getCustId() {
			return custId;
		}

		public void setCustId(String custId) {
			this.custId = custId;
		}

		/**
		 * Declared after its accessors, which Java allows; field order does not affect them.
		 */
		private String custId;     // 商户id responseText
	}
}

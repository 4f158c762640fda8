/*
 * Wraps a login response: the shared ResultBean base plus a nested UserBean payload reached
 * through getResult(), which stays null until setResult is called. UserBean holds userKey, the
 * shop and customer ids, wapLink, a business count and the last login type, each behind a plain
 * getter and setter.
 */
package com.norsalia.shop.beans;

public class LoginResult extends ResultBean {
	private UserBean result;

	public UserBean getResult() {
		return result;
	}

	public void setResult(UserBean result) {
		this.result = result;
	}

	public static class UserBean {
		private String userKey;
		private String shopId;
		private String custId;
		private String wapLink;
		/**
		 * This is an int rather than a String, so it reads 0 when never set instead of null.
		 */
		private int businessCount;
		private String lastLoginType;

		public String getUserKey() {
			return userKey;
		}

		public void setUserKey(String userKey) {
			this.userKey = userKey;
		}

		public String getShopId() {
			return shopId;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public String getCustId() {
			return custId;
		}

		public void setCustId(String custId) {
			this.custId = custId;
		}

		public String getWapLink() {
			return wapLink;
		}

		public void setWapLink(String wapLink) {
			this.wapLink = wapLink;
		}

		public int getBusinessCount() {
			return businessCount;
		}

		public void setBusinessCount(int businessCount) {
			this.businessCount = businessCount;
		}

		public String getLastLoginType() {
			return lastLoginType;
		}

		public void setLastLoginType(String lastLoginType) {
			this.lastLoginType = lastLoginType;
		}
	}
}

/*
 * Carries a shop's profile response. The outer class adds a typed result to ResultBean. The inner
 * bean holds identity, city, logo, location, message count, balance and service phone, plus
 * status, account and name fields grouped by a one-letter prefix. Every value is a string, so
 * numbers and flags stay unparsed. Several status fields are reachable through two accessor pairs
 * that share one field.
 */
package com.norsalia.shop.beans;

public class MenuShopInfoResult extends ResultBean {
	/**
	 * Null until setResult runs, so readers must check it before dereferencing.
	 */
	private MenuShopInfoBean result;

	public MenuShopInfoBean getResult() {
		return result;
	}

	public void setResult(MenuShopInfoBean result) {
		this.result = result;
	}

	/**
	 * This is a non-static inner class, so every instance belongs to an enclosing
	 * MenuShopInfoResult and must be created through it, as in outer.new MenuShopInfoBean().
	 */
	public class MenuShopInfoBean {

		private String cityName;
		private String shopId;
		private String account;
		private String shopName;
		private String logo;
		/**
		 * Each prefix letter has its own status field. w, t and s each get a lowercase-style
		 * accessor pair here and an uppercase-style pair further down, while p, k and m get only
		 * the lowercase style.
		 */
		private String wStatus;
		private String tStatus;
		private String sStatus;
		private String pStatus;
		private String kStatus;
		private String mStatus;
		private String status;
		private String messageCount;
		private String shopLocation;

		/**
		 * Account and name pairs exist for four of the prefixes, with none for s, m or y.
		 */
		private String wBdAccount;
		private String wBdName;
		private String tBdAccount;
		private String tBdName;
		private String pBdAccount;
		private String pBdName;
		private String kBdAccount;
		private String kBdName;
		/**
		 * The draw-money flags are stored as raw strings, so compare them with equals rather than
		 * ==.
		 */
		private String isCityDrawMoney;
		private String isDrawMoney;
		private String yStatus;//吃了么平台开关状态
		private String serviceTel;
		private String accountBalance;

		public String getyStatus() {
			return yStatus;
		}

		public void setyStatus(String yStatus) {
			this.yStatus = yStatus;
		}

		public String getIsDrawMoney() {
			return isDrawMoney;
		}

		public void setIsDrawMoney(String isDrawMoney) {
			this.isDrawMoney = isDrawMoney;
		}

		public String getIsCityDrawMoney() {
			return isCityDrawMoney;
		}

		public void setIsCityDrawMoney(String isCityDrawMoney) {
			this.isCityDrawMoney = isCityDrawMoney;
		}

		public String getkBdAccount() {
			return kBdAccount;
		}

		public void setkBdAccount(String kBdAccount) {
			this.kBdAccount = kBdAccount;
		}

		public String getkBdName() {
			return kBdName;
		}

		public void setkBdName(String kBdName) {
			this.kBdName = kBdName;
		}

		public String getpBdAccount() {
			return pBdAccount;
		}

		public void setpBdAccount(String pBdAccount) {
			this.pBdAccount = pBdAccount;
		}

		public String getpBdName() {
			return pBdName;
		}

		public void setpBdName(String pBdName) {
			this.pBdName = pBdName;
		}

		public String gettBdAccount() {
			return tBdAccount;
		}

		public void settBdAccount(String tBdAccount) {
			this.tBdAccount = tBdAccount;
		}

		public String gettBdName() {
			return tBdName;
		}

		public void settBdName(String tBdName) {
			this.tBdName = tBdName;
		}

		public String getwBdAccount() {
			return wBdAccount;
		}

		public void setwBdAccount(String wBdAccount) {
			this.wBdAccount = wBdAccount;
		}

		public String getwBdName() {
			return wBdName;
		}

		public void setwBdName(String wBdName) {
			this.wBdName = wBdName;
		}

		public String getServiceTel() {
			return serviceTel;
		}

		public void setServiceTel(String serviceTel) {
			this.serviceTel = serviceTel;
		}

		public String getAccountBalance() {
			return accountBalance;
		}

		public void setAccountBalance(String accountBalance) {
			this.accountBalance = accountBalance;
		}

		public String getwStatus() {
			return wStatus;
		}

		public void setwStatus(String wStatus) {
			this.wStatus = wStatus;
		}

		public String gettStatus() {
			return tStatus;
		}

		public void settStatus(String tStatus) {
			this.tStatus = tStatus;
		}

		public String getsStatus() {
			return sStatus;
		}

		public void setsStatus(String sStatus) {
			this.sStatus = sStatus;
		}

		public String getpStatus() {
			return pStatus;
		}

		public void setpStatus(String pStatus) {
			this.pStatus = pStatus;
		}

		public String getkStatus() {
			return kStatus;
		}

		public void setkStatus(String kStatus) {
			this.kStatus = kStatus;
		}

		public String getMessageCount() {
			return messageCount;
		}

		public void setMessageCount(String messageCount) {
			this.messageCount = messageCount;
		}

		public String getShopId() {
			return shopId;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public String getShopName() {
			return shopName;
		}

		public void setShopName(String shopName) {
			this.shopName = shopName;
		}

		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		/**
		 * This is a second accessor pair for wStatus. getWStatus and getwStatus read the same
		 * field, so a write through setWStatus or setwStatus is visible through both. JavaBeans
		 * introspection names these properties WStatus and wStatus.
		 */
		public String getWStatus() {
			return wStatus;
		}

		public void setWStatus(String wStatus) {
			this.wStatus = wStatus;
		}

		/**
		 * The same sharing applies here: gettStatus and getTStatus both expose tStatus.
		 */
		public String getTStatus() {
			return tStatus;
		}

		public void setTStatus(String tStatus) {
			this.tStatus = tStatus;
		}

		/**
		 * getsStatus and getSStatus both expose sStatus, so either setter changes what both
		 * getters return.
		 */
		public String getSStatus() {
			return sStatus;
		}

		public void setSStatus(String sStatus) {
			this.sStatus = sStatus;
		}

		/**
		 * A plain status field, separate from the prefixed ones above. No code here links their
		 * values.
		 */
		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getShopLocation() {
			return shopLocation;
		}

		public void setShopLocation(String shopLocation) {
			this.shopLocation = shopLocation;
		}

		public String getCityName() {
			return cityName;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public String getmStatus() {
			return mStatus;
		}

		public void setmStatus(String mStatus) {
			this.mStatus = mStatus;
		}

	}
}

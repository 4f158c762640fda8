/*
 * Carries the main-page response for the mall as a typed result on the top-level ResultBean. Its
 * nested bean holds the open status, balance, binding status, shop name, account, logo, and
 * today's order counts and amounts. Every figure, counts included, is kept as a string.
 */
package com.norsalia.shop.beans;

/**
 * 商城 主页面
 * 
 *
 */
public class MytMainBean extends com.norsalia.shop.beans.ResultBean {
	/**
	 * The field type resolves to the nested ResultBean declared below, because inside this class
	 * body a member type shadows the same-named class from the package.
	 */
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	/**
	 * Takes the nested type, so code outside this class must write MytMainBean.ResultBean to build
	 * one.
	 */
	public void setResult(ResultBean result) {
		this.result = result;
	}

	/**
	 * Static nested, so it needs no enclosing MytMainBean. Inside this file, the superclass must
	 * be written as com.norsalia.shop.beans.ResultBean.
	 */
	public static class ResultBean {


		/**
		 * This flag and bindingStatus are string codes, so test them with equals("1") rather than
		 * by parsing. A null value means it was never set.
		 */
		private String isOpenM;  //  商城的开通状态  1表示已开通  0表示未开通
		private String mytBlance;// 余额

		/**
		 * The counts and amounts below are strings. Summing or comparing them requires parsing,
		 * and nothing here checks that the text is numeric.
		 */
		private String todayCompletedCount;	//今日完成订单数量
		private String progressingCount;//	进行中状态的订单数量
		private String abnormalCount;	//异常单数量
		private String account;	//商户帐号
		private String todayTotalAmount;	//今日送单总金额
		private String todayTotalCount;	    //	今日送单总笔数
		private String shopName;	    //	店铺名称
		private String logo;//		logo地址
		private String todayTipsAmount;	    //		今日小费总金额
		private String todayFreightAmount;	//		今日运费总金额
		private String bindingStatus;//绑定门店状态，1已绑定，0 未绑定

		public String getAbnormalCount() {
			return abnormalCount;
		}

		public void setAbnormalCount(String abnormalCount) {
			this.abnormalCount = abnormalCount;
		}

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public String getIsOpenM() {
			return isOpenM;
		}

		public void setIsOpenM(String isOpenM) {
			this.isOpenM = isOpenM;
		}

		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public String getMytBlance() {
			return mytBlance;
		}

		public void setMytBlance(String mytBlance) {
			this.mytBlance = mytBlance;
		}

		public String getProgressingCount() {
			return progressingCount;
		}

		public void setProgressingCount(String progressingCount) {
			this.progressingCount = progressingCount;
		}

		public String getShopName() {
			return shopName;
		}

		public void setShopName(String shopName) {
			this.shopName = shopName;
		}

		public String getTodayCompletedCount() {
			return todayCompletedCount;
		}

		public void setTodayCompletedCount(String todayCompletedCount) {
			this.todayCompletedCount = todayCompletedCount;
		}

		public String getTodayFreightAmount() {
			return todayFreightAmount;
		}

		public void setTodayFreightAmount(String todayFreightAmount) {
			this.todayFreightAmount = todayFreightAmount;
		}

		public String getTodayTipsAmount() {
			return todayTipsAmount;
		}

		public void setTodayTipsAmount(String todayTipsAmount) {
			this.todayTipsAmount = todayTipsAmount;
		}

		public String getTodayTotalAmount() {
			return todayTotalAmount;
		}

		public void setTodayTotalAmount(String todayTotalAmount) {
			this.todayTotalAmount = todayTotalAmount;
		}

		public String getTodayTotalCount() {
			return todayTotalCount;
		}

		public void setTodayTotalCount(String todayTotalCount) {
			this.todayTotalCount = todayTotalCount;
		}

		public String getBindingStatus() {
			return bindingStatus;
		}

		public void setBindingStatus(String bindingStatus) {
			this.bindingStatus = bindingStatus;
		}
	}
}

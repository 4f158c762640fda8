/*
 * Carries a shop's business-state response. The outer class adds a typed result to ResultBean. The
 * inner bean holds invoicing, notice, timing, opening-hours and open/closed flags, all as strings.
 */
package com.norsalia.shop.beans;

public class BusinessStateResult extends ResultBean {

	/**
	 * Stays null until setResult is called, so callers must null-check it before reading the
	 * nested state.
	 */
	private BusinessStateBean result;
	
	
	public BusinessStateBean getResult() {
		return result;
	}
	public void setResult(BusinessStateBean result) {
		this.result = result;
	}
	/**
	 * This is a non-static inner class, so each instance is tied to an enclosing
	 * BusinessStateResult and must be created through one, as in outer.new BusinessStateBean().
	 */
	public class BusinessStateBean{
		/**
		 * This flag, isInBusiness and businessStatus are string codes such as "0" and "1". Compare
		 * them with equals, not ==, and expect null when a value was never set.
		 */
		private String isInvoicing;//是否需要发票;0不需要；1需要
		private String isOverTime;
		private String shopReturn;
		private String shopNotice;
		private String makeTime;//	预估制作时间
		private String isInBusiness;//是否营业中。1表示营业中，0表示非营业中
		private String businessHours;//营业时段
		private String businessWeek;//营业周
		private String businessHourForPc;//营业时段
		private String businessStatus;//	营业状态:是否开启营业;0：已屏蔽，1：未屏蔽
		

		public String getIsInvoicing() {
			return isInvoicing;
		}
		public void setIsInvoicing(String isInvoicing) {
			this.isInvoicing = isInvoicing;
		}
		public String getIsOverTime() {
			return isOverTime;
		}
		public void setIsOverTime(String isOverTime) {
			this.isOverTime = isOverTime;
		}
		public String getShopReturn() {
			return shopReturn;
		}
		public void setShopReturn(String shopReturn) {
			this.shopReturn = shopReturn;
		}
		public String getShopNotice() {
			return shopNotice;
		}
		public void setShopNotice(String shopNotice) {
			this.shopNotice = shopNotice;
		}
		public String getMakeTime() {
			return makeTime;
		}
		public void setMakeTime(String makeTime) {
			this.makeTime = makeTime;
		}
		public String getIsInBusiness() {
			return isInBusiness;
		}
		public void setIsInBusiness(String isInBusiness) {
			this.isInBusiness = isInBusiness;
		}
		public String getBusinessHours() {
			return businessHours;
		}
		public void setBusinessHours(String businessHours) {
			this.businessHours = businessHours;
		}
		public String getBusinessWeek() {
			return businessWeek;
		}
		public void setBusinessWeek(String businessWeek) {
			this.businessWeek = businessWeek;
		}
		public String getBusinessHourForPc() {
			return businessHourForPc;
		}
		public void setBusinessHourForPc(String businessHourForPc) {
			this.businessHourForPc = businessHourForPc;
		}
		public String getBusinessStatus() {
			return businessStatus;
		}
		public void setBusinessStatus(String businessStatus) {
			this.businessStatus = businessStatus;
		}
	}
}

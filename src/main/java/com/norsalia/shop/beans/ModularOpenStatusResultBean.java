/*
 * Carries a service-type response: a typed result on ResultBean holding one string type code per
 * prefix letter.
 */
package com.norsalia.shop.beans;

public class ModularOpenStatusResultBean extends ResultBean {
	private ModularStatusBean result;

	public ModularStatusBean getResult() {
		return result;
	}

	public void setResult(ModularStatusBean result) {
		this.result = result;
	}

	/**
	 * Static nested, so it can be created without an enclosing ModularOpenStatusResultBean, unlike
	 * the inner beans of BusinessStateResult and MenuShopInfoResult.
	 */
	public static class ModularStatusBean {

		private String wType;
		private String tType;
		private String kType;
		private String pType;
		private String yType;//吃了么平台服务类型，0没开通，1已开通
		private String mType;
		/**
		 * Accessors for w, t, k and p capitalize the letter (getWType), while y and m keep it
		 * lowercase (getyType), so bean property names differ between the two groups.
		 */
		public String getWType() {
			return wType;
		}

		public void setWType(String wType) {
			this.wType = wType;
		}

		public String getTType() {
			return tType;
		}

		public void setTType(String tType) {
			this.tType = tType;
		}

		public String getKType() {
			return kType;
		}

		public void setKType(String kType) {
			this.kType = kType;
		}

		public String getPType() {
			return pType;
		}

		public void setPType(String pType) {
			this.pType = pType;
		}

		public String getyType() {
			return yType;
		}

		public void setyType(String yType) {
			this.yType = yType;
		}

		public String getmType() {
			return mType;
		}

		public void setmType(String mType) {
			this.mType = mType;
		}
	}
}

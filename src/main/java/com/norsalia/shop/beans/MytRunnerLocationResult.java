/*
 * Carries a rider-location response: a typed result on ResultBean whose nested bean holds a
 * distance, three coordinate strings and an accept status.
 */
package com.norsalia.shop.beans;

public class MytRunnerLocationResult extends ResultBean {
	private RunnerLocationBean result;

	public RunnerLocationBean getResult() {
		return result;
	}

	public void setResult(RunnerLocationBean result) {
		this.result = result;
	}

	/**
	 * Static nested, so instances need no enclosing MytRunnerLocationResult.
	 */
	public static class RunnerLocationBean {

		private String distance; // 骑手-发货地距离
		/**
		 * Each coordinate is kept as a single string, and splitting it into parts is left to the
		 * caller.
		 */
		private String riderCoordinate;   //      骑手经纬度
		private String shopCoordinate;		//	发货地经纬度
		private String userCoordinate;
		/**
		 * This is the only int in the bean, so an absent value reads as 0, the not-accepted case,
		 * rather than null.
		 */
		private int orderStatus;			//	骑手接单结果： 0为未接单，1为已接单

		public String getDistance() {
			return distance;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public String getRiderCoordinate() {
			return riderCoordinate;
		}

		public void setRiderCoordinate(String riderCoordinate) {
			this.riderCoordinate = riderCoordinate;
		}

		public String getShopCoordinate() {
			return shopCoordinate;
		}

		public void setShopCoordinate(String shopCoordinate) {
			this.shopCoordinate = shopCoordinate;
		}

		public String getUserCoordinate() {
			return userCoordinate;
		}

		public void setUserCoordinate(String userCoordinate) {
			this.userCoordinate = userCoordinate;
		}

		public int getOrderStatus() {
			return orderStatus;
		}

		public void setOrderStatus(int orderStatus) {
			this.orderStatus = orderStatus;
		}
	}
}

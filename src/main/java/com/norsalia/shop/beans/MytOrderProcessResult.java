/*
 * Models the steps of one order's delivery as a list of ProcessBean entries, each with an int step
 * flag, a time string and an optional picture list. The list keeps whatever order it is given;
 * nothing here sorts by flag or time.
 */
package com.norsalia.shop.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 名优特卖订单配送流程
 */
public class MytOrderProcessResult extends com.norsalia.shop.beans.ResultBean {
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {
		private List<ProcessBean> list;

		public List<ProcessBean> getList() {
			return list;
		}

		public void setList(List<ProcessBean> list) {
			this.list = list;
		}

		public static class ProcessBean {
			private int flag; // 1提交订单 2平台接单 3骑手接单 4骑手取货 5骑手送达 6交易成功
			private String time;
			/**
			 * Declared as ArrayList rather than List, so anyone calling the setter must pass that
			 * concrete type.
			 */
			private ArrayList<String> pictures; // 送达照片

			public int getFlag() {
				return flag;
			}

			public void setFlag(int flag) {
				this.flag = flag;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public ArrayList<String> getPictures() {
				return pictures;
			}

			public void setPictures(ArrayList<String> pictures) {
				this.pictures = pictures;
			}
		}
	}
}

/*
 * Carries the app update check reply, with the update details two levels down under result and
 * then info.
 */
package com.norsalia.shop.beans;

public class UpdateResultBean extends ResultBean {
	/**
	 * Reaching isForced walks result then info, and either may be null.
	 */
	private UpdateResult result;

	public UpdateResult getResult() {
		return result;
	}

	public void setResult(UpdateResult result) {
		this.result = result;
	}

	public static class UpdateResult {
		private InfoBean info;

		public InfoBean getInfo() {
			return info;
		}

		public void setInfo(InfoBean info) {
			this.info = info;
		}

		public static class InfoBean {
			/**
			 * Compared as text; a null or unlisted value matches none of the three cases.
			 */
			private String isForced;     // 1 无需更新，2 强制更新，3 可选更新
			private String description;
			private String url;

			public String getIsForced() {
				return isForced;
			}

			public void setIsForced(String isForced) {
				this.isForced = isForced;
			}

			public String getDescription() {
				return description;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}
}

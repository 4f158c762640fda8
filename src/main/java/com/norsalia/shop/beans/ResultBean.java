/*
 * Carries a result code and its description as plain text with no checks; subclasses add a typed
 * result field beside them.
 */
package com.norsalia.shop.beans;

public class ResultBean {
	private String resultcode;
	private String resultdesc;

	public String getResultcode() {
		return resultcode;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	public String getResultdesc() {
		return resultdesc;
	}

	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}
}

/*
 * Describes one JSON request: a modular and requestname fixed at construction, an optional string
 * parameter map, and version and source fields with preset defaults.
 */
package com.norsalia.shop.beans;

import java.util.Map;

public class JsonRequestBean {

	private Map<String, String> param;
	/**
	 * Every request carries these preset values unless setVersion or setSource replaces them.
	 */
	private String version = "5.5";
	private String source = "2";// 登录平台：1,pc；2,移动；3,后台
	private String modular;// 地址
	private String requestname;

	/**
	 * This constructor removes the implicit no-argument one, so every instance names both fields.
	 * param stays null until setParam is called.
	 */
	public JsonRequestBean(String modular, String requestname) {
		this.modular = modular;
		this.requestname = requestname;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setParam(Map<String, String> param) {
		this.param = param;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getModular() {
		return modular;
	}

	public void setModular(String modular) {
		this.modular = modular;
	}

	public String getRequestname() {
		return requestname;
	}

	public void setRequestname(String requestname) {
		this.requestname = requestname;
	}

	public Map<String, String> getParam() {
		return param;
	}

}

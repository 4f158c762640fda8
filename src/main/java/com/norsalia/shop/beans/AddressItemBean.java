/*
 * Serializable holder for a text description and a latitude/longitude pair. The coordinates are
 * doubles that stay 0.0 until set.
 */
package com.norsalia.shop.beans;

import java.io.Serializable;

/**
 * 地图选择的地址
 */
public class AddressItemBean implements Serializable {
	private String addressdesc;
	private double latitue;
	private double longitude;

	public String getAddressdesc() {
		return addressdesc;
	}

	public void setAddressdesc(String addressdesc) {
		this.addressdesc = addressdesc;
	}

	public double getLatitue() {
		return latitue;
	}

	public void setLatitue(double latitue) {
		this.latitue = latitue;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}

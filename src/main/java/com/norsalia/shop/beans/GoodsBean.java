/*
 * Holds one goods item as a serializable value: identity, name and picture, price and discount
 * figures, sale limits and stock. It also holds int fields for selection, a parent position and a
 * click count. Monetary and quantity values are stored as unparsed strings, while stock, selection
 * and position are ints.
 */
package com.norsalia.shop.beans;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization or wherever Serializable
 * is required. Every field is a String, int or boolean.
 */
public class GoodsBean implements Serializable {
	/**
	 * Starts true, so a new item counts as checked until setCheck(false) is called. Its accessors
	 * isCheck and setCheck expose it under the bean property name check, not isCheck.
	 */
	private boolean isCheck = true;
	private String typeId;
	/**
	 * Prices and amounts here are kept as text, so any arithmetic needs parsing first. Handling
	 * null or non-numeric text is left to whoever parses it.
	 */
	private String discountPrice;
	private String discountAmount;
	private String platformAmount;
	private String dayQty;
	private String disDesc;
	private String disPrice;
	private String goodsId;
	private String goodsName;
	private String goodsPic;
	private String price;
	private String maxPrice;
	private String unit;
	private String onSale;
	private String limit;
	private String startSaleNum;
	private String isDiscountType;
	private String shopAmount;
	/**
	 * Unlike string quantities such as dayQty and limit, stock, isSelect and fartherPos are ints
	 * and read as 0 when never set.
	 */
	private int stock;
	private int isSelect;
	private int fartherPos;
	/**
	 * Defaults to 1 rather than 0, so a fresh item reports a click value of 1 before any setter
	 * runs.
	 */
	private int click = 1;

	public int getClick() {
		return click;
	}

	public void setClick(int click) {
		this.click = click;
	}

	public String getIsDiscountType() {
		return isDiscountType;
	}

	public void setIsDiscountType(String isDiscountType) {
		this.isDiscountType = isDiscountType;
	}

	public String getDayQty() {
		return dayQty;
	}

	public void setDayQty(String dayQty) {
		this.dayQty = dayQty;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getShopAmount() {
		return shopAmount;
	}

	public void setShopAmount(String shopAmount) {
		this.shopAmount = shopAmount;
	}

	public String getPlatformAmount() {
		return platformAmount;
	}

	public void setPlatformAmount(String platformAmount) {
		this.platformAmount = platformAmount;
	}

	public int getFartherPos() {
		return fartherPos;
	}

	public void setFartherPos(int fartherPos) {
		this.fartherPos = fartherPos;
	}

	public String getDisPrice() {
		return disPrice;
	}

	public void setDisPrice(String disPrice) {
		this.disPrice = disPrice;
	}

	public String getDisDesc() {
		return disDesc;
	}

	public void setDisDesc(String disDesc) {
		this.disDesc = disDesc;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getOnSale() {
		return onSale;
	}

	public void setOnSale(String onSale) {
		this.onSale = onSale;
	}

	public String getStartSaleNum() {
		return startSaleNum;
	}

	public void setStartSaleNum(String startSaleNum) {
		this.startSaleNum = startSaleNum;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsPic() {
		return goodsPic;
	}

	public void setGoodsPic(String goodsPic) {
		this.goodsPic = goodsPic;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(int isSelect) {
		this.isSelect = isSelect;
	}

}

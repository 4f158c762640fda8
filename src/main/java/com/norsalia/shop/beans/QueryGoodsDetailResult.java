/*
 * Models a product detail response: GoodsInfo, reached through getResult(), carries the product's
 * scalar fields plus three lists of labels, picture-and-text items and specs. Lable and TxtContent
 * are nested inside GoodsInfo, while SkuInfo sits directly in QueryGoodsDetailResult, so their
 * qualified names differ. No value is computed here; each field is only stored and returned.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * queryGoodsDetail 的结果：外卖商品的全部信息。
 */
public class QueryGoodsDetailResult extends ResultBean {
    private GoodsInfo result;

    public GoodsInfo getResult() {
        return result;
    }

    public void setResult(GoodsInfo result) {
        this.result = result;
    }

    public static class GoodsInfo {
        /**
         * isMustBuy, isLock and isFulltime are Strings while discountOwner, isFacia and isHotword
         * are ints, so the checks differ: use equals on the Strings and == on the ints. A String
         * compared with == can fail even when the text is equal.
         */
        private String isMustBuy;
        private String isLock;
        private String isFulltime;
        /**
         * saleWeek and saleHours are raw strings; nothing here parses them or checks their format.
         */
        private String saleWeek;
        private String saleHours;
        private String picture;
        private String typeName;
        private String typeId;
        private String name;
        /**
         * price, qty, startSaleNumber and boxPrice are text, so parse them before arithmetic, for
         * example new BigDecimal("8.50"); null or non-numeric text throws when parsed.
         */
        private String price;
        private String qty;
        private String startSaleNumber;
        /**
         * Stored as a single string; any structure inside it is left to the caller.
         */
        private String propertys;
        private String boxPrice;
        private String description;
        private String unit;
        /**
         * These ints read 0 when never set, so an absent value cannot be told apart from a real 0.
         */
        private int discountOwner;
        private int isFacia;
        private int isHotword;
        /**
         * labelList and imgTxtList elements carry a sort number, but nothing here sorts by it:
         * items with sort 2 then 1 stay in that order until a caller sorts them.
         */
        private List<Lable> labelList;
        private List<TxtContent> imgTxtList;
        /**
         * Spec rows of the top-level SkuInfo type; may be null when no list was set.
         */
        private List<SkuInfo> list;

        public String getIsMustBuy() {
            return isMustBuy;
        }

        public void setIsMustBuy(String isMustBuy) {
            this.isMustBuy = isMustBuy;
        }

        public String getIsLock() {
            return isLock;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public String getIsFulltime() {
            return isFulltime;
        }

        public void setIsFulltime(String isFulltime) {
            this.isFulltime = isFulltime;
        }

        public String getSaleWeek() {
            return saleWeek;
        }

        public void setSaleWeek(String saleWeek) {
            this.saleWeek = saleWeek;
        }

        public String getSaleHours() {
            return saleHours;
        }

        public void setSaleHours(String saleHours) {
            this.saleHours = saleHours;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getStartSaleNumber() {
            return startSaleNumber;
        }

        public void setStartSaleNumber(String startSaleNumber) {
            this.startSaleNumber = startSaleNumber;
        }

        public String getPropertys() {
            return propertys;
        }

        public void setPropertys(String propertys) {
            this.propertys = propertys;
        }

        public String getBoxPrice() {
            return boxPrice;
        }

        public void setBoxPrice(String boxPrice) {
            this.boxPrice = boxPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getDiscountOwner() {
            return discountOwner;
        }

        public void setDiscountOwner(int discountOwner) {
            this.discountOwner = discountOwner;
        }

        public int getIsFacia() {
            return isFacia;
        }

        public void setIsFacia(int isFacia) {
            this.isFacia = isFacia;
        }

        public int getIsHotword() {
            return isHotword;
        }

        public void setIsHotword(int isHotword) {
            this.isHotword = isHotword;
        }

        public List<Lable> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<Lable> labelList) {
            this.labelList = labelList;
        }

        public List<TxtContent> getImgTxtList() {
            return imgTxtList;
        }

        public void setImgTxtList(List<TxtContent> imgTxtList) {
            this.imgTxtList = imgTxtList;
        }

        public List<SkuInfo> getList() {
            return list;
        }

        public void setList(List<SkuInfo> list) {
            this.list = list;
        }

        /**
         * 图文详情的一项：type 1 图片（content 为地址），2 文字。
         */
        public static class TxtContent {
            /**
             * Public fields with no accessors, so code reads sort, type and content directly; a
             * type other than 1 or 2 falls outside the documented meanings.
             */
            public int sort;
            public int type;
            public String content;
        }

        /**
         * 商品标签
         */
        public static class Lable {
            /**
             * labelName has a getter but no setter, and sort has neither, so sort is read and
             * written only as a public field.
             */
            public String labelName;
            public int sort;

            public String getLabelName() {
                return labelName;
            }
        }
    }

    /**
     * 一个规格
     */
    public static class SkuInfo {
        /**
         * All four spec fields are Strings, including skuPrice and skuqty, so comparisons and
         * arithmetic need parsing first.
         */
        private String skuId;
        private String skuName;
        /**
         * Independent of GoodsInfo.price; nothing here keeps a spec price in line with the product
         * price.
         */
        private String skuPrice;
        private String skuqty;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getSkuqty() {
            return skuqty;
        }

        public void setSkuqty(String skuqty) {
            this.skuqty = skuqty;
        }
    }
}

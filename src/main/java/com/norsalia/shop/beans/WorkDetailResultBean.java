/*
 * Wraps one nested ResultBean of String fields inside a subclass of the package-level ResultBean.
 * The outer class adds only the result field and its accessor pair. The nested class is a plain
 * holder: each field has a getter and setter, and no accessor converts, checks or derives
 * anything. wPlatformStatus and tPlatformStatus are the only fields reached through two accessor
 * pairs each.
 */
package com.norsalia.shop.beans;

/**
 * The extends clause names the package-level ResultBean by its full name. Inside this class body
 * the simple name ResultBean means the nested class below, so result, getResult and setResult all
 * use the nested type.
 */
public class WorkDetailResultBean extends com.norsalia.shop.beans.ResultBean {

    /**
     * Stays null until setResult is called; getResult returns whatever was last set, null
     * included.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer WorkDetailResultBean instance and then
     * handed to setResult.
     */
    public static class ResultBean {

        /**
         * Every field starts null and changes only through its setter. Values are stored as given,
         * so a rate such as commRate or ptGoodsRate keeps its exact text and any numeric reading
         * is left to the caller.
         */
        private String isPickup;
        private String deliveryType;
        private String commBasis;
        private String commRate;
        private String commType;
        private String commRate1;
        private String tsecondClass;
        private String tparentId;
        private String wsecondClass;
        private String wparentId;
        private String tshopType1;
        private String tshopType2;
        private String wshopType1;
        private String wshopType2;
        private String ptGoodsRate;
        private String ptBoxRate;
        private String sjGoodsRate;
        private String sjBoxRate;
        /**
         * Both of these fields can be reached through two accessor pairs,
         * getwPlatformStatus/getWPlatformStatus and gettPlatformStatus/getTPlatformStatus. A value
         * written through one pair is read back through the other.
         */
        private String wPlatformStatus;
        private String tPlatformStatus;
        private String isOpenW;
        private String isOpenT;
        private String isOpenM;
        private String mPlatformStatus;
        private String isOpenP;
        private String pStatus;
        private String isOpenK;
        private String kStatus;
        private String pTypeName;
        private String kTypeName;
        private String isOpenY;
        private String yPlatformStatus;
        private String yStatus;

        /**
         * Accessors for the fields with a one-letter lower-case prefix keep that letter lower case
         * after get or set, as in getyStatus and setkStatus.
         */
        public String getyPlatformStatus() {
            return yPlatformStatus;
        }

        public void setyPlatformStatus(String yPlatformStatus) {
            this.yPlatformStatus = yPlatformStatus;
        }

        public String getyStatus() {
            return yStatus;
        }

        public void setyStatus(String yStatus) {
            this.yStatus = yStatus;
        }

        public String getIsOpenY() {
            return isOpenY;
        }

        public void setIsOpenY(String isOpenY) {
            this.isOpenY = isOpenY;
        }

        public String getIsPickup() {
            return isPickup;
        }

        public void setIsPickup(String isPickup) {
            this.isPickup = isPickup;
        }

        public String getpStatus() {
            return pStatus;
        }

        public void setpStatus(String pStatus) {
            this.pStatus = pStatus;
        }

        public String getkStatus() {
            return kStatus;
        }

        public void setkStatus(String kStatus) {
            this.kStatus = kStatus;
        }

        public String getIsOpenP() {
            return isOpenP;
        }

        public void setIsOpenP(String isOpenP) {
            this.isOpenP = isOpenP;
        }

        public String getIsOpenK() {
            return isOpenK;
        }

        public void setIsOpenK(String isOpenK) {
            this.isOpenK = isOpenK;
        }

        public String getpTypeName() {
            return pTypeName;
        }

        public void setpTypeName(String pTypeName) {
            this.pTypeName = pTypeName;
        }

        public String getkTypeName() {
            return kTypeName;
        }

        public void setkTypeName(String kTypeName) {
            this.kTypeName = kTypeName;
        }

        /**
         * First pair for wPlatformStatus, sharing its field with getWPlatformStatus and
         * setWPlatformStatus further down.
         */
        public String getwPlatformStatus() {
            return wPlatformStatus;
        }

        public void setwPlatformStatus(String wPlatformStatus) {
            this.wPlatformStatus = wPlatformStatus;
        }

        /**
         * First pair for tPlatformStatus, sharing its field with getTPlatformStatus and
         * setTPlatformStatus further down.
         */
        public String gettPlatformStatus() {
            return tPlatformStatus;
        }

        public void settPlatformStatus(String tPlatformStatus) {
            this.tPlatformStatus = tPlatformStatus;
        }

        public String getIsOpenW() {
            return isOpenW;
        }

        public void setIsOpenW(String isOpenW) {
            this.isOpenW = isOpenW;
        }

        public String getIsOpenT() {
            return isOpenT;
        }

        public void setIsOpenT(String isOpenT) {
            this.isOpenT = isOpenT;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getCommBasis() {
            return commBasis;
        }

        public void setCommBasis(String commBasis) {
            this.commBasis = commBasis;
        }

        public String getCommRate() {
            return commRate;
        }

        public void setCommRate(String commRate) {
            this.commRate = commRate;
        }

        public String getCommType() {
            return commType;
        }

        public void setCommType(String commType) {
            this.commType = commType;
        }

        public String getCommRate1() {
            return commRate1;
        }

        public void setCommRate1(String commRate1) {
            this.commRate1 = commRate1;
        }

        public String getTsecondClass() {
            return tsecondClass;
        }

        public void setTsecondClass(String tsecondClass) {
            this.tsecondClass = tsecondClass;
        }

        public String getTparentId() {
            return tparentId;
        }

        public void setTparentId(String tparentId) {
            this.tparentId = tparentId;
        }

        public String getWsecondClass() {
            return wsecondClass;
        }

        public void setWsecondClass(String wsecondClass) {
            this.wsecondClass = wsecondClass;
        }

        public String getWparentId() {
            return wparentId;
        }

        public void setWparentId(String wparentId) {
            this.wparentId = wparentId;
        }

        public String getTshopType1() {
            return tshopType1;
        }

        public void setTshopType1(String tshopType1) {
            this.tshopType1 = tshopType1;
        }

        public String getTshopType2() {
            return tshopType2;
        }

        public void setTshopType2(String tshopType2) {
            this.tshopType2 = tshopType2;
        }

        public String getWshopType1() {
            return wshopType1;
        }

        public void setWshopType1(String wshopType1) {
            this.wshopType1 = wshopType1;
        }

        public String getWshopType2() {
            return wshopType2;
        }

        public void setWshopType2(String wshopType2) {
            this.wshopType2 = wshopType2;
        }

        public String getPtGoodsRate() {
            return ptGoodsRate;
        }

        public void setPtGoodsRate(String ptGoodsRate) {
            this.ptGoodsRate = ptGoodsRate;
        }

        public String getPtBoxRate() {
            return ptBoxRate;
        }

        public void setPtBoxRate(String ptBoxRate) {
            this.ptBoxRate = ptBoxRate;
        }

        public String getSjGoodsRate() {
            return sjGoodsRate;
        }

        public void setSjGoodsRate(String sjGoodsRate) {
            this.sjGoodsRate = sjGoodsRate;
        }

        public String getSjBoxRate() {
            return sjBoxRate;
        }

        public void setSjBoxRate(String sjBoxRate) {
            this.sjBoxRate = sjBoxRate;
        }

        /**
         * Second pair for wPlatformStatus. setWPlatformStatus overwrites the same field that
         * setwPlatformStatus writes, so whichever setter runs last wins. For example,
         * setwPlatformStatus("1") followed by setWPlatformStatus("0") makes both getters return
         * "0".
         */
        public String getWPlatformStatus() {
            return wPlatformStatus;
        }

        public void setWPlatformStatus(String WPlatformStatus) {
            this.wPlatformStatus = WPlatformStatus;
        }

        /**
         * Second pair for tPlatformStatus, sharing its field with gettPlatformStatus and
         * settPlatformStatus in the same way.
         */
        public String getTPlatformStatus() {
            return tPlatformStatus;
        }

        public void setTPlatformStatus(String TPlatformStatus) {
            this.tPlatformStatus = TPlatformStatus;
        }

        /**
         * Unlike the w and t status fields, mPlatformStatus and isOpenM each have a single
         * accessor pair.
         */
        public String getmPlatformStatus() {
            return mPlatformStatus;
        }

        public void setmPlatformStatus(String mPlatformStatus) {
            this.mPlatformStatus = mPlatformStatus;
        }

        public String getIsOpenM() {
            return isOpenM;
        }

        public void setIsOpenM(String isOpenM) {
            this.isOpenM = isOpenM;
        }
    }
}

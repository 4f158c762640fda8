/*
 * Holds a shop style response: an OpenBean result plus resultcode and resultdesc strings, all null
 * until set. It does not extend the package's ResultBean, and its code and description names are
 * all lower case, so the accessors are getResultcode and getResultdesc, unlike getResultCode in
 * ShopPosterDetailBean.
 */
package com.norsalia.shop.beans;

public class ShopStyleBean {

    private OpenBean result;
    private String resultcode;
    private String resultdesc;

    public OpenBean getResult() {
        return result;
    }

    public void setResult(OpenBean result) {
        this.result = result;
    }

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

    /**
     * A static nested class with six String fields named by a single trailing letter. Each one
     * starts null and is returned exactly as set, with no allowed values checked.
     */
    public static class OpenBean {
        private String isOpenY;
        private String isOpenM;
        private String isOpenW;
        private String isOpenT;
        private String isOpenS;
        private String isOpenK;

        public String getIsOpenY() {
            return isOpenY;
        }

        public void setIsOpenY(String isOpenY) {
            this.isOpenY = isOpenY;
        }

        public String getIsOpenM() {
            return isOpenM;
        }

        public void setIsOpenM(String isOpenM) {
            this.isOpenM = isOpenM;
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

        public String getIsOpenS() {
            return isOpenS;
        }

        public void setIsOpenS(String isOpenS) {
            this.isOpenS = isOpenS;
        }

        public String getIsOpenK() {
            return isOpenK;
        }

        public void setIsOpenK(String isOpenK) {
            this.isOpenK = isOpenK;
        }
    }
}

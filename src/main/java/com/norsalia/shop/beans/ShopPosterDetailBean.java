/*
 * Holds a shop poster response with its own resultCode and resultDesc and a nested result of
 * poster settings, and it does not extend the package's ResultBean. Inside this file the name
 * ResultBean means the nested static class.
 */
package com.norsalia.shop.beans;

public class ShopPosterDetailBean {

    private String resultCode;
    private String resultDesc;
    /**
     * result is public and also has a getter and setter, so code can read or replace it either
     * way, and both reach the same field.
     */
    public ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String isGoods;
        /**
         * isShowPoster and posterDisplayType are ints that read 0 when not set, while isGoods is a
         * String that reads null. The ints are compared by number and isGoods by text.
         */
        private int isShowPoster;
        private String shopPoster;
        private int posterDisplayType;
        /**
         * The display start and end are strings, and nothing parses them or checks that the end
         * follows the start.
         */
        private String posterDisplayStart;
        private String posterDisplayEnd;
        private String posterClickUrl;

        public String getIsGoods() {
            return isGoods;
        }

        public void setIsGoods(String isGoods) {
            this.isGoods = isGoods;
        }

        public int getIsShowPoster() {
            return isShowPoster;
        }

        public void setIsShowPoster(int isShowPoster) {
            this.isShowPoster = isShowPoster;
        }

        public String getShopPoster() {
            return shopPoster;
        }

        public void setShopPoster(String shopPoster) {
            this.shopPoster = shopPoster;
        }

        public int getPosterDisplayType() {
            return posterDisplayType;
        }

        public void setPosterDisplayType(int posterDisplayType) {
            this.posterDisplayType = posterDisplayType;
        }

        public String getPosterDisplayStart() {
            return posterDisplayStart;
        }

        public void setPosterDisplayStart(String posterDisplayStart) {
            this.posterDisplayStart = posterDisplayStart;
        }

        public String getPosterDisplayEnd() {
            return posterDisplayEnd;
        }

        public void setPosterDisplayEnd(String posterDisplayEnd) {
            this.posterDisplayEnd = posterDisplayEnd;
        }

        public String getPosterClickUrl() {
            return posterClickUrl;
        }

        public void setPosterClickUrl(String posterClickUrl) {
            this.posterClickUrl = posterClickUrl;
        }
    }
}

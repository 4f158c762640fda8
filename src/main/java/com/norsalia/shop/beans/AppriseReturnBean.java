/*
 * Response model for a shop's review summary. The superclass is written by its full name because
 * the nested class here has the same simple name, ResultBean, and inside the body that name means
 * the nested class, which is also the type of result. Every score and count is kept as text.
 */
package com.norsalia.shop.beans;

/**
 * Review summary of a shop: scores and the counts of each review type.
 */
public class AppriseReturnBean extends com.norsalia.shop.beans.ResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Scores are numeric text ("4.5"); counts are text too.
     */
    public static class ResultBean {
        /**
         * Scores are parsed by the caller: Float.parseFloat("4.5") gives 4.5, while null throws
         * NullPointerException and "" throws NumberFormatException, so check before parsing.
         */
        private String tasteScore;
        private String packingScore;
        private String score;
        /**
         * count sits next to goodCount, comCount and badCount, all as text; Integer.parseInt("7")
         * gives 7.
         */
        private String count;
        private String goodCount;
        private String comCount;
        private String badCount;

        public String getTasteScore() {
            return tasteScore;
        }

        public void setTasteScore(String tasteScore) {
            this.tasteScore = tasteScore;
        }

        public String getPackingScore() {
            return packingScore;
        }

        public void setPackingScore(String packingScore) {
            this.packingScore = packingScore;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public String getComCount() {
            return comCount;
        }

        public void setComCount(String comCount) {
            this.comCount = comCount;
        }

        public String getBadCount() {
            return badCount;
        }

        public void setBadCount(String badCount) {
            this.badCount = badCount;
        }
    }
}

/*
 * Wraps one page of 优选 reviews; each review carries avatar, nickname, time, order code, text and
 * score, all as strings. YxApprise sits directly in this class, beside ResultBean rather than
 * inside it.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * One page of 优选 reviews (commect/queryYxShopComments).
 */
public class YxAppriseBean extends com.norsalia.shop.beans.ResultBean {
    /**
     * Means the nested ResultBean below, which shadows the base class inside this class.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The page's reviews.
     */
    public static class ResultBean {
        /**
         * May be null or empty; a page without entries has nothing to show.
         */
        private List<YxApprise> list;

        public List<YxApprise> getList() {
            return list;
        }

        public void setList(List<YxApprise> list) {
            this.list = list;
        }
    }

    /**
     * One review; score is numeric text ("4.5").
     */
    public static class YxApprise {
        /**
         * Avatar image reference as text, shown as received.
         */
        private String headPortrait;
        private String nickname;
        private String addTime;
        /**
         * Links the review to an order by its code, as text.
         */
        private String orderCode;
        private String content;
        /**
         * Parse before numeric use: Float.parseFloat turns "4.5" into 4.5, but throws on null or
         * empty text.
         */
        private String score;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}

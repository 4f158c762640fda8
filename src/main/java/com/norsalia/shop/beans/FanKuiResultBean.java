/*
 * Response model wrapping a Result whose list holds FanKuiBean entries.
 */
package com.norsalia.shop.beans;

import java.util.ArrayList;

/**
 * 拼团/砍价售后反馈列表（queryPKOrderAfter）的结果。
 */
public class FanKuiResultBean extends ResultBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Null until set; check it before iterating or calling size().
         */
        private ArrayList<FanKuiBean> list;

        public ArrayList<FanKuiBean> getList() {
            return list;
        }

        public void setList(ArrayList<FanKuiBean> list) {
            this.list = list;
        }
    }
}

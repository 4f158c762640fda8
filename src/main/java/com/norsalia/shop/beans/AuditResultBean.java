/*
 * Response model for the audit list. The package's ResultBean is named in full because the nested
 * ResultBean that holds the list has the same simple name.
 */
package com.norsalia.shop.beans;

import java.util.ArrayList;

/**
 * readShop/queryAppShopAuditList 的返回：审核记录列表
 */
public class AuditResultBean extends com.norsalia.shop.beans.ResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * No initializer, so getList() returns null until it is set; check before iterating.
         */
        private ArrayList<AuditBean> list;

        public ArrayList<AuditBean> getList() {
            return list;
        }

        public void setList(ArrayList<AuditBean> list) {
            this.list = list;
        }
    }
}

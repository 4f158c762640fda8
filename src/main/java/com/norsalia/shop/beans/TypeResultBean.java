/*
 * Wraps a flat category list whose entries are the package-level TypeBean, so they have no child
 * list.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * readShop/queryPkTypeName 的返回：拼团/砍价的经营品类列表
 */
public class TypeResultBean extends com.norsalia.shop.beans.ResultBean {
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

    public static class ResultBean {
        private List<TypeBean> list;

        public List<TypeBean> getList() {
            return list;
        }

        public void setList(List<TypeBean> list) {
            this.list = list;
        }
    }
}

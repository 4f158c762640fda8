/*
 * Models the category tree reply: the result holds top-level categories, and each can hold its
 * children in the same TypeBean type. Since TypeBean refers to itself, nothing in the types stops
 * nesting deeper than two levels.
 */
package com.norsalia.shop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 经营品类（readShop/queryShopTypeList）：一级品类，每个带它的二级品类 typeList
 */
public class TypeResult extends com.norsalia.shop.beans.ResultBean {
    /**
     * The simple name here means the nested ResultBean below, which shadows the base class named
     * in extends.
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

        /**
         * 一级或二级品类；supTypeId/supTypeName 是这一项自己的编号和名称
         */
        public static class TypeBean implements Serializable {
            private String supTypeId;
            private String supTypeName;
            /**
             * Null or empty on a leaf; a child, being the same type, could carry its own list.
             */
            private List<TypeBean> typeList;

            public String getSupTypeId() {
                return supTypeId;
            }

            public void setSupTypeId(String supTypeId) {
                this.supTypeId = supTypeId;
            }

            public String getSupTypeName() {
                return supTypeName;
            }

            public void setSupTypeName(String supTypeName) {
                this.supTypeName = supTypeName;
            }

            public List<TypeBean> getTypeList() {
                return typeList;
            }

            public void setTypeList(List<TypeBean> typeList) {
                this.typeList = typeList;
            }
        }
    }
}

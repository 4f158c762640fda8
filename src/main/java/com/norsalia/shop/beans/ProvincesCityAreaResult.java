/*
 * One nested row type serves every lookup level: each ProvinceCityAreaBean has province, city,
 * area and bankName fields, and only the level the request asked for is expected to be filled.
 * Callers must remember which flag they sent to know which getter to read.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * readShop/queryBanklist 的返回：按请求的 flag 是省、市、区（填到那一级）或总行、支行（bankName）的列表
 */
public class ProvincesCityAreaResult extends com.norsalia.shop.beans.ResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set; it is not replaced with an empty list.
         */
        private List<ProvinceCityAreaBean> list;

        public List<ProvinceCityAreaBean> getList() {
            return list;
        }

        public void setList(List<ProvinceCityAreaBean> list) {
            this.list = list;
        }

        /**
         * Fields for levels that were not returned stay null, so reading getCity() from a province
         * list gives null rather than an error.
         */
        public static class ProvinceCityAreaBean {
            private String province;
            private String city;
            private String area;
            private String bankName;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }
        }
    }
}

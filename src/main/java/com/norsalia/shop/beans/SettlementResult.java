/*
 * Models the bill reply in three levels: the reply, a result with a list of year groups, and each
 * group with its year text and its bills.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 结算账单列表（queryAppWSettleList / queryAppTSettleList）：按年分组的账单。
 * 嵌套类 ResultBean 与父类同名，所以父类写全名。
 */
public class SettlementResult extends com.norsalia.shop.beans.ResultBean {
    /**
     * Inside this class the simple name ResultBean means the nested class below, not the base
     * class, since the member class shadows it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Year is text, so sorting groups by it is string ordering.
             */
            private String year;
            private List<SettlementBean> billList;

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public List<SettlementBean> getBillList() {
                return billList;
            }

            public void setBillList(List<SettlementBean> billList) {
                this.billList = billList;
            }
        }
    }
}

/*
 * Response model wrapping a nested Result whose list holds BalanceBean entries.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * queryBalanceFlow 的结果：一页余额流水。
 */
public class BalanceFlowResultBean extends ResultBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * No initializer: null until set.
         */
        private List<BalanceBean> list;

        public List<BalanceBean> getList() {
            return list;
        }

        public void setList(List<BalanceBean> list) {
            this.list = list;
        }
    }
}

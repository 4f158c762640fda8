package com.norsalia.shop.beans;

/**
 * One 优选 order found by its pick-up code (yxorder/queryShopYXOrderDetail).
 */
public class YouXuanOrderDetailResultBean extends com.norsalia.shop.beans.ResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The detail has the fields of a list row (its goods are YxOrderListBean.GoodsListBean).
     */
    public static class ResultBean extends YxOrderListBean {
    }
}

/*
 * Reuses the scanner but sends every decoded text, untrimmed and never refused, to SearchOrderAct
 * as searchKey.
 */
package com.norsalia.shop.activitys.group;

import android.os.Bundle;

import com.norsalia.shop.activitys.order.SearchOrderAct;

/**
 * 扫码查单：扫订单上的码，在外卖订单搜索里找出这笔订单
 */
public class ScanForSearchActivity extends ScanActivity {

    @Override
    protected boolean onCode(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", code);
        startActivity(SearchOrderAct.class, bundle);
        return true;
    }
}

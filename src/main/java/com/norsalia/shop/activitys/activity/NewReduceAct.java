/*
 * Sets up the base add-activity form for type "1" with a single amount field and no spending
 * threshold.
 */
package com.norsalia.shop.activitys.activity;

import com.xfjy.business.R;

/**
 * 新客立减：新顾客下单立减 Y 元。ActivityRecordFragment 打开，带 state（2 店铺 1 平台）。
 */
public class NewReduceAct extends BaseAddActivityAct {
    @Override
    protected String type() {
        return "1";
    }

    @Override
    protected int title() {
        return R.string.new_reduce;
    }

    @Override
    protected String tierLabel() {
        return "立减";
    }

    @Override
    protected boolean hasThreshold() {
        // False drops the "spend at least X" part, so only the reduction amount is entered.
        return false;
    }
}

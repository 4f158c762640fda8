/*
 * Add page for a spend-and-reduce activity, type "3", whose "减" tiers can number up to five.
 */
package com.norsalia.shop.activitys.activity;

import com.xfjy.business.R;

/**
 * 新建满减活动：满 X 元减 Y 元，最多 5 档。NewActivityFragment 打开。
 */
public class AddUpReduceAct extends BaseAddActivityAct {
    @Override
    protected String type() {
        return "3";
    }

    @Override
    protected int title() {
        return R.string.up_reduce;
    }

    @Override
    protected String tierLabel() {
        return "减";
    }

    @Override
    protected int maxTiers() {
        // refreshTiers hides the add link once five rows exist.
        return 5;
    }
}

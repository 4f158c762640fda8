/*
 * Add page for a return-coupon activity, type "8": one tier of spend threshold and returned
 * amount, labelled "返".
 */
package com.norsalia.shop.activitys.activity;

import com.xfjy.business.R;

/**
 * 新建返券活动：满 X 元返 Y 元券。NewActivityFragment 打开。
 */
public class AddReturnTicketAct extends BaseAddActivityAct {
    @Override
    protected String type() {
        return "8";
    }

    @Override
    protected int title() {
        return R.string.return_ticket;
    }

    @Override
    protected String tierLabel() {
        return "返";
    }
}

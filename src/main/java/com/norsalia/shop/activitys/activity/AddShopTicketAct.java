/*
 * Add page for a shop coupon or an enter-shop coupon with one threshold-and-amount tier; the flag
 * extra doubles as the activity type and picks the title.
 */
package com.norsalia.shop.activitys.activity;

import android.os.Bundle;

import com.xfjy.business.R;

/**
 * 新建店铺券（flag "7"）或进店领券（flag "9"）：满 X 元减 Y 元。NewActivityFragment 打开。
 */
public class AddShopTicketAct extends BaseAddActivityAct {
    private String flag;

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // Without a flag the page acts as a shop coupon, "7".
        flag = parms.getString("flag", "7");
    }

    @Override
    protected String type() {
        return flag;
    }

    @Override
    protected int title() {
        return "9".equals(flag) ? R.string.enter_ticket : R.string.shop_ticket;
    }

    @Override
    protected String tierLabel() {
        return "减";
    }
}

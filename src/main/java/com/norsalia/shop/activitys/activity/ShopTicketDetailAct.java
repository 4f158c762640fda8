/*
 * Feeds the shared activity-detail screen its type code, title and tier label, all chosen from the
 * flag extra. It lets the screen end the activity only when the isShow extra is true.
 */
package com.norsalia.shop.activitys.activity;

import android.os.Bundle;

import com.xfjy.business.R;

/**
 * 店铺券（flag "7"）、返券（"8"）、进店领券（"9"）的详情，按 shopActId 查。isShow 时可以结束活动。
 */
public class ShopTicketDetailAct extends BaseActivityDetailAct {
    private String flag;
    private boolean isShow;

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // Bundle.getString returns "7" both when flag is absent and when it is stored as null, so
        // the switch in title never sees null.
        flag = parms.getString("flag", "7");
        isShow = parms.getBoolean("isShow");
    }

    @Override
    protected boolean canEnd() {
        return isShow;
    }

    @Override
    protected String type() {
        return flag;
    }

    @Override
    protected int title() {
        switch (flag) {
            case "8":
                return R.string.return_ticket;
            case "9":
                return R.string.enter_ticket;
            default:
                return R.string.shop_ticket;
        }
    }

    @Override
    protected String tierLabel() {
        return "8".equals(flag) ? "返" : "减";
    }
}

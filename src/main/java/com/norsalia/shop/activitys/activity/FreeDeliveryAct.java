/*
 * Sets up the base add-activity form for one of two activity types, read from the extras, and
 * picks the title and tier label that match that type.
 */
package com.norsalia.shop.activitys.activity;

import android.os.Bundle;

import com.xfjy.business.R;

/**
 * 免配送费（类型 2，只有活动时间）或减配送费（type "6"：满 X 元减配送费 Y 元）。
 * ActivityRecordFragment 打开，带 state（2 店铺 1 平台）。
 */
public class FreeDeliveryAct extends BaseAddActivityAct {
    private String type;

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // With no "type" extra the screen falls back to "2", free delivery.
        type = parms.getString("type", "2");
    }

    @Override
    protected String type() {
        return type;
    }

    @Override
    protected int title() {
        return "6".equals(type) ? R.string.reduce_delivery : R.string.free_delivery;
    }

    @Override
    protected String tierLabel() {
        // A null label stands for no tier fields, as free delivery only has a time range.
        return "6".equals(type) ? "减配送费" : null;
    }
}

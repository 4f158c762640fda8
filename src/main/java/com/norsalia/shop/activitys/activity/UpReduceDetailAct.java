/*
 * Fixes the shared detail screen to type "3", the up-reduce title and the "减" tier label; canEnd
 * and initParms keep the base behaviour.
 */
package com.norsalia.shop.activitys.activity;

import com.xfjy.business.R;

/**
 * 满减活动详情。ActivityRecordFragment 打开，只带 state：显示店铺最近的满减活动。
 */
public class UpReduceDetailAct extends BaseActivityDetailAct {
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
}

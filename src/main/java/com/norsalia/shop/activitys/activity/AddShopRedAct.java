/*
 * Shop red-packet page, type "11", that either creates one threshold-and-amount tier or, with int
 * flag 1, shows an existing red packet read-only. In view mode the base detail query uses the
 * passed shopActId, showDetail fills in the times and the first tier and disables editing, and the
 * submit button becomes an end-activity button.
 */
package com.norsalia.shop.activitys.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norsalia.shop.beans.ActDetailResultBean;
import com.xfjy.business.R;

/**
 * 店铺红包：满 X 元减 Y 元。flag 用 getInt 读：NewActivityFragment 放的是字符串 "0"，
 * 读到 0，新建；ActivityRecordFragment 放的是 int 1 和 shopActId，查看这个红包，可以结束。
 */
public class AddShopRedAct extends BaseAddActivityAct {
    private int flag;

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // A flag stored as a string does not read as an int, so getInt returns 0 and the page
        // creates a new red packet.
        flag = parms.getInt("flag");
        if (flag == 1) {
            shopActId = parms.getString("shopActId", "");
        }
    }

    @Override
    protected String type() {
        return "11";
    }

    @Override
    protected int title() {
        return R.string.shop_red;
    }

    @Override
    protected String tierLabel() {
        return "减";
    }

    @Override
    public void widgetClick(View v) {
        // Outside view mode every click goes to the base; in view mode only back keeps the base
        // behaviour, and the button ends the activity.
        if (flag != 1 || v.getId() == R.id.back_iv) {
            super.widgetClick(v);
        } else if (v.getId() == R.id.join_btn) {
            BaseActivityDetailAct.endActivity(this, shopActId);
        }
    }

    @Override
    protected void showDetail(ActDetailResultBean.Result result) {
        super.showDetail(result);
        if (flag != 1) {
            return;
        }
        startDate.setText(result.getStartTime());
        endDate.setText(result.getEndTime());
        View tier = specialDescLayout.getChildAt(0);
        String detail = result.getDiscountDetail();
        // "30,5;" loses its ";" and splits to {"30", "5"}; an empty detail gives two blanks.
        String[] values = TextUtils.isEmpty(detail) ? new String[]{"", ""} : detail.replace(";", "").split(",");
        EditText up = tier.findViewById(R.id.up1_et);
        EditText reduce = tier.findViewById(R.id.reduce1_et);
        up.setText(values[0]);
        reduce.setText(values.length > 1 ? values[1] : "");
        up.setEnabled(false);
        reduce.setEnabled(false);
        joinBtn.setText(R.string.act_end);
        // An activity with status "3" is not offered for ending again.
        joinBtn.setVisibility("3".equals(result.getActivityStatus()) ? View.GONE : View.VISIBLE);
    }
}

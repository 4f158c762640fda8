/*
 * Shows reserved takeaway orders by hosting a WOrderFragment with "isReserve" set to "1". The
 * title shows the count passed by the caller, and the back icon closes the screen.
 */
package com.norsalia.shop.activitys.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.fragments.WOrderFragment;
import com.xfjy.business.R;

/**
 * 预定单：还未配送的外卖预定单，订单操作同外卖订单页
 */
public class YddAct extends BaseActivity {

    private String yddCount;

    @Override
    public int getLayout() {
        return R.layout.act_ydd;
    }

    @Override
    public void initParms(Bundle parms) {
        // This is null when the caller passes no count. For example, "3" gives the title "预定单(3)",
        // while null or "" gives the plain "预定单".
        yddCount = parms.getString("yddCount");
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(TextUtils.isEmpty(yddCount) ? "预定单" : "预定单(" + yddCount + ")");
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Bundle args = new Bundle();
        // The flag is passed as the string "1", not as a boolean.
        args.putString("isReserve", "1");
        WOrderFragment orderFragment = new WOrderFragment();
        orderFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.content_fl, orderFragment).commit();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}

package com.norsalia.shop.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norsalia.shop.activitys.home.XieyiAct;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

/**
 * 系统设置（MineFragment 的 xtsz_ll，与它同包）：隐私政策。
 */
public class ShopSettingAct extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.act_shop_setting;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mine_xtsz);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.setting_privacy_ll).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.setting_privacy_ll:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.mine_yszc));
                bundle.putString("url", ContactUtils.getMainPagePrivateXieYiUrl());
                startActivity(XieyiAct.class, bundle);
                break;
        }
    }
}

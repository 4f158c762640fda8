package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.view.View;

import com.norsalia.shop.base.BaseFragment;
import com.xfjy.business.R;

/**
 * 店铺资料审核中的提示页（MainDrawerLayout 的主内容之一）。
 */
public class ShopAuditFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_audit;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }
}

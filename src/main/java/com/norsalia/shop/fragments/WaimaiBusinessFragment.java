package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.view.View;

import com.norsalia.shop.base.BaseFragment;
import com.xfjy.business.R;

/**
 * Added hidden to the main screen by MainDrawerLayout, which never shows it: an empty page.
 */
public class WaimaiBusinessFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_blank;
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

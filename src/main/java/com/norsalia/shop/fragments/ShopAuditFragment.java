/*
 * Shows only the audit layout; every other hook stays its parent's empty one, so nothing loads.
 */
package com.norsalia.shop.fragments;

import com.xfjy.business.R;

/**
 * 店铺资料审核中的提示页（MainDrawerLayout 的主内容之一）：同 WaimaiBusinessFragment，只是布局不同。
 */
public class ShopAuditFragment extends WaimaiBusinessFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_audit;
    }
}

/*
 * Sets PKOrderListFragment to the group-list request with bargain orderType "5", so its rows
 * render as forming groups.
 */
package com.norsalia.shop.fragments.kanjia;

import android.os.Bundle;

import com.norsalia.shop.base.ContactUtils;

/**
 * 待成团的砍价团。
 */
public class KanDctOrderListFragment extends PKOrderListFragment {

    @Override
    public void initParms(Bundle parms) {
        requestName = ContactUtils.queryShopPKGroupList;
        params.put("orderType", "5");
    }
}

/*
 * Sets PKOrderListFragment to the group-list request with group-buy orderType "4", so the rows
 * render as forming groups and each load posts the counts event.
 */
package com.norsalia.shop.fragments.pintuan;

import android.os.Bundle;

import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.fragments.kanjia.PKOrderListFragment;

/**
 * 待成团的拼团团。
 */
public class PinDctOrderListFragment extends PKOrderListFragment {

    @Override
    public void initParms(Bundle parms) {
        requestName = ContactUtils.queryShopPKGroupList;
        params.put("orderType", "4");
    }
}

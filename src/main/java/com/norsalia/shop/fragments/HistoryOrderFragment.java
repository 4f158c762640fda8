/*
 * Reuses PKOrderListFragment's paged list, only changing the request command and adding the
 * business type to its parameters.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;

import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.fragments.kanjia.PKOrderListFragment;

/**
 * 历史订单：业务 type（"2" 拼团/砍价）已完成的订单，分页。
 */
public class HistoryOrderFragment extends PKOrderListFragment {

    public static HistoryOrderFragment newInstance(String type) {
        HistoryOrderFragment fragment = new HistoryOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // initParms later reads type from these arguments, so newInstance is how the type reaches
        // the request.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        requestName = ContactUtils.queryShopHistoryOrder;
        params.put("type", parms.getString("type"));
    }
}

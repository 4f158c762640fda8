/*
 * Bargain order list for one KanjiaOrderType. newInstance stores the type under kjOrderType.
 * initParms reads it back and puts orderType "5" and the type's query code into every request. The
 * fragment therefore needs the arguments that newInstance sets.
 */
package com.norsalia.shop.fragments.kanjia;

import android.os.Bundle;

import com.norsalia.shop.beans.enumbeen.KanjiaOrderType;

/**
 * 某一状态的砍价订单。
 */
public class KanOtherOrderListFragment extends PKOrderListFragment {

    public static KanOtherOrderListFragment newInstance(KanjiaOrderType kanjiaOrderType) {
        KanOtherOrderListFragment fragment = new KanOtherOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("kjOrderType", kanjiaOrderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        params.put("orderType", "5");
        params.put("orderStatus", ((KanjiaOrderType) parms.getSerializable("kjOrderType")).getQueryType());
    }
}

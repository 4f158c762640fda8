/*
 * Group-buy order list for one PinTuanOrderType. newInstance stores the type under ptOrderType,
 * and initParms reads it back to set orderType "4" and the type's query code as orderStatus.
 * Because orderType is "4", every load also posts UpdatePinOrderListCountEvent.
 */
package com.norsalia.shop.fragments.pintuan;

import android.os.Bundle;

import com.norsalia.shop.beans.enumbeen.PinTuanOrderType;
import com.norsalia.shop.fragments.kanjia.PKOrderListFragment;

/**
 * 某一状态的拼团订单。
 */
public class PinOtherOrderListFragment extends PKOrderListFragment {

    public static PinOtherOrderListFragment newInstance(PinTuanOrderType pinTuanOrderType) {
        PinOtherOrderListFragment fragment = new PinOtherOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ptOrderType", pinTuanOrderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        params.put("orderType", "4");
        params.put("orderStatus", ((PinTuanOrderType) parms.getSerializable("ptOrderType")).getQueryType());
    }
}

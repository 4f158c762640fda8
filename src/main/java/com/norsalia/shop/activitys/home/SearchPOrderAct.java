/*
 * Reuses the parent order-search screen and only chooses which list fragment it hosts. The boolean
 * "type" extra selects PinOtherOrderListFragment or KanOtherOrderListFragment, each created with
 * its ALL type.
 */
package com.norsalia.shop.activitys.home;

import android.os.Bundle;

import com.norsalia.shop.activitys.kanjia.SearchKOrderAct;
import com.norsalia.shop.beans.enumbeen.KanjiaOrderType;
import com.norsalia.shop.beans.enumbeen.PinTuanOrderType;
import com.norsalia.shop.fragments.kanjia.KanOtherOrderListFragment;
import com.norsalia.shop.fragments.pintuan.PinOtherOrderListFragment;

/**
 * 拼团业务里的订单搜索：boolean type 为 true 查拼团订单，false 查砍价订单。
 */
public class SearchPOrderAct extends SearchKOrderAct {

    @Override
    public void initParms(Bundle parms) {
        // getBoolean returns false when "type" is absent, so a missing extra gives the Kan list.
        if (parms.getBoolean("type")) {
            listFragment = PinOtherOrderListFragment.newInstance(PinTuanOrderType.ALL);
        } else {
            listFragment = KanOtherOrderListFragment.newInstance(KanjiaOrderType.ALL);
        }
    }
}

/*
 * Supplies TabHostFragment with its pages, titles, codes and login type "1". It keeps the
 * WOrderFragment it creates so that tab 1's title-bar event can carry that list's latest yddCount.
 */
package com.norsalia.shop.fragments;

import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.events.ShowRightIvEvent;

/**
 * 外卖 main screen: 工作台 (WMainFragment), 订单 (WOrderFragment, whose title bar shows the 预定单
 * count) and 我的.
 */
public class WaimaiMainFragment extends TabHostFragment {
    private WOrderFragment orderFragment;

    @Override
    protected BaseFragment[] pages() {
        orderFragment = new WOrderFragment();
        return new BaseFragment[]{new WMainFragment(), orderFragment};
    }

    @Override
    protected String[] titles() {
        return new String[]{"外卖业务", "外卖订单", "我的"};
    }

    @Override
    protected int[] codes() {
        return new int[]{0, 1, 2};
    }

    @Override
    protected String loginType() {
        return "1";
    }

    @Override
    protected ShowRightIvEvent rightIvEvent(int index) {
        // orderFragment is set in pages(), so pages() must have run before the event for tab 1 is
        // requested.
        return index == 1 ? new ShowRightIvEvent(1, orderFragment.getYddCount()) : super.rightIvEvent(index);
    }
}

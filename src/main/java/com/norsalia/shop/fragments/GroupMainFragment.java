package com.norsalia.shop.fragments;

import com.norsalia.shop.base.BaseFragment;

/**
 * 团购 main screen: 工作台 (TMainFragment, with the voucher check), 订单 (TOrderFragment) and 我的.
 */
public class GroupMainFragment extends TabHostFragment {

    @Override
    protected BaseFragment[] pages() {
        return new BaseFragment[]{new TMainFragment(), new TOrderFragment()};
    }

    @Override
    protected String[] titles() {
        return new String[]{"团购业务", "团购订单", "我的"};
    }

    @Override
    protected int[] codes() {
        return new int[]{3, 4, 5};
    }

    @Override
    protected String loginType() {
        return "2";
    }
}

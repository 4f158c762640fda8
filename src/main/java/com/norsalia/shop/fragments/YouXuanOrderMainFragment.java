/*
 * Builds a tabbed pager of order lists. initData creates one YouxuanOrderListFragment per entry of
 * orderTypes and uses each type's name as the tab title, so tab i and page i show the same type.
 * Tools.linkTabs joins the CommonTabLayout and the ViewPager, both of which are assigned by
 * YouXuanOrderMainFragment_ViewBinding.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.FragmentViewPagerAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.enumbeen.YouxuanOrderType;
import com.norsalia.shop.fragments.youxuan.YouxuanOrderListFragment;
import com.norsalia.shop.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选 orders: one tab and one YouxuanOrderListFragment per YouxuanOrderType, in the same order.
 */
public class YouXuanOrderMainFragment extends BaseFragment {
    CommonTabLayout tabLl;
    ViewPager orderPager;

    /**
     * The order of this array fixes the tab positions: 0 ALL, 1 DAIZITI, 2 YIWANCHENG. setCurrent
     * relies on DAIZITI being at position 1.
     */
    private YouxuanOrderType[] orderTypes = {YouxuanOrderType.ALL, YouxuanOrderType.DAIZITI,
            YouxuanOrderType.YIWANCHENG};
    private List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kanjia_order_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        String[] titles = new String[orderTypes.length];
        for (int i = 0; i < orderTypes.length; i++) {
            // Appends to mFragments without clearing it first, so initData is meant to run once
            // per instance.
            mFragments.add(YouxuanOrderListFragment.newInstance(orderTypes[i]));
            titles[i] = orderTypes[i].getTypeName();
        }
        // The child fragment manager makes the list pages belong to this fragment rather than to
        // the activity.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager());
        adapter.setFragments(mFragments);
        orderPager.setAdapter(adapter);
        Tools.linkTabs(tabLl, orderPager, titles);
    }

    /**
     * Shows the orders waiting for pick-up (the workbench's 待自提 entry).
     */
    public void setCurrent() {
        // Moves both the tab strip and the pager so they stay on the same index. The pager only
        // has pages once initData has set its adapter.
        tabLl.setCurrentTab(1);
        orderPager.setCurrentItem(1);
    }

    @Override
    public void widgetClick(View v) {

    }
}

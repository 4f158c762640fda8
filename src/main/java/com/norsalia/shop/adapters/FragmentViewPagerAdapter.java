/*
 * Supplies ViewPager pages from a list of fragments. setFragments replaces the list and notifies,
 * getItem returns the instance held at that position, and getCount returns the list size.
 * FragmentPagerAdapter keeps the fragments it has created in the manager, so getItem is asked only
 * for pages not yet created.
 */
package com.norsalia.shop.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norsalia.shop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面适配器，每页是 setFragments 给的一个 Fragment（页签由调用方自己的 TabLayout 显示）。
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();

    public FragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

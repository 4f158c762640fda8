/*
 * Shows an order screen as a tab bar above a view pager, with one page for each entry of
 * orderTypes. initData builds the page fragments and the tab entries in the same order, so a tab's
 * index matches its page's index, and two listeners keep the tab bar and the pager in step. Views
 * are bound in onCreateView and released in onDestroyView. The EventBus registration lasts from
 * initView to onDestroy.
 */
package com.norsalia.shop.fragments.kanjia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jph.takephoto.R;
import com.norsalia.shop.adapters.FragmentViewPagerAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.TabEntity;
import com.norsalia.shop.beans.enumbeen.KanjiaOrderType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KanjiaOrderMainFragment extends BaseFragment {
    CommonTabLayout tabLl;
    ViewPager orderPager;

    private List<BaseFragment> mFragments = new ArrayList<>();
    private KanDctOrderListFragment kanDctOrderListFragment;
    /**
     * Sets the number, order and titles of both the tabs and the pages; its length is
     * OrdersPager's page count.
     */
    private KanjiaOrderType[] orderTypes = {KanjiaOrderType.DAICHENGTUAN,
            KanjiaOrderType.YIWANCHENG, KanjiaOrderType.YIGUANBI};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return com.xfjy.business.R.layout.fragment_kanjia_order_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        for (KanjiaOrderType orderType : orderTypes) {
            // The DAICHENGTUAN page is a dedicated fragment kept in a field and created only once;
            // every other type gets a KanOtherOrderListFragment built from that type.
            if(orderType == KanjiaOrderType.DAICHENGTUAN){
                if(kanDctOrderListFragment == null)
                    kanDctOrderListFragment = new KanDctOrderListFragment();
                mFragments.add(kanDctOrderListFragment);
            }else {
                mFragments.add(KanOtherOrderListFragment.newInstance(orderType));
            }
        }

        mTabEntities.clear();
        for (KanjiaOrderType orderType : orderTypes) {
            // Every tab uses the same launcher mipmap for its selected and unselected icon, so
            // only the type name tells the tabs apart.
            mTabEntities.add(new TabEntity(orderType.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        tabLl.setTabData(mTabEntities);

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager());
        adapter.setFragments(mFragments);
        orderPager.setAdapter(adapter);
        // Keeps every page alive beside the current one; with three types the limit is 3.
        orderPager.setOffscreenPageLimit(mFragments.size());
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Replaces the adapter set above, so the pager's pages and count come from OrdersPager,
        // which serves the same mFragments list.
        orderPager.setAdapter(new OrdersPager(getChildFragmentManager()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear tabLl and orderPager.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves pages from mFragments but takes its count from orderTypes, so the two must stay the
     * same length.
     */
    private class OrdersPager extends FragmentPagerAdapter {

        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return orderTypes.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderTypes[position].getTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void widgetClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {

    }
}

/*
 * Hosts a pager of order lists, one MytOrderListFragment per MytOrderType in orderTypes, under a
 * sliding tab strip whose second tab carries a badge with the server's progressing-order count.
 * initData builds the fragments, installs the pager adapter, links the tab strip and then requests
 * the count. While its view exists the fragment listens on EventBus: a MytOrderClick event opens a
 * two-date range dialog, and the chosen range is stored in startTime and endTime and posted back
 * as a MytOrderCalFilter.
 */
package com.norsalia.shop.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.fantasy.doubledatepicker.DoubleDateSelectDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.FragmentViewPagerAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.MytOrderCalFilter;
import com.norsalia.shop.beans.MytOrderCountBean;
import com.norsalia.shop.beans.enumbeen.MytOrderType;
import com.norsalia.shop.beans.eventbeen.MytOrderClick;
import com.norsalia.shop.fragments.myt.MytOrderListFragment;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MytOrderMainFragment extends BaseFragment {
    SlidingTabLayout tabLayout;
    ViewPager orderPager;

    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Drives both the pages and the tab titles; its order fixes each type's tab index, so the
     * badge set on index 1 in setOrderCount sits on the second entry here.
     */
    private MytOrderType[] orderTypes = {MytOrderType.ALL, MytOrderType.JINGXINGZHONG,
            MytOrderType.YIWANCHENG, MytOrderType.YIQUXIAO, MytOrderType.SHOUHOU};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myt_order_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView. Registering the same object twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Bounds and initial selection for the range dialog, read only when showCalDialog first
        // builds it; the upper bound and default are the current time formatted with
        // YYYYMMDD_FORMAT1 when initData runs.
        allowedSmallestTime = "1900-01-01";
        allowedBiggestTime = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.YYYYMMDD_FORMAT1);
        defaultChooseDate = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.YYYYMMDD_FORMAT1);
        for (MytOrderType orderType : orderTypes) {
            mFragments.add(MytOrderListFragment.newInstance(orderType));
        }
        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager());
        fragmentViewPagerAdapter.setFragments(mFragments);
        orderPager.setAdapter(fragmentViewPagerAdapter);
        // A limit equal to the page count, five here, keeps every page's view alive while swiping.
        orderPager.setOffscreenPageLimit(mFragments.size());

        // This adapter replaces the one set just above and serves the same mFragments list, adding
        // page titles taken from orderTypes.
        OrdersPager ordersPager = new OrdersPager(getChildFragmentManager());
        orderPager.setAdapter(ordersPager);

        // Must follow setAdapter: SlidingTabLayout reads the adapter's page count and titles when
        // linked and throws if the pager has no adapter.
        tabLayout.setViewPager(orderPager);
        // startTime and endTime are still null here unless set beforehand, so they go into the
        // request map as null values.
        getOrderCount();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof MytOrderClick) {
            showCalDialog();
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the registration made in initView, so events stop arriving once the views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pager adapter over the shared mFragments list; getCount comes from orderTypes, so both must
     * keep the same length.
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

    public void setCurrent() {
        tabLayout.setCurrentTab(0);
        orderPager.setCurrentItem(0);
    }


    public String startTime;
    public String endTime;

    private String allowedSmallestTime;

    private String allowedBiggestTime;
    /**
     * 默认选择日期
     */
    private String defaultChooseDate;


    /**
     * 日历dialog
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;


    public void showCalDialog() {
        // Built once and reused, so its listeners and date bounds are set only on the first call.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(_mActivity,
                    allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setCanceledOnTouchOutside(false);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String dateBegin, String dateEnd) {
                    startTime = dateBegin;
                    endTime = dateEnd;
                    EventBus.getDefault().post(new MytOrderCalFilter(startTime, endTime));
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();

        }
    }

    /**
     * A count of 3 shows a badge of 3 on tab index 1; zero or a negative count removes the badge.
     */
    private void setOrderCount(int count) {
        if (count > 0) {
            tabLayout.showMsg(1, count);
            tabLayout.setMsgMargin(1, 0f, 10f);
        } else {
            tabLayout.hideMsg(1);
        }

    }


    /**
     * Posts the shop id and date range to the order-count command; start, end and logout callbacks
     * do nothing.
     */
    public void getOrderCount() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        OkHttpUtils.getInstance().doPost("https://api.shop.example/read_interface/cmd/", "readOrderMyt", "queryShopOrderMytCount",
                map, new OkHttpListener() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void success(String result) {
                        MytOrderCountBean countBean = JSON.parseObject(result, MytOrderCountBean.class);
                        // A body that parses to null, or has no result object, leaves the badge as
                        // it was.
                        if (countBean != null && countBean.getResult() != null) {
                            setOrderCount(countBean.getResult().getProgressingCount());
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        MytOrderMainFragment.this.toast(msg);
                    }


                    @Override
                    public void connectFail(String msg) {
                        MytOrderMainFragment.this.toast(msg);
                    }

                    @Override
                    public void logout() {

                    }

                    @Override
                    public void end() {

                    }
                });
    }
}

/*
 * Shows the group-order lists as six swipeable pages under a SlidingTabLayout, one page per entry
 * of orderTypes and in that order. initData builds the page fragments, attaches the adapter and
 * tab strip, then selects the opening tab from pinTuanOrderType. initParms fills that field from
 * the "showOrderType" argument, so it must run before initData for the argument to count. The
 * selected list is refreshed when the user changes page and when a RefreshOrderList event arrives,
 * while UpdatePinOrderListCountEvent drives badges on tabs 1 and 2. The fragment stays registered
 * on the EventBus from initView until onDestroy.
 */
package com.norsalia.shop.fragments.pintuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.enumbeen.PinTuanOrderType;
import com.norsalia.shop.beans.eventbeen.RefreshMainOrderNum;
import com.norsalia.shop.beans.eventbeen.RefreshOrderList;
import com.norsalia.shop.beans.eventbeen.UpdatePinOrderListCountEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinTuanOrderMainFragment extends BaseFragment {
    ViewPager orderPager;
    SlidingTabLayout tabLayout;

    private List<BaseFragment> mFragments = new ArrayList<>();
    private PinDctOrderListFragment pinDctOrderListFragment;
    /**
     * This array fixes the page order. Position 0 must stay DAICHENGTUAN, because the refresh code
     * treats index 0 as pinDctOrderListFragment and casts every other index to
     * PinOtherOrderListFragment. The hard-coded tab indexes 1, 2 and 3 also assume that DAIFAHUO,
     * DAITUIKUAN and YIFAHUO sit there.
     */
    private PinTuanOrderType[] orderTypes = new PinTuanOrderType[]{
            PinTuanOrderType.DAICHENGTUAN, PinTuanOrderType.DAIFAHUO, PinTuanOrderType.DAITUIKUAN,
            PinTuanOrderType.YIFAHUO, PinTuanOrderType.YIWANCHENG, PinTuanOrderType.YIGUANBI
    };
    /**
     * This is the default start tab. initParms overwrites it, and writes null when the argument is
     * absent; initData then skips tab selection and the pager stays on its first page.
     */
    PinTuanOrderType pinTuanOrderType = PinTuanOrderType.DAICHENGTUAN;

    //待发货、退款标签上的数字角标
    private void setOrderCount(int deliveryNum, int refundNum) {
        // Badges are skipped when the tab strip is not bound. Indexes 1 and 2 are the DAIFAHUO and
        // DAITUIKUAN tabs. For example, deliveryNum 3 and refundNum 0 shows "3" on tab 1 and hides
        // the badge on tab 2; a zero or negative count always hides its badge.
        if (tabLayout != null) {
            if (deliveryNum > 0) {
                tabLayout.showMsg(1, deliveryNum);
            } else {
                tabLayout.hideMsg(1);
            }
            if (refundNum > 0) {
                tabLayout.showMsg(2, refundNum);
            } else {
                tabLayout.hideMsg(2);
            }
        }
    }

    /**
     * 设置消息角标样式
     *
     * @param index 下标
     * @param num   数目
     */
    private void setMagView(int index, int num) {
        // Makes the badge square and shrinks its text for counts of ten or more: num 12 gives text
        // size 8, num 7 gives size 11. Width and margins are the same for every count.
        MsgView msgView = tabLayout.getMsgView(index);
        msgView.setIsWidthHeightEqual(true);
        if (num >= 10) {
            msgView.setTextSize(8);
        } else {
            msgView.setTextSize(11);
        }
        msgView.setWidth(13);
        tabLayout.setMsgMargin(index, -5, 5);
        msgView.setGravity(Gravity.CENTER);
    }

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

        /**
         * Because this is empty, the adapter never runs FragmentPagerAdapter's default teardown of
         * a page's fragment when that page leaves the retained range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        for (PinTuanOrderType type : orderTypes) {
            if (type == PinTuanOrderType.DAICHENGTUAN) {
                if (pinDctOrderListFragment == null) {
                    pinDctOrderListFragment = new PinDctOrderListFragment();
                }
                mFragments.add(pinDctOrderListFragment);
            } else {
                PinOtherOrderListFragment fragment = PinOtherOrderListFragment.newInstance(type);
                mFragments.add(fragment);
            }
        }
        // Retaining as many offscreen pages as there are fragments keeps every page inside the
        // retained range.
        orderPager.setOffscreenPageLimit(mFragments.size());
        orderPager.setAdapter(new OrdersPager(getChildFragmentManager()));
        tabLayout.setViewPager(orderPager);
        // As in setOrderTab, DAIFAHUO, DAITUIKUAN and YIFAHUO get their own tab here. Every other
        // type opens on tab 0.
        if (pinTuanOrderType != null) {
            if (pinTuanOrderType == PinTuanOrderType.DAIFAHUO) {
                orderPager.setCurrentItem(1);
                tabLayout.setCurrentTab(1);
            } else if (pinTuanOrderType == PinTuanOrderType.DAITUIKUAN) {
                orderPager.setCurrentItem(2);
                tabLayout.setCurrentTab(2);
            } else if (pinTuanOrderType == PinTuanOrderType.YIFAHUO) {
                orderPager.setCurrentItem(3);
                tabLayout.setCurrentTab(3);
            } else {
                orderPager.setCurrentItem(0);
                tabLayout.setCurrentTab(0);
            }
        }
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 is the page held by pinDctOrderListFragment. Every other page is looked
                // up in mFragments by the same position, so page index and list index must line
                // up.
                if (position == 0) {
                    pinDctOrderListFragment.refreshList();
                } else {
                    PinOtherOrderListFragment fragment = (PinOtherOrderListFragment) mFragments.get(position);
                    fragment.refreshList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Subscribes to every posted event type on the main thread and filters the events by
     * instanceof.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof UpdatePinOrderListCountEvent) {
            UpdatePinOrderListCountEvent countEvent = (UpdatePinOrderListCountEvent) event;
            setOrderCount(countEvent.getNotdeliveryNum(), countEvent.getRefundNum());
        }
        if (event instanceof RefreshOrderList) {
            // The tab strip was linked with setViewPager, so its current tab equals the current
            // page index, which picks the list to refresh.
            int position = tabLayout.getCurrentTab();
            if (position == 0) {
                pinDctOrderListFragment.refreshList();
            } else {
                PinOtherOrderListFragment fragment = (PinOtherOrderListFragment) mFragments.get(position);
                fragment.refreshList();
            }
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the start tab type; a missing key yields null.
        pinTuanOrderType = (PinTuanOrderType) parms.getSerializable("showOrderType");
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Needs the adapter that initData sets, since it moves both the pager and the tab strip. A
     * null type leaves the current tab unchanged.
     */
    public void setOrderTab(PinTuanOrderType type) {
        if (type != null) {
            if (type == PinTuanOrderType.DAIFAHUO) {
                orderPager.setCurrentItem(1);
                tabLayout.setCurrentTab(1);
            } else if (type == PinTuanOrderType.DAITUIKUAN) {
                orderPager.setCurrentItem(2);
                tabLayout.setCurrentTab(2);
            } else if (type == PinTuanOrderType.YIFAHUO) {
                orderPager.setCurrentItem(3);
                tabLayout.setCurrentTab(3);
            } else {
                orderPager.setCurrentItem(0);
                tabLayout.setCurrentTab(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks other subscribers to recount orders each time this fragment resumes.
        EventBus.getDefault().post(new RefreshMainOrderNum());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waimai_order_main;
    }
}

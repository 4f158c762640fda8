/*
 * Hosts three child pages in content_ll under a JPTabBar and switches between them by showing one
 * of them. initView builds and adds the pages, selects tab 0 and fetches the pending-order count.
 * Tab selection and becoming visible again both go through setMainTitle, which swaps the page and
 * posts the title and right-button events. The protected fields carry the business name, order
 * type and first page code, so a subclass can reuse the flow for another business.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.OrderNumberResult;
import com.norsalia.shop.events.ChangeTitleEvent;
import com.norsalia.shop.events.ShowRightIvEvent;
import com.norsalia.shop.fragments.kanjia.KanjiaOrderMainFragment;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 砍价业务：工作台 / 订单 / 我的 三个页签（PinTuanMainFragment 是同样的拼团业务）。重新显示和切页签时发
 * ChangeTitleEvent 和 ShowRightIvEvent（firstCode 起的三个码：砍价 9/10/11，拼团 6/7/8），创建时不发，
 * 以免盖掉正在显示的业务的标题栏。订单页签上的角标是待处理的订单数。
 */
public class KanJiaMainFragment extends BaseFragment {
    LinearLayout contentLl;
    JPTabBar tabbar;

    /**
     * businessName prefixes the 业务 and 订单 titles; orderType is sent with the count request and as
     * the login type; firstCode plus the tab index is the ShowRightIvEvent code.
     */
    protected String businessName = "砍价";
    protected int orderType = 5;
    protected int firstCode = 9;
    protected BaseFragment mainFragment;
    protected BaseFragment orderFragment;
    protected MineFragment mineFragment;
    protected List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wmain_fragment;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // initFragment must run before the loop, which otherwise sees an empty list and adds
        // nothing.
        initFragment();
        for (BaseFragment fragment : fragments) {
            ft.add(R.id.content_ll, fragment);
        }
        ft.commit();
        TabHostFragment.setUpTabbar(tabbar, mContext);
        tabbar.setSelectTab(0);
        // Makes the work page the visible one of fragments to match tab 0.
        showOrHideFragment(mainFragment, fragments);
        tabbar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                setMainTitle(index);
            }

            @Override
            public boolean onInterruptSelect(int index) {
                // Returning false never blocks a tab switch.
                return false;
            }
        });
        getOrderNumbers();
    }

    /**
     * 建好各页签的 Fragment 并放进 fragments（都会加到 content_ll）。
     */
    protected void initFragment() {
        mainFragment = new KanMainFragment();
        orderFragment = new KanjiaOrderMainFragment();
        mineFragment = new MineFragment();
        fragments.add(mainFragment);
        fragments.add(orderFragment);
        fragments.add(mineFragment);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Example: index 1 shows orderFragment and posts 砍价订单 and ShowRightIvEvent(10); the 我的 tab
     * also refreshes shop info. An index outside 0 to 2 switches nothing but still posts firstCode
     * plus index.
     */
    protected void setMainTitle(int index) {
        switch (index) {
            case 0:
                showOrHideFragment(mainFragment, fragments);
                EventBus.getDefault().post(new ChangeTitleEvent(businessName + "业务"));
                break;
            case 1:
                showOrHideFragment(orderFragment, fragments);
                EventBus.getDefault().post(new ChangeTitleEvent(businessName + "订单"));
                break;
            case 2:
                showOrHideFragment(mineFragment, fragments);
                EventBus.getDefault().post(new ChangeTitleEvent("我的"));
                mineFragment.refreshShopInfo();
                break;
        }
        EventBus.getDefault().post(new ShowRightIvEvent(firstCode + index));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Passes "5" here, the orderType as text.
            TabHostFragment.changeLoginType(String.valueOf(orderType));
            // tabbar is null before the view is bound, so no title is posted then.
            if (tabbar != null) {
                setMainTitle(tabbar.getSelectPosition());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the 我的 page only when it is the visible tab; switching to it refreshes through
        // setMainTitle instead.
        if (mineFragment.isVisible()) {
            mineFragment.refreshShopInfo();
        }
    }

    /**
     * In this class it is called only from initView, so the badge shows the count fetched at
     * creation.
     */
    protected void getOrderNumbers() {
        Map<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        parms.put("orderType", String.valueOf(orderType));
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.orderpk, ContactUtils.queryShopOrderPKNums, parms, new OkHttpListener() {
            @Override
            public void success(String json) {
                OrderNumberResult result = JSON.parseObject(json, OrderNumberResult.class);
                // A count of 3 shows "3" on the order tab, and zero hides the badge; the failure
                // callbacks are empty, so the badge keeps its last state.
                if (result.getResult().getOrderNum() > 0) {
                    tabbar.showBadge(1, String.valueOf(result.getResult().getOrderNum()));
                } else {
                    tabbar.hideBadge(1);
                }
            }

            @Override
            public void start() {
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void connectFail(String msg) {
            }

            @Override
            public void fail(String msg) {
            }
        });
    }
}

/*
 * Base of a business line's main screen. initView adds the subclass's pages plus a MineFragment to
 * one container and wires the tab bar, and each tab choice goes through setMainTitle. setMainTitle
 * shows that page and posts the tab's title and ShowRightIvEvent. titles(), codes() and the
 * fragments list are read by the same index, so pages() must return the 工作台 page and then the 订单
 * page.
 */
package com.norsalia.shop.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.events.ChangeTitleEvent;
import com.norsalia.shop.events.ShowRightIvEvent;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Main screen of a business line (外卖, 团购) in MainDrawerLayout: a bottom bar of 工作台 / 订单 /
 * 我的 over their pages. A tab change tells MainDrawerLayout the title and the title-bar state
 * (ShowRightIvEvent code); showing the screen again records the line as the last one used.
 */
public abstract class TabHostFragment extends BaseFragment {
    /**
     * The three arrays run in parallel, one entry per tab.
     */
    private static final String[] TAB_TITLES = {"工作台", "订单", "我的"};
    private static final int[] SELECTED_ICONS = {R.drawable.work, R.drawable.dingdan, R.drawable.wode};
    private static final int[] NORMAL_ICONS = {R.drawable.work1, R.drawable.dingdan1, R.drawable.wodeq};

    LinearLayout contentLl;
    JPTabBar tabbar;

    protected MineFragment mineFragment;
    /**
     * Filled once in initView with pages() first and then mineFragment, so with two pages, index 2
     * is 我的.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    /** The 工作台 and 订单 pages. */
    protected abstract BaseFragment[] pages();

    /** The title-bar title of each tab. */
    protected abstract String[] titles();

    /** The ShowRightIvEvent code of each tab. */
    protected abstract int[] codes();

    /** The line's type code, sent as lastLoginType. */
    protected abstract String loginType();

    protected ShowRightIvEvent rightIvEvent(int index) {
        // codes() must have an entry for every tab index passed here.
        return new ShowRightIvEvent(codes()[index]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wmain_fragment;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mineFragment = new MineFragment();
        fragments.addAll(Arrays.asList(pages()));
        fragments.add(mineFragment);
        // All pages go into content_ll in one transaction, committed before the tab bar selects
        // tab 0.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (BaseFragment fragment : fragments) {
            ft.add(R.id.content_ll, fragment);
        }
        ft.commit();
        setUpTabbar(tabbar, mContext);
        tabbar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                setMainTitle(index);
            }

            @Override
            public boolean onInterruptSelect(int index) {
                return false;
            }
        });
        tabbar.setSelectTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void widgetClick(View v) {
    }

    public void setSelectIndex(int index) {
        tabbar.setSelectTab(index);
    }

    private void setMainTitle(int index) {
        showOrHideFragment(fragments.get(index), fragments);
        EventBus.getDefault().post(new ChangeTitleEvent(titles()[index]));
        EventBus.getDefault().post(rightIvEvent(index));
        // Index 2 is 我的, whose shop info is refreshed each time that tab is picked.
        if (index == 2) {
            mineFragment.refreshShopInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reshowing the screen records this line as the last one used and replays the current
            // tab, so the shared title bar matches it again.
            changeLoginType(loginType());
            setMainTitle(tabbar.getSelectPosition());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes 我的 when the screen resumes with that page showing, as after returning from
        // another activity.
        if (mineFragment.isVisible()) {
            mineFragment.refreshShopInfo();
        }
    }

    /** Fills the 工作台 / 订单 / 我的 bar (KanJiaMainFragment's too). */
    static void setUpTabbar(JPTabBar tabbar, Context context) {
        // The selected and normal colours are the same, so only the icons mark the chosen tab.
        tabbar.setTitles(TAB_TITLES).setSelectedIcons(SELECTED_ICONS).setNormalIcons(NORMAL_ICONS).generate();
        tabbar.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333));
        tabbar.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
    }

    /** Records the line as the last one used (KanJiaMainFragment's too); the answer is not read. */
    static void changeLoginType(String loginType) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("lastLoginType", loginType);
        // Fire-and-forget: both callbacks are empty, so a failed update goes unnoticed and nothing
        // waits on it.
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.UPDATE_SHOP_MOUDLAR,
                ContactUtils.UPDATE_LOGIN_TYPE, params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                    }
                });
    }
}

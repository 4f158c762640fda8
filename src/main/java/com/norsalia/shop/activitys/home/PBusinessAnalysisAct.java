/*
 * Shows three pages (today's live figures, statistical analysis and history orders) in a ViewPager
 * kept in step with a tab bar. doBusiness builds the fragment list and one tab entry per title,
 * then hands the fragments to the adapter. It links tab and pager both ways: a swipe selects the
 * matching tab, and a tab tap moves the pager. initView registers the activity with EventBus and
 * onDestroy unregisters it; in between, a ReviewHistoryOrderEvent switches the pager to the
 * history page.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jph.takephoto.R;
import com.norsalia.shop.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.TabEntity;
import com.norsalia.shop.events.ReviewHistoryOrderEvent;
import com.norsalia.shop.fragments.HistoryOrderFragment;
import com.norsalia.shop.fragments.PTodayAnalysisFragment;
import com.norsalia.shop.fragments.PTongjiAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 经营概况
 */

public class PBusinessAnalysisAct extends BaseActivity {
    CommonTabLayout orderTab;
    ViewPager ordersVp;
    ImageView backIv;

    /**
     * The order must match the fragments added in doBusiness, because tab index i and page i are
     * treated as the same screen. Index 2 is the history page that the event handler jumps to.
     */
    private String[] mTabTitles = {"今日实时", "统计分析", "历史订单"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayout() {
        return com.xfjy.business.R.layout.act_w_analysis;
    }

    @Override
    public void initParms(Bundle bundle) {

    }
    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(final Context mContext) {
        fragments.add(new PTodayAnalysisFragment());
        fragments.add(new PTongjiAnalysisFragment());
        fragments.add(HistoryOrderFragment.newInstance("2"));
        for (String tab : mTabTitles) {
            // Both icons are the same launcher icon, so the tabs differ only by title.
            TabEntity entity = new TabEntity(tab, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            mTabEntities.add(entity);
        }
        orderTab.setTabData(mTabEntities);
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        ordersVp.setAdapter(adapter);
        // The limit equals the page count (3), so once created, every page stays alive and
        // switching tabs does not rebuild it.
        ordersVp.setOffscreenPageLimit(fragments.size());
        ordersVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step with swipes. onTabSelect below does the reverse.
                orderTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                ordersVp.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }
    @Override
    public void widgetClick(View v) {
        // Only back_iv is handled; it closes the screen.
        switch (v.getId()){
            case com.xfjy.business.R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * The parameter type is Object, so every event posted on the default bus reaches this method
     * and is filtered by type here.
     */
    @Subscribe
    public void doEventReceive(Object o) {
        if (o instanceof ReviewHistoryOrderEvent) {
            //跳转到历史订单页面
            ordersVp.setCurrentItem(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills orderTab, ordersVp and backIv through the generated
        // PBusinessAnalysisAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}

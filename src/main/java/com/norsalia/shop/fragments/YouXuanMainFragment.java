/*
 * Hosts three child screens under a bottom tab bar: YouMainFragment, YouXuanOrderMainFragment and
 * MineFragment, all added to content_ll in one transaction. Tab indexes 0, 1 and 2 line up with
 * the title and icon arrays and with the order of the fragments list. Selecting a tab, or this
 * fragment being shown again, passes the matching child to showOrHideFragment and posts a title
 * event and a right-icon event. It listens on EventBus from initView until onDestroyView for
 * ReviewHistoryOrderEvent, and badges the order tab with the count from queryShopOrderPKNums.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.OrderNumberResult;
import com.norsalia.shop.events.ChangeTitleEvent;
import com.norsalia.shop.events.ReviewHistoryOrderEvent;
import com.norsalia.shop.events.ShowRightIvEvent;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YouXuanMainFragment extends BaseFragment {


    LinearLayout contentLl;
    JPTabBar tabbar;

    /**
     * The titles and both icon sets are passed to the tab bar in initView. Each of the three
     * arrays holds one entry per tab, in the same tab order.
     */
    @Titles
    private static final String[] mTitles = { "工作台", "订单", "我的" };

    @SeleIcons
    private static final int[] mSeleIcons = {   R.drawable.work,
            R.drawable.dingdan,
            R.drawable.wode};

    @NorIcons
    private static final int[] mNormalIcons = {  R.drawable.work1,
            R.drawable.dingdan1,
            R.drawable.wodeq};

    /**
     * initFragment creates each child once. The list keeps the children in tab order for
     * showOrHideFragment.
     */
    private YouMainFragment youMainFragment;
    private YouXuanOrderMainFragment youXuanOrderMainFragment;
    private MineFragment mineFragment;

    private List<BaseFragment> fragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wmain_fragment;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // This registration pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initFragment();
        tabbar.setTitles(mTitles)
                .setSelectedIcons(mSeleIcons)
                .setNormalIcons(mNormalIcons)
                .generate();
        tabbar.setSelectedColor(ContextCompat.getColor(mContext,R.color.color_333333));
        tabbar.setNormalColor(ContextCompat.getColor(mContext,R.color.color_333333));
        // Tab 0 starts selected, and the badge count is requested once during setup.
        tabbar.setSelectTab(0);
        tabbar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                setMainTitle(index);

            }

            @Override
            public boolean onInterruptSelect(int index) {
                // Returning false lets every tab selection go through.
                return false;
            }
        });
        getPinOrderNumbers();
    }

    /**
     * Maps a tab index to its child, its title event and its right-icon event; an index outside 0
     * to 2 does nothing. The mine tab also reloads the shop info each time it is chosen.
     */
    private void setMainTitle(int index) {
        switch (index) {
            case 0:
                showOrHideFragment(youMainFragment, fragments);
                EventBus.getDefault().post(new ChangeTitleEvent("优选业务"));
                EventBus.getDefault().post(new ShowRightIvEvent(12));
                break;
            case 1:
                showOrHideFragment(youXuanOrderMainFragment, fragments);
                EventBus.getDefault().post(new ChangeTitleEvent("优选订单"));
                EventBus.getDefault().post(new ShowRightIvEvent(13));
                break;
            case 2:
                showOrHideFragment(mineFragment, fragments);
                EventBus.getDefault().post(new ChangeTitleEvent("我的"));
                EventBus.getDefault().post(new ShowRightIvEvent(14));
                mineFragment.refreshShopInfo();
                break;
        }
    }

    /**
     * When a parent shows this fragment again, it reports the login type and reapplies the current
     * tab, so the posted title and icon match the visible child. tabbar is checked first because
     * it stays null until its view has been bound.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            changeLoginType();
            if (tabbar!=null){
                setMainTitle(tabbar.getSelectPosition());
            }
        }
    }

    /**
     * Sends the same login-type report as YouMainFragment: lastLoginType "6" for the shop. The
     * reply is ignored and the response is closed to release the connection.
     */
    private void changeLoginType() {
        Map<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);

        parms.put("lastLoginType", "6");
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "writeShop", "updateLoginType", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The null checks make this add each child only once, in tab order, within a single committed
     * transaction.
     */
    private void initFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (youMainFragment == null) {
            youMainFragment = new YouMainFragment();
            fragmentTransaction.add(R.id.content_ll, youMainFragment);
            fragments.add(youMainFragment);
        }
        if (youXuanOrderMainFragment == null) {
            youXuanOrderMainFragment = new YouXuanOrderMainFragment();
            fragmentTransaction.add(R.id.content_ll, youXuanOrderMainFragment);
            fragments.add(youXuanOrderMainFragment);
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            fragmentTransaction.add(R.id.content_ll, mineFragment);
            fragments.add(mineFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Subscribe
    public void getEvent(ReviewHistoryOrderEvent event){
        tabbar.setSelectTab(1);
        youXuanOrderMainFragment.setCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shop info is refreshed on resume only when the mine child is the one showing.
        if (mineFragment.isVisible()){
            mineFragment.refreshShopInfo();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the order count of type "5" for this shop. A count above zero appears as a badge on
     * tab 1; a count of 3, for example, shows "3". A zero count, a null result or a null inner
     * result hides the badge. Connection and server failures leave the badge as it was.
     */
    private void getPinOrderNumbers() {
        Map<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        parms.put("orderType","5");
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "orderpk", "queryShopOrderPKNums", parms, new OkHttpListener() {
            @Override
            public void success(String json) {
                OrderNumberResult result = JSON.parseObject(json, OrderNumberResult.class);
                if (result!=null&&result.getResult()!=null){
                    if (result.getResult().getOrderNum()>0){
                        tabbar.showBadge(1,String.valueOf(result.getResult().getOrderNum()));
                    }else {
                        tabbar.hideBadge(1);
                    }
                }else {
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

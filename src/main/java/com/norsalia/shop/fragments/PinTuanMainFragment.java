/*
 * Turns the 砍价 main screen into the 拼团 one. initFragment builds the pages with two order lists,
 * and setFragmentFlag chooses which of them orderFragment points to. On tab changes the class
 * posts PinTabChangeEvent based on the current flag, and the instance listens on EventBus from
 * initView until onDestroy.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.view.View;

import com.norsalia.shop.beans.enumbeen.PinTuanOrderType;
import com.norsalia.shop.beans.eventbeen.PinTabChangeEvent;
import com.norsalia.shop.beans.eventbeen.RefreshMainOrderNum;
import com.norsalia.shop.fragments.kanjia.KanjiaOrderMainFragment;
import com.norsalia.shop.fragments.pintuan.PinTuanOrderMainFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团业务：工作台为 PinMainFragment；订单页签按标题栏的单选切换（setFragmentFlag：1 拼团订单，2 砍价订单），
 * 显示订单页签时发 PinTabChangeEvent 让标题栏的单选跟上。订单列表回到前台时发来的 RefreshMainOrderNum 刷新角标。
 */
public class PinTuanMainFragment extends KanJiaMainFragment {
    private PinTuanOrderMainFragment pinTuanOrderMainFragment;
    private KanjiaOrderMainFragment kanjiaOrderMainFragment;
    /**
     * Starts at 1 to match orderFragment being set to pinTuanOrderMainFragment in initFragment.
     */
    private int fragmentFlag = 1;

    @Override
    public void initParms(Bundle parms) {
        businessName = "拼团";
        orderType = 4;
        firstCode = 6;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initFragment() {
        pinTuanOrderMainFragment = new PinTuanOrderMainFragment();
        Bundle bundle = new Bundle();
        // The 拼团 order list opens on DAICHENGTUAN orders.
        bundle.putSerializable("showOrderType", PinTuanOrderType.DAICHENGTUAN);
        pinTuanOrderMainFragment.setArguments(bundle);
        kanjiaOrderMainFragment = new KanjiaOrderMainFragment();
        mainFragment = new PinMainFragment();
        orderFragment = pinTuanOrderMainFragment;
        mineFragment = new MineFragment();
        fragments.add(mainFragment);
        fragments.add(pinTuanOrderMainFragment);
        // Both order lists join fragments, which setFragmentFlag passes to showOrHideFragment
        // together with the chosen one.
        fragments.add(kanjiaOrderMainFragment);
        fragments.add(mineFragment);
    }

    /**
     * 1：订单页签显示拼团订单；2：显示砍价订单。
     */
    public void setFragmentFlag(int flag) {
        fragmentFlag = flag;
        orderFragment = flag == 2 ? kanjiaOrderMainFragment : pinTuanOrderMainFragment;
        // The page switches at once only while tab 1 is selected; otherwise orderFragment just
        // keeps the choice.
        if (tabbar.getSelectPosition() == 1) {
            showOrHideFragment(orderFragment, fragments);
        }
    }

    @Override
    protected void setMainTitle(int index) {
        super.setMainTitle(index);
        if (index == 1) {
            // Flag 1 posts 0 and flag 2 posts 1, the event's zero-based position.
            EventBus.getDefault().post(new PinTabChangeEvent(fragmentFlag - 1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMainOrderNum event) {
        // Re-reads the order counts whenever an order list posts RefreshMainOrderNum.
        getOrderNumbers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

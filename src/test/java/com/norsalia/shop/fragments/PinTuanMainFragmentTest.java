/*
 * Checks PinTuanMainFragment, a three-tab host whose order tab holds either group-buy orders or
 * KanjiaOrderMainFragment, depending on setFragmentFlag. setUp builds the fragment against the
 * reset backend and waits until the order badge is visible, so every test starts after the first
 * load. The TitleBar subscriber records each title, number and string that is posted. shown finds
 * which child fragment of a given type is currently visible.
 */
package com.norsalia.shop.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jpeng.jptabbar.JPTabBar;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.TitleBar;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.eventbeen.RefreshMainOrderNum;
import com.norsalia.shop.fragments.kanjia.KanjiaOrderMainFragment;
import com.norsalia.shop.fragments.pintuan.PinTuanOrderMainFragment;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PinTuanMainFragmentTest {
    private final TitleBar titleBar = new TitleBar();
    private FragmentHost host;
    private PinTuanMainFragment fragment;
    private JPTabBar tabbar;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        EventBus.getDefault().register(titleBar);
        host = Robolectric.setupActivity(FragmentHost.class);
        fragment = host.add(new PinTuanMainFragment());
        tabbar = fragment.getView().findViewById(R.id.tabbar);
        // Waiting for the badge makes the badge count part of setup, and the badge test reads it
        // without waiting again.
        Loop.until(() -> badge().getVisibility() == android.view.View.VISIBLE);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(titleBar);
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    private void tab(int index) {
        tabbar.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView badge() {
        return (TextView) ((ViewGroup) tabbar.getChildAt(1)).getChildAt(1);
    }

    /**
     * Returns the first child of the type that is not hidden, or null, so null means the type is
     * either absent or hidden.
     */
    private <F extends Fragment> F shown(Class<F> type) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child) && !child.isHidden()) {
                return type.cast(child);
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchTheirPagesAndTellTheTitleBar() {
        assertTrue(shown(PinMainFragment.class) != null && shown(PinTuanOrderMainFragment.class) == null);
        // Nothing has been recorded before this call, so re-showing through the host posts the
        // first title and its number.
        host.hideAndShow(fragment);
        assertEquals(List.of("拼团业务", 6), titleBar.events);

        tab(1);
        assertTrue(shown(PinTuanOrderMainFragment.class) != null && shown(PinMainFragment.class) == null);
        tab(2);
        assertTrue(shown(MineFragment.class) != null);
        // Switching from tab 0 to the order tab adds its title, its number and "pin tab 0". Tab 2
        // then adds the mine title with 8.
        assertEquals(List.of("拼团业务", 6, "拼团订单", 7, "pin tab 0", "我的", 8), titleBar.events);
    }

    @Test
    public void flagTwoShowsTheKanjiaOrdersOnTheOrderTab() {
        tab(1);
        // Flag 2 swaps the order tab's child for KanjiaOrderMainFragment while the tab stays
        // selected.
        fragment.setFragmentFlag(2);
        shadowOf(Looper.getMainLooper()).idle();
        KanjiaOrderMainFragment kanjia = shown(KanjiaOrderMainFragment.class);
        assertTrue(kanjia != null && shown(PinTuanOrderMainFragment.class) == null);
        RecyclerView groups = kanjia.getView().findViewById(R.id.order_pager).findViewById(R.id.rv);
        // Waits for the one seeded group to be bound before its code is read.
        Loop.until(() -> groups.getChildCount() == 1);
        assertEquals("团号：G501", ((TextView) groups.getChildAt(0).findViewById(R.id.code_tv)).getText().toString());

        tab(0);
        titleBar.events.clear();
        tab(1);
        // Returning from tab 0 with flag 2 set reports "pin tab 1" after the title, where the
        // first switch reported "pin tab 0".
        assertEquals(List.of("拼团订单", 7, "pin tab 1"), titleBar.events);
        fragment.setFragmentFlag(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(PinTuanOrderMainFragment.class) == null);
    }

    @Test
    public void orderTabBadgeCountsOrdersWaitingAndFollowsRefreshMainOrderNum() {
        // P2003 and P2004 wait for shipping, P2005 for its refund
        assertEquals("3", badge().getText().toString());
        // Status 6 takes P2005 out of the waiting set, so after the refresh event the count drops
        // from 3 to 2.
        BackendServer.store().find("pkOrders", "orderId", "P2005").put("status", "6");
        EventBus.getDefault().post(new RefreshMainOrderNum());
        Loop.until(() -> badge().getText().toString().equals("2"));
        // The refresh request must carry orderType "4".
        assertEquals("4", Requests.last().param.getString("orderType"));
    }
}

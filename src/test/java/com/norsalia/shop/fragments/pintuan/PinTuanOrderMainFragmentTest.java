/*
 * Robolectric tests for PinTuanOrderMainFragment, opened on the tab named by its "showOrderType"
 * argument as the 拼团 host opens it. open waits until the current page has a view and a non-empty
 * list. page and rows reach the pager's fragments, badge reads a tab's message view, and status
 * reads an order's status from pkOrders. Tests click ship, refuse and agree on rows and check the
 * list counts, the tab badges and the stored status.
 */
package com.norsalia.shop.fragments.pintuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.enumbeen.PinTuanOrderType;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PinTuanOrderMainFragmentTest {
    private PinTuanOrderMainFragment fragment;
    private ViewPager pager;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    /** Opens the order tabs on the given status as the 拼团 host does, and waits for the shown list. */
    private void open(PinTuanOrderType showOrderType) {
        fragment = new PinTuanOrderMainFragment();
        Bundle args = new Bundle();
        args.putSerializable("showOrderType", showOrderType);
        fragment.setArguments(args);
        Robolectric.setupActivity(FragmentHost.class).add(fragment);
        pager = fragment.getView().findViewById(R.id.order_pager);
        // Checks for the page's view first, because rows would throw on a page whose view is not
        // built.
        Loop.until(() -> page(pager.getCurrentItem()).getView() != null
                && rows(pager.getCurrentItem()).getAdapter().getItemCount() > 0);
    }

    private Fragment page(int page) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    private RecyclerView rows(int page) {
        return page(page).getView().findViewById(R.id.rv);
    }

    private String badge(int tab) {
        TextView msg = fragment.getView().<SlidingTabLayout>findViewById(R.id.tab_layout).getMsgView(tab);
        // A hidden badge reads as "", so a test can wait for a tab's badge to disappear.
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    private String status(String orderId) {
        return BackendServer.store().find("pkOrders", "orderId", orderId).getString("status");
    }

    @Test
    public void sendingAnOrderShipsItAndRefreshesTheTabAndItsBadge() {
        open(PinTuanOrderType.DAIFAHUO);
        // DAIFAHUO opens on tab 1, which holds 2 orders; tab 2's badge shows 1 order.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, rows(1).getAdapter().getItemCount());
        assertEquals("2", badge(1));
        assertEquals("1", badge(2));

        // newest first: P2004 is on top
        rows(1).getChildAt(0).findViewById(R.id.send_tv).performClick();
        Loop.until(() -> rows(1).getAdapter().getItemCount() == 1);

        // Shipping moves P2004 to status "4"; tab 1's list and badge both fall from 2 to 1.
        assertEquals("4", status("P2004"));
        assertEquals("1", badge(1));
        // P2003 is left on top; substring(5) drops the prefix before the order code.
        assertEquals("20240501P2003", ((TextView) rows(1).getChildAt(0).findViewById(R.id.code_tv)).getText().toString().substring(5));
    }

    @Test
    public void refundIsRefusedBackToDeliveryOrAgreedToClose() {
        // A copy of P2005 under id P2009, dated 2024-05-03, makes two refund orders, with P2009 on
        // top.
        JSONObject second = (JSONObject) BackendServer.store().find("pkOrders", "orderId", "P2005").clone();
        second.put("orderId", "P2009");
        second.put("addTime", "2024-05-03 08:00:00");
        BackendServer.store().insert("pkOrders", second);
        open(PinTuanOrderType.DAITUIKUAN);
        assertEquals("2", badge(2));
        View row = rows(2).getChildAt(0);
        // Refund rows hide the ship button.
        assertEquals(View.GONE, row.findViewById(R.id.send_tv).getVisibility());

        row.findViewById(R.id.refuse_tv).performClick();
        Loop.until(() -> rows(2).getAdapter().getItemCount() == 1);
        // Refusing P2009 sets it back to status "2", so it returns to tab 1, whose badge grows
        // from 2 to 3.
        assertEquals("2", status("P2009"));
        assertEquals("3", badge(1));

        rows(2).getChildAt(0).findViewById(R.id.agree_tv).performClick();
        Loop.until(() -> badge(2).isEmpty());
        // Agreeing to P2005's refund sets it to "6", and with no refund left, tab 2's badge is
        // hidden.
        assertEquals("6", status("P2005"));
    }

    @Test
    public void shippedOrdersOpenOnTheirOwnTab() {
        open(PinTuanOrderType.YIFAHUO);
        // YIFAHUO opens on tab 3, which holds 1 order.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(1, rows(3).getAdapter().getItemCount());
    }

    @Test
    public void firstTabListsTheGroupsStillForming() {
        open(PinTuanOrderType.DAICHENGTUAN);
        RecyclerView groups = rows(0);
        assertEquals(1, groups.getAdapter().getItemCount());
        View row = groups.getChildAt(0);
        assertEquals("团号：G401", ((TextView) row.findViewById(R.id.code_tv)).getText().toString());
        assertEquals("已参团 2/3 人", ((TextView) row.findViewById(R.id.amount_tv)).getText().toString());
        // The forming-group tab loads from the group list command, not the order list, and shows
        // group G401 with 2 of 3 members.
        assertTrue(Requests.sent("orderpk/queryShopPKGroupList"));
    }
}

/*
 * Robolectric test for the completed tab of KanjiaOrderMainFragment. It inserts twelve completed
 * orders into pkOrders for shop "1001", opens the fragment, switches tabs by clicking the parent
 * of the "已完成" label, then checks paging of ten rows at first and thirteen after load more. setUp
 * starts and resets BackendServer and sets ContactUtils.SHOPID; tearDown drains the main looper
 * and clears the shop id.
 */
package com.norsalia.shop.fragments.kanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class KanjiaOrderMainFragmentTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // The app reads the shop id from this static field, so it is set before the fragment loads
        // and cleared in tearDown.
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    @Test
    public void completedTabPagesTenAtATimeUntilAllAreShown() {
        // with the seeded K3002: 13 completed 砍价 orders; a 拼团 order of the same shop is not listed
        for (int i = 10; i < 22; i++) {
            JSONObject order = new JSONObject();
            order.put("orderId", "K40" + i);
            order.put("shopId", "1001");
            order.put("orderType", "5");
            order.put("status", "5");
            order.put("orderCode", "K40" + i);
            order.put("addTime", "2024-06-01 10:" + i + ":00");
            BackendServer.store().insert("pkOrders", order);
        }
        KanjiaOrderMainFragment fragment = Robolectric.setupActivity(FragmentHost.class).add(new KanjiaOrderMainFragment());
        ViewPager pager = fragment.getView().findViewById(R.id.order_pager);
        ArrayList<View> tab = new ArrayList<>();
        // The label "已完成" is found by its text; its parent is the clickable tab.
        fragment.getView().findViewById(R.id.tab_ll).findViewsWithText(tab, "已完成", View.FIND_VIEWS_WITH_TEXT);
        ((View) tab.get(0).getParent()).performClick();
        assertEquals(1, pager.getCurrentItem());
        Fragment completed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // Waits until the page has a view and its first page of 10 rows has loaded.
        Loop.until(() -> completed.getView() != null
                && completed.getView().<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount() == 10);
        View page = completed.getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        // Newest first: K4021, added at 10:21, is row 0.
        assertEquals("订单编号：K4021", ((TextView) rv.getChildAt(0).findViewById(R.id.code_tv)).getText().toString());

        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_view);
        refresh.autoLoadmore();
        // Load more brings the remaining 3 rows: 10 + 3 = 13.
        Loop.until(() -> rv.getAdapter().getItemCount() == 13);
        assertFalse(refresh.autoLoadmore());
    }
}

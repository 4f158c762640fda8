/*
 * Robolectric tests for MytOrderMainFragment and its child order lists, one for each MytOrderType,
 * against seeded mytOrders for shop "1001" plus orders that orderToday dates today. rv finds a
 * child page by its "mytOrderType" argument; count returns -1 while the page has no view, so the
 * Loop.until conditions keep waiting. requests filters BackendServer's recorded requests by name
 * to check paging and date parameters. The date filter is driven by posting MytOrderClick and then
 * calling DateDialogs.confirm.
 */
package com.norsalia.shop.fragments.myt;

import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.norsalia.shop.Rows.row;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.DateDialogs;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.activitys.myt.MytOrderDetailAct;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.enumbeen.MytOrderType;
import com.norsalia.shop.beans.eventbeen.MytOrderClick;
import com.norsalia.shop.fragments.MytOrderMainFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import backend.BackendServer;
import backend.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MytOrderListFragmentTest {
    /**
     * Kept so a test can read the activity a row click starts.
     */
    private FragmentHost host;
    private MytOrderMainFragment main;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Seed: four older orders (M0001 in progress, M0002 cancelled, M0003 done, M0004 after-sale). */
    private static void orderToday(String no, String status) {
        // The row shows sourceNo as its order number, while the detail screen gets orderId ("O" +
        // no).
        JSONObject order = new JSONObject();
        order.put("orderId", "O" + no);
        order.put("shopId", "1001");
        order.put("sourceNo", no);
        order.put("status", status);
        // The minutes come from no without its first character, so "T21" is created at 10:21:00
        // and higher numbers are newer.
        order.put("createTime", LocalDate.now() + " 10:" + no.substring(1) + ":00");
        BackendServer.store().insert("mytOrders", order);
    }

    private void open() {
        host = Robolectric.setupActivity(FragmentHost.class);
        main = host.add(new MytOrderMainFragment());
    }

    private RecyclerView rv(MytOrderType type) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getSerializable("mytOrderType") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    private int count(MytOrderType type) {
        RecyclerView rv = rv(type);
        // -1 marks a page that has no view yet, so it can never equal a real count.
        return rv == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static List<RecordedRequest> requests(String name) {
        List<RecordedRequest> all = BackendServer.requests();
        all.removeIf(r -> !r.requestname.equals(name));
        return all;
    }

    @Test
    public void pagesNewestFirstStopsAtTheCountAndARowOpensItsDetail() {
        for (int i = 10; i < 22; i++) {
            orderToday("T" + i, "DONE");
        }
        open();
        // 12 orders from today plus 4 seeded make 16; the first page shows the 10 newest, T21 down
        // to T12.
        Loop.until(() -> count(MytOrderType.ALL) == 10);
        RecyclerView rv = rv(MytOrderType.ALL);
        assertEquals("订单编号：T21", text(row(rv, 0), R.id.tvOrderNo));

        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        refresh.autoLoadmore();
        // The second page adds the other 6, for 16 in all.
        Loop.until(() -> count(MytOrderType.ALL) == 16);
        List<RecordedRequest> pages = requests("queryShopOrderMytList");
        pages.removeIf(r -> !"0".equals(r.param.getString("orderStatus"))); // the 全部 list's own requests
        assertEquals("2", pages.get(pages.size() - 1).param.getString("page"));
        // Row 10 is T11; T10 is row 11 and the newest seeded order, MY240001, is row 12.
        assertEquals("订单编号：T11", text(row(rv, 10), R.id.tvOrderNo));
        View seeded = row(rv, 12);
        assertEquals("订单编号：MY240001", text(seeded, R.id.tvOrderNo));
        assertEquals("王先生", text(seeded, R.id.tvReceiveMan));
        assertEquals("进行中", text(seeded, R.id.tvStatus));
        assertEquals("滨湖区太湖大道8号楼201", text(seeded, R.id.tvReceiveAddress));
        // All 16 loaded: load-more is closed.
        assertFalse(refresh.autoLoadmore());

        seeded.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MytOrderDetailAct.class.getName(), started.getComponent().getClassName());
        // The detail screen gets the order's orderId (M0001), not the number shown on the row.
        assertEquals("M0001", started.getStringExtra("orderId"));
    }

    @Test
    public void aDateFilterWhileARefreshLoadsListsEachOrderOnce() {
        for (int i = 10; i < 22; i++) {
            orderToday("T" + i, "DONE");
        }
        open();
        Loop.until(() -> count(MytOrderType.ALL) == 10);
        // The refresh, the filter event and the dialog confirm all run inside one block
        // synchronized on the store, so all three start before any code locking the store can
        // continue.
        synchronized (BackendServer.store()) {
            ((SmartRefreshLayout) rv(MytOrderType.ALL).getParent()).autoRefresh();
            EventBus.getDefault().post(new MytOrderClick());
            DateDialogs.confirm();
        }
        Loop.until(() -> true);
        // The filter keeps today's 12 orders; showing only 10 rows with T21 on top means the
        // refresh and the filter did not both append a page.
        assertEquals(10, count(MytOrderType.ALL));
        assertEquals("订单编号：T21", text(row(rv(MytOrderType.ALL), 0), R.id.tvOrderNo));
    }

    @Test
    public void tabsFilterByStatusAndTheDateRangeReloadsEveryListAndTheBadge() {
        orderToday("T10", "PENDING");
        orderToday("T11", "DONE");
        open();
        // 2 today plus 4 seeded make 6 in all; 进行中 holds M0001 and T10 (PENDING), 已完成 holds M0003
        // and T11 (DONE), 已取消 holds M0002 and 售后 holds M0004.
        Loop.until(() -> count(MytOrderType.ALL) == 6 && count(MytOrderType.SHOUHOU) == 1
                && count(MytOrderType.JINGXINGZHONG) == 2 && count(MytOrderType.YIWANCHENG) == 2
                && count(MytOrderType.YIQUXIAO) == 1);
        // substring(5) drops the five-character prefix "订单编号：".
        assertEquals("MY240004", text(row(rv(MytOrderType.SHOUHOU), 0), R.id.tvOrderNo).substring(5));
        TextView badge = ((SlidingTabLayout) main.getView().findViewById(R.id.tab_layout)).getMsgView(1);
        // The badge on tab 1 shows 2, the same as the 进行中 count.
        assertEquals("2", badge.getText().toString());

        // The host's 日期筛选 posts MytOrderClick; today..today keeps only today's orders.
        EventBus.getDefault().post(new MytOrderClick());
        DateDialogs.confirm();
        // Only T10 and T11 are from today, so 售后 empties, 进行中 falls to 1 and the badge follows it
        // from 2 to 1.
        Loop.until(() -> count(MytOrderType.ALL) == 2 && count(MytOrderType.SHOUHOU) == 0
                && count(MytOrderType.JINGXINGZHONG) == 1 && "1".equals(badge.getText().toString()));
        List<RecordedRequest> lists = requests("queryShopOrderMytList");
        assertEquals(LocalDate.now().toString(), lists.get(lists.size() - 1).param.getString("startTime"));
    }
}

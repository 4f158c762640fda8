/*
 * Searches the shop's pick-up orders through SearchYxOrderAct by typing into search_et and checks
 * the rows, expansion of an order's goods, the request parameters and paging. search() waits on
 * the adapter count and on laid-out rows, since answers arrive asynchronously. The last test adds
 * orders to the store and types two keys at once to check that the later answer replaces the list
 * and that load-more asks for page 2.
 */
package com.norsalia.shop.activitys.activity;

import static com.norsalia.shop.Forms.text;
import static com.norsalia.shop.Requests.last;
import static com.norsalia.shop.Rows.scrolledTo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchYxOrderActTest {
    private SearchYxOrderAct activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // Set before building so the first search request carries shop 1001.
        ContactUtils.SHOPID = "1001";
        activity = Robolectric.buildActivity(SearchYxOrderAct.class).setup().get();
        rv = activity.findViewById(R.id.rv);
    }

    @After
    public void tearDown() {
        // Drains main-looper work left by the test while SHOPID is still set.
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    private void search(String key, int found) {
        ((EditText) activity.findViewById(R.id.search_et)).setText(key);
        // Both conditions are needed: the count alone can be right before any row is laid out, and
        // the asserts read row views.
        Loop.until(() -> rv.getAdapter().getItemCount() == found && rv.getChildCount() > 0);
    }

    @Test
    public void findsAnOrderByItsPickUpCodeAndExpandsItsGoods() {
        search("683201", 1);
        View row = scrolledTo(rv, 0);
        assertEquals("待自提", text(row, R.id.status_tv));
        assertEquals("YX2405010001", text(row, R.id.ddbh_tv));
        assertEquals("683201", text(row, R.id.ztm_tv));
        assertEquals("￥32.30", text(row, R.id.yjsr_tv));
        // The row shows one goods and announces the remaining one, so two goods in total.
        assertEquals("还有1种商品", text(row, R.id.more_tv));
        // Searches filter on orderStatus "0" and send the typed text as searchKey.
        assertEquals("0", last().param.getString("orderStatus"));
        assertEquals("683201", last().param.getString("searchKey"));

        row.findViewById(R.id.more_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is looked up again after the click because the adapter may rebind or replace the
        // view.
        row = scrolledTo(rv, 0);
        // Expanded, the goods list holds both goods and the toggle text switches to collapse.
        assertEquals(2, ((LinearLayout) row.findViewById(R.id.goods_ll)).getChildCount());
        assertEquals("收起", text(row, R.id.more_tv));
    }

    @Test
    public void showsCompletedOrdersAsCompletedAndOnlyTheShopsOwn() {
        // This key matches three of the shop's orders; the third one is completed.
        search("1390000001", 3);
        View row = scrolledTo(rv, 2);
        assertEquals("已完成", text(row, R.id.status_tv));
        assertEquals("YX2404300003", text(row, R.id.ddbh_tv));
    }

    @Test
    public void twoQuickKeysInFlightTogetherReplaceTheListAndLoadMoreAsksForPage2() {
        // 13 orders of the shop: more than a page of 10 for both "Y" and "YX".
        JSONObject order = BackendServer.store().find("yxOrders", "orderCode", "YX2405010001");
        for (int i = 0; i < 10; i++) {
            // Each copy is a deep copy via JSON round-trip with its own orderId and orderCode,
            // e.g. YX2501010000 to YX2501010009, so the store keeps ten separate rows.
            JSONObject copy = JSON.parseObject(order.toJSONString());
            copy.put("orderId", "yx-copy-" + i);
            copy.put("orderCode", "YX250101000" + i);
            BackendServer.store().insert("yxOrders", copy);
        }
        EditText searchEt = activity.findViewById(R.id.search_et);
        // Typing both keys inside a block synchronized on the store puts the "Y" and "YX" searches
        // in flight together.
        synchronized (BackendServer.store()) {
            searchEt.setText("Y");
            searchEt.append("X");
        }
        Loop.until(() -> rv.getAdapter().getItemCount() > 0);
        // Ten rows, not twenty: the second answer replaces the list instead of appending to it.
        assertEquals(10, rv.getAdapter().getItemCount());

        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_view)).autoLoadmore();
        Loop.until(() -> rv.getAdapter().getItemCount() > 10);
        // Page 2 adds the remaining three of the thirteen orders.
        assertEquals(13, rv.getAdapter().getItemCount());
        assertEquals("2", last().param.getString("page"));
    }
}

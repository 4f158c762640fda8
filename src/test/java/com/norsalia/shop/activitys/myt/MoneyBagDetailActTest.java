/*
 * Tests the wallet detail screen for shop 1001: its totals, a paged entry list with load-more, and
 * a date-range filter. setUp adds eight entries of 1.00 dated today to the four seeded ones, opens
 * the screen and waits for the first page of 10 rows and the balance. With 12 entries in all, page
 * 1 shows 10 and load-more brings 2 more.
 */
package com.norsalia.shop.activitys.myt;

import static com.norsalia.shop.Forms.text;
import static com.norsalia.shop.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.DateDialogs;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.base.ContactUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MoneyBagDetailActTest {
    private MoneyBagDetailAct activity;
    private RecyclerView rv;

    /** Seed wallet of shop 1001: +100.00, +50.00, −9.00, −12.50 on earlier days; balance 128.50. */
    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        // i runs from 10 to 17, giving eight distinct times from 08:10:00 to 08:17:00.
        for (int i = 10; i < 18; i++) {
            JSONObject entry = new JSONObject();
            entry.put("shopId", "1001");
            entry.put("addTime", LocalDate.now() + " 08:" + i + ":00");
            // Entries of transaction type "2" are shown as 商家充值 with a '+' sign.
            entry.put("transactionType", "2");
            entry.put("amount", "1.00");
            BackendServer.store().insert("mytWallet", entry);
        }
        // Opened from the dashboard's 钱包 更多 with no extras.
        activity = Robolectric.setupActivity(MoneyBagDetailAct.class);
        rv = activity.findViewById(R.id.rv);
        // The balance stays at the seed's 128.50 even with the eight added entries.
        Loop.until(() -> rv.getAdapter().getItemCount() == 10 && text(activity, R.id.tvBalance).equals("128.50"));
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTotalsAndLoadsMoreWithTheNextPage() {
        // Pay is 9.00 + 12.50 = 21.50, and recharge is 100.00 + 50.00 + 8 × 1.00 = 158.00.
        assertEquals("21.50", text(activity, R.id.tvBalancePay));
        assertEquals("158.00", text(activity, R.id.tvBalanceRecharge));
        assertEquals("商家充值", text(row(rv, 0), R.id.tvReason));
        assertEquals("+1.00", text(row(rv, 0), R.id.tvMoney));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadmore();
        // 12 = the 10 rows of page 1 + 2 from page 2, which is requested with page "2".
        Loop.until(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("2", Requests.last().param.getString("page"));
        View deduction = row(rv, 8);
        assertEquals("订单扣除", text(deduction, R.id.tvReason));
        assertEquals("-12.50", text(deduction, R.id.tvMoney));
        assertEquals("订单编号:MY240001", text(deduction, R.id.tvOrderNo));
        assertEquals("后台充值", text(row(rv, 11), R.id.tvReason));
    }

    @Test
    public void dateRangeReloadsTotalsAndList() {
        activity.findViewById(R.id.tvCal).performClick();
        // With the dialog's preselected range, only the eight entries added today are left. That
        // gives 0.00 paid and 8.00 recharged, while the balance is unchanged.
        DateDialogs.confirm();
        Loop.until(() -> rv.getAdapter().getItemCount() == 8 && text(activity, R.id.tvBalancePay).equals("0.00"));
        assertEquals("8.00", text(activity, R.id.tvBalanceRecharge));
        assertEquals("128.50", text(activity, R.id.tvBalance));
    }
}

/*
 * Robolectric test that follows a settlement bill from the bill list to its order detail. Shop
 * 1001 is logged in through Session before the test. The test opens the screen, reads the first
 * year group and its first bill, taps that bill, and then rebuilds the same activity from the
 * intent the tap started. It checks that the detail rows carry the bill's order. After the test
 * the main looper is drained before Session.logout, so main-thread work still queued runs first.
 */
package com.norsalia.shop.activitys.group;

import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Rows;
import com.norsalia.shop.Session;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class YouSettleManageActTest {

    @Before
    public void setUp() {
        Session.login("1001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Session.logout();
    }

    /**
     * Both the list and the detail screen are read through this helper, which waits for an adapter
     * to be attached before returning the RecyclerView.
     */
    private static RecyclerView loaded(YouSettleManageAct activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        Loop.until(() -> rv.getAdapter() != null);
        return rv;
    }

    @Test
    public void aTappedBillShowsItsOrders() {
        YouSettleManageAct bills = Robolectric.buildActivity(YouSettleManageAct.class).setup().get();
        View year = Rows.row(loaded(bills), 0);
        assertEquals("2024年", text(year, R.id.year_tv));
        // A year row holds its bills as child views of settle_ll rather than as a nested list, so
        // the first bill is child 0.
        View bill = ((ViewGroup) year.findViewById(R.id.settle_ll)).getChildAt(0);
        assertEquals("共1单", text(bill, R.id.order_num));
        bill.performClick();
        // Idling runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(bills).getNextStartedActivity();
        assertEquals("B601", started.getStringExtra("billId"));
        // The detail view is the same activity class, built from the intent carrying billId, and
        // its title becomes 账单明细.
        YouSettleManageAct detail = Robolectric.buildActivity(YouSettleManageAct.class, started).setup().get();
        RecyclerView orders = loaded(detail);
        assertEquals("账单明细", text(detail, R.id.title_tv));
        assertEquals(Collections.singletonList("YX2404300003"), Rows.texts(orders, R.id.order_code));
        View order = Rows.row(orders, 0);
        assertEquals("五常大米", text(order, R.id.goods_name));
        assertEquals("24.00", text(order, R.id.pay_price_tv));
        assertEquals("1.20", text(order, R.id.yong_tv));
    }
}

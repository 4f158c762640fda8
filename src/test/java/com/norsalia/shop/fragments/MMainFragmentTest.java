/*
 * Drives MMainFragment inside a FragmentHost against the in-process BackendServer and checks the
 * dashboard it shows for shop 1001. Each test resets the store, seeds orders or edits seeded rows,
 * opens the fragment, waits for the asynchronous loads to land, and then reads the views by id.
 * The static ContactUtils.SHOPID is set before each test and blanked after it, so no test inherits
 * another's shop.
 */
package com.norsalia.shop.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MMainFragmentTest {
    private FragmentHost host;
    private MMainFragment fragment;

    @Before
    public void setUp() {
        // Starting and then resetting gives each test the seeded store, so edits made by one test
        // do not carry into the next.
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
    }

    private void open() {
        host = Robolectric.setupActivity(FragmentHost.class);
        fragment = host.add(new MMainFragment());
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Seeds one order for shop 1001, with its amounts stored as strings.
     */
    private static void order(String id, String status, String total, String freight, String tips) {
        JSONObject order = new JSONObject();
        order.put("orderId", id);
        order.put("shopId", "1001");
        order.put("status", status);
        // Giving the order today's date is what puts it into the today counters and sums.
        order.put("createTime", LocalDate.now() + " 10:00:00");
        order.put("totalAmount", total);
        order.put("freightAmount", freight);
        order.put("tipsAmount", tips);
        BackendServer.store().insert("mytOrders", order);
    }

    @Test
    public void showsTheShopsDashboardAndMarksMytAsLastUsed() {
        // Setting lastLoginType to "1" first means a later "7" can only come from the fragment's
        // own write.
        BackendServer.store().find("accounts", "shopId", "1001").put("lastLoginType", "1");
        order("T1", "DONE", "15.00", "12.00", "3.00");
        order("T2", "PICKUP", "10.50", "10.50", "0");
        open();
        // The shop name and the account write both arrive asynchronously, so the wait covers both
        // before any assertion runs.
        Loop.until(() -> text(R.id.shopName).length() > 0
                && "7".equals(BackendServer.store().find("accounts", "shopId", "1001").getString("lastLoginType")));

        assertEquals("测试小店", text(R.id.shopName));
        assertEquals("13800000001", text(R.id.tel));
        assertEquals("已绑定麦芽田", text(R.id.tvBindStatus));
        // Today: two orders, one done; in progress and abnormal count every day (seed: one each).
        assertEquals("2", text(R.id.tvOrderToday));
        assertEquals("1", text(R.id.tvOrderComplete));
        assertEquals("2", text(R.id.tvOrderDoing));
        assertEquals("1", text(R.id.tvOrderError));
        assertEquals("128.50", text(R.id.tvMoney));
        // The totals of T1 and T2 are 15.00 + 10.50 = 25.50, the freight is 12.00 + 10.50 = 22.50,
        // and the tips are 3.00 + 0 = 3.00.
        assertEquals("25.50", text(R.id.tvTodayUse));
        assertEquals("22.50", text(R.id.tvTodayFreight));
        assertEquals("3.00", text(R.id.tvTodayXfxh));
    }

    @Test
    public void unboundShopShowsTheGreyLabelAndChargeOnlyExplains() {
        BackendServer.store().find("mytShops", "shopId", "1001").put("bindingStatus", "0");
        open();
        Loop.until(() -> text(R.id.tvBindStatus).length() > 0);
        TextView bind = fragment.getView().findViewById(R.id.tvBindStatus);
        assertEquals("未绑定麦芽田", bind.getText().toString());
        // The label's background must be a ColorDrawable for this cast, and its colour must equal
        // the grey resource.
        assertEquals(ContextCompat.getColor(host, R.color.color_c6c6c6), ((ColorDrawable) bind.getBackground()).getColor());

        fragment.getView().findViewById(R.id.tvCharge).performClick();
        // Idling the main looper lets the click's dialog be shown before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请登录商家电脑端充值，或联系客服充值",
                ((TextView) dialog.findViewById(R.id.dialog_contentg_tv)).getText().toString());
        // The cancel button is hidden, which leaves a notice with a single button.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_tv).getVisibility());
    }
}

/*
 * Robolectric tests of the 砍价 main fragment's tabs, and of the 砍价 and 拼团 workbenches, against
 * BackendServer's data for shop 1001. setUp starts and resets the server, sets ContactUtils.SHOPID
 * and registers a TitleBar on the default EventBus to collect the title events that pages post.
 * tearDown unregisters it, drains the main looper and clears the shop id. Rows a test needs beyond
 * the seed are inserted into the store before the fragment is added, so the fragment's first load
 * sees them.
 */
package com.norsalia.shop.fragments;

import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jpeng.jptabbar.JPTabBar;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.TitleBar;
import com.norsalia.shop.activitys.home.KGoodsManageAct;
import com.norsalia.shop.activitys.home.MyAccountAct;
import com.norsalia.shop.activitys.home.PBusinessAnalysisAct;
import com.norsalia.shop.activitys.home.PFeedBackAct;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.fragments.kanjia.KanjiaOrderMainFragment;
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

@RunWith(RobolectricTestRunner.class)
public class KanJiaMainFragmentTest {
    private final TitleBar titleBar = new TitleBar();
    private FragmentHost host;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        // Registered before any fragment exists, so no title event is missed.
        EventBus.getDefault().register(titleBar);
        host = Robolectric.setupActivity(FragmentHost.class);
    }

    @After
    public void tearDown() {
        // Unregistered so the default bus stops delivering to this test's TitleBar.
        EventBus.getDefault().unregister(titleBar);
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    @Test
    public void tabsSwitchTheirPagesAndTellTheTitleBar() {
        KanJiaMainFragment fragment = host.add(new KanJiaMainFragment());
        JPTabBar tabbar = fragment.getView().findViewById(R.id.tabbar);
        host.hideAndShow(fragment);
        tabbar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab leaves a visible KanjiaOrderMainFragment in orderFragment.
        assertTrue(fragment.orderFragment instanceof KanjiaOrderMainFragment && fragment.orderFragment.isVisible());
        tabbar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three pairs of title and code, in the order the pages were shown.
        assertEquals(List.of("砍价业务", 9, "砍价订单", 10, "我的", 11), titleBar.events);
        // Showing the 砍价 pages records "5" as the account's lastLoginType on the server.
        Loop.until(() -> "5".equals(BackendServer.store().find("accounts", "shopId", "1001").getString("lastLoginType")));
    }

    @Test
    public void workbenchShowsTodayOfTheBusinessAndOpensItsScreens() {
        JSONObject joined = new JSONObject();
        joined.put("shopId", "1001");
        joined.put("type", "5");
        BackendServer.store().insert("shopBusinesses", joined);
        // Clones seeded order K3002, so the seeded row stays unchanged and the copy gets its own
        // id.
        JSONObject order = (JSONObject) BackendServer.store().find("pkOrders", "orderId", "K3002").clone();
        order.put("orderId", "K9");
        // Today's date makes the copy count in the workbench's figures for today.
        order.put("addTime", LocalDate.now() + " 09:30:00");
        order.put("goodsAmount", "12.00");
        order.put("dispatchAmount", "3.00");
        BackendServer.store().insert("pkOrders", order);
        KanMainFragment workbench = host.add(new KanMainFragment());
        View root = workbench.getView();
        // Waits for the one paid order, after which the other figures have loaded too.
        Loop.until(() -> text(root, R.id.pay_num).equals("1"));
        assertEquals("12.50", text(root, R.id.pay_money));
        assertEquals("12.00", text(root, R.id.good_price));
        assertEquals("3.00", text(root, R.id.dispatch_pay));
        assertEquals("砍价活动每周一更新", text(root, R.id.notice_tv));
        assertEquals(View.GONE, root.findViewById(R.id.business_status_ll).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.feed_dot).getVisibility());

        // These two arrays are parallel: the entry at index i should start the screen at index i.
        int[] entries = {R.id.feed_back, R.id.good_manage, R.id.business_analysis, R.id.settle_manage};
        Class<?>[] screens = {PFeedBackAct.class, KGoodsManageAct.class, PBusinessAnalysisAct.class, MyAccountAct.class};
        for (int i = 0; i < entries.length; i++) {
            root.findViewById(entries[i]).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the first two entries, feedback and goods, pass type 5.
            if (i < 2) {
                assertEquals(5, started.getIntExtra("type", 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pinWorkbenchShowsItsOwnBusinessAndWhenItIsNotOpen() {
        // No 拼团 row is inserted, so this workbench shows the line as not open.
        View root = host.add(new PinMainFragment()).getView();
        Loop.until(() -> text(root, R.id.notice_tv).equals("拼团商品请在成团后48小时内发货"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.business_status_ll).getVisibility());
        assertEquals("业务未开通", text(root, R.id.textView13));
        assertEquals("累计销量：1", text(root, R.id.sale_num_tv));
        root.findViewById(R.id.feed_back).performClick();
        // The 拼团 feedback entry passes type 4.
        assertEquals(4, shadowOf(host).getNextStartedActivity().getIntExtra("type", 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Covers MytMainFragment, a workbench whose child fragments are switched by a JPTabBar: the title
 * each tab posts, which child is hidden, the order tab's badge, and the ReviewHistoryOrderEvent
 * that jumps to the orders tab. A TitleBar registered on the default EventBus records title events
 * in order, so the assertions compare whole sequences. tearDown unregisters it and idles the main
 * looper, so posts left pending by a test are run before the next test.
 */
package com.norsalia.shop.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jpeng.jptabbar.JPTabBar;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.TitleBar;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.events.ReviewHistoryOrderEvent;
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
public class MytMainFragmentTest {
    private FragmentHost host;
    private MytMainFragment main;
    private JPTabBar tabbar;
    /**
     * The same instance lives for the whole test, so titleBar.events collects every title event
     * posted since setUp.
     */
    private final TitleBar titleBar = new TitleBar();

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        EventBus.getDefault().register(titleBar);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(titleBar);
        ContactUtils.SHOPID = "";
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        host = Robolectric.setupActivity(FragmentHost.class);
        main = host.add(new MytMainFragment());
        tabbar = main.getView().findViewById(R.id.tabbar);
    }

    @Test
    public void tabsShowTheirPagesAndTitlesAndShowingMarksMytAsLastUsed() {
        open();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the first tab's title, which is recorded as a title followed by a
        // number.
        assertEquals(List.of("圣骑配送业务", 16), titleBar.events);

        tabbar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("圣骑配送业务", 16, "配送订单", 15), titleBar.events);
        List<Fragment> children = main.getChildFragmentManager().getFragments();
        // The child fragments are read by position: 0 is the home page, 1 the orders page and 2
        // the third tab, and only the selected child is not hidden.
        assertTrue(children.get(0) instanceof MMainFragment && children.get(0).isHidden());
        assertTrue(children.get(1) instanceof MytOrderMainFragment);
        assertFalse(children.get(1).isHidden());
        assertTrue(children.get(2).isHidden());

        // The workbench marks 名优特卖 when created; shown again by the drawer, the host marks it too.
        JSONObject account = BackendServer.store().find("accounts", "shopId", "1001");
        // Waits for the write the fragment makes on creation, then lowers the value so the
        // hideAndShow below has to write it again.
        Loop.until(() -> "7".equals(account.getString("lastLoginType")));
        account.put("lastLoginType", "1");
        host.hideAndShow(main);
        Loop.until(() -> !"1".equals(account.getString("lastLoginType")));
        assertEquals("7", account.getString("lastLoginType"));
    }

    @Test
    public void ordersTabBadgeCountsWaitingOrdersAndHistoryEventOpensOrders() {
        JSONObject order = new JSONObject();
        order.put("orderId", "K9001");
        order.put("shopId", "1001");
        // A pkOrders row with orderType 5 and status 2 is the single waiting order that the badge
        // counts.
        order.put("orderType", "5");
        order.put("status", "2");
        BackendServer.store().insert("pkOrders", order);
        open();
        // The badge is the second child of the orders tab's view group.
        TextView badge = (TextView) ((ViewGroup) tabbar.getChildAt(1)).getChildAt(1);
        Loop.until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        EventBus.getDefault().post(new ReviewHistoryOrderEvent());
        // These checks run right after the post with no idling, so the event switches the tab and
        // posts the title on the posting thread.
        assertEquals(1, tabbar.getSelectPosition());
        assertEquals(List.of("圣骑配送业务", 16, "配送订单", 15), titleBar.events);
    }

    @Test
    public void theViewRebuiltTakesTheHistoryEventOnce() {
        open();
        Loop.until(() -> true);
        host.getSupportFragmentManager().beginTransaction().detach(main).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(main).commitNow();
        Loop.until(() -> true);
        // Detaching and attaching rebuild the view, so the tab bar has to be looked up again to
        // read the new selection.
        tabbar = main.getView().findViewById(R.id.tabbar);
        EventBus.getDefault().post(new ReviewHistoryOrderEvent());
        assertEquals(1, tabbar.getSelectPosition());
    }
}

/*
 * Robolectric tests for the 优选 workbench fragment (YouXuanMainFragment), run in a FragmentHost
 * activity while shop "1001" is logged in. Each test calls open(status) first: it stores a
 * shopBusinesses row for the shop with that status, starts the host, shows the fragment and waits
 * until the shop name has loaded. The tests then read views through view/text, drive clicks,
 * refreshes and EventBus posts, and check both the screen and rows in BackendServer's store.
 * tearDown drains the main looper before it unregisters the fragment and logs out.
 */
package com.norsalia.shop.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.activity.YouxuanAppriseAct;
import com.norsalia.shop.activitys.group.InputCodeAt;
import com.norsalia.shop.activitys.group.ScanActivity;
import com.norsalia.shop.activitys.group.YouSettleManageAct;
import com.norsalia.shop.events.ReviewHistoryOrderEvent;
import com.jpeng.jptabbar.JPTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class YouXuanMainFragmentTest {
    /**
     * Activity created by open; click reads the activities it starts.
     */
    private FragmentHost host;
    /**
     * The fragment under test, also set by open; tearDown unregisters it from EventBus.
     */
    private YouXuanMainFragment main;

    @Before
    public void setUp() {
        // The session shop id matches the shopId that open writes into the business row.
        Session.login("1001");
    }

    @After
    public void tearDown() {
        // Runs queued main-thread work while the session is still logged in and the fragment still
        // registered, so nothing runs after logout.
        shadowOf(Looper.getMainLooper()).idle();
        // The host unregisters from EventBus only when its view goes; later tests post its events.
        EventBus.getDefault().unregister(main);
        Session.logout();
    }

    /** The shop in 优选 with that status; the drawer shows the 优选 host. */
    private void open(String status) {
        // The business row has type "6" and the given status; status "1" gives the "正常营业！" text
        // and "3" gives the under-review text, as the tests below check.
        JSONObject row = new JSONObject();
        row.put("shopId", "1001");
        row.put("type", "6");
        row.put("status", status);
        BackendServer.store().insert("shopBusinesses", row);
        host = Robolectric.setupActivity(FragmentHost.class);
        main = host.add(new YouXuanMainFragment());
        host.hideAndShow(main);
        // Waiting for the shop name means the first load has finished, so the figures read
        // afterwards come from that load.
        Loop.until(() -> text(R.id.shopName).equals("测试小店"));
    }

    private View view(int id) {
        return main.getView().findViewById(id);
    }

    private String text(int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void workbenchShowsTodaysFiguresAndWaitingOpensTheWaitingOrders() {
        // Builds today's order from Y0001's fields under a new id, with addTime set to now so it
        // counts toward today's figures.
        JSONObject today = (JSONObject) BackendServer.store().find("yxOrders", "orderId", "Y0001").clone();
        today.put("orderId", "Y0009");
        today.put("pickUpCode", "683209");
        today.put("addTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        BackendServer.store().insert("yxOrders", today);
        open("1");
        // One order today (Y0009), nothing settled yet, so the total is "0.00"; three orders are
        // waiting for pickup.
        assertEquals("1", text(R.id.day_sale));
        assertEquals("0.00", text(R.id.day_total_money));
        assertEquals("3", text(R.id.wait_pick_num));
        assertEquals("正常营业！", text(R.id.tv_status));
        assertEquals(View.GONE, view(R.id.lin_tishi).getVisibility());
        // Opening the workbench records the business type "6" as the account's lastLoginType.
        assertEquals("6", BackendServer.store().find("accounts", "shopId", "1001").getString("lastLoginType"));

        // Picked up today: settled today, one fewer waiting, after a pull to refresh.
        JSONObject param = new JSONObject();
        param.put("orderId", "Y0009");
        // The write-off goes straight to the backend, so the screen changes only after the pull to
        // refresh below.
        BackendServer.dispatch("yxOrder", "writeOffYxOrder", param);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) view(R.id.refreshLayout)).autoRefresh();
        // The waiting count drops from 3 to 2, and Y0009's amount now counts in today's total.
        Loop.until(() -> text(R.id.wait_pick_num).equals("2"));
        assertEquals("32.30", text(R.id.day_total_money));

        view(R.id.wait_pick_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        YouXuanOrderMainFragment orders = null;
        // Keeps the last YouXuanOrderMainFragment child found; if none was added, orders stays
        // null and the next assert throws.
        for (android.support.v4.app.Fragment child : main.getChildFragmentManager().getFragments()) {
            if (child instanceof YouXuanOrderMainFragment) {
                orders = (YouXuanOrderMainFragment) child;
            }
        }
        assertTrue(orders.isVisible());
        // The workbench content at child index 0 is hidden while the order list shows.
        assertFalse(main.getChildFragmentManager().getFragments().get(0).isVisible());
        // Item 1 is the waiting tab, the same index YouXuanOrderMainFragment.setCurrent selects in
        // its own test.
        assertEquals(1, ((ViewPager) orders.getView().findViewById(R.id.order_pager)).getCurrentItem());
    }

    @Test
    public void theViewRebuiltWhileTheWorkbenchLoadsWorksAsBefore() {
        open("1");
        // The refresh is started and the view detached inside one block synchronized on the store,
        // so both happen before any code locking the store can continue.
        synchronized (BackendServer.store()) {
            ((SmartRefreshLayout) view(R.id.refreshLayout)).autoRefresh();
            host.getSupportFragmentManager().beginTransaction().detach(main).commitNow();
        }
        Loop.until(() -> true);
        // Reattaching builds a new view; waiting for the shop name again shows that the new view
        // loaded.
        host.getSupportFragmentManager().beginTransaction().attach(main).commitNow();
        Loop.until(() -> text(R.id.shopName).equals("测试小店"));
        EventBus.getDefault().post(new ReviewHistoryOrderEvent());
        // Tab 1 is selected after the event, so the rebuilt fragment still receives
        // ReviewHistoryOrderEvent.
        assertEquals(1, main.getView().<JPTabBar>findViewById(R.id.tabbar).getSelectPosition());
    }

    @Test
    public void aShopUnderReviewIsToldItCannotTrade() {
        open("3");
        assertEquals("优选业务正在审核中，暂时不能营业！", text(R.id.tv_status));
        assertEquals(View.VISIBLE, view(R.id.lin_tishi).getVisibility());
    }

    /**
     * Clicks, drains the main looper so posted work runs, then returns the next activity the host
     * started, or null if it started none.
     */
    private Intent click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() {
        open("1");
        Intent input = click(R.id.input_code_ll);
        assertEquals(InputCodeAt.class.getName(), input.getComponent().getClassName());
        // The code-entry screen gets flag 2 here; the scan screen below gets flag 1.
        assertEquals(2, input.getIntExtra("flag", 0));
        assertEquals(YouSettleManageAct.class.getName(), click(R.id.sattle_manage_tv).getComponent().getClassName());
        assertEquals(YouxuanAppriseAct.class.getName(), click(R.id.user_apprise_tv).getComponent().getClassName());

        // CAMERA is granted before the scan entry is clicked, so the test checks the scan screen
        // only with the permission held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = click(R.id.scan_code_ll);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("flag", 0));

        // The help icon opens a dialog rather than a screen, so the latest dialog is checked
        // instead of a started intent.
        view(R.id.ask_ic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Runs two TabHostFragment subclasses, WaimaiMainFragment and GroupMainFragment, inside a
 * FragmentHost and drives their three tabs against the reset backend. The test subscribes itself
 * to the default EventBus and keeps the latest ChangeTitleEvent text and ShowRightIvEvent, so each
 * tab switch is checked through the title and page index it posts. Helpers click tab-bar children,
 * fetch child pages by position and read each page's rv list. Orders are seeded or edited directly
 * in BackendServer's store, and store rows are polled to confirm that each action reached the
 * backend. tearDown idles before it unregisters, so pending posts still find the subscriber.
 */
package com.norsalia.shop.fragments;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Rows;
import com.norsalia.shop.activitys.activity.AddressManagerAct;
import com.norsalia.shop.activitys.activity.WActivityManageAct;
import com.norsalia.shop.activitys.home.WGoodsManageAct;
import com.norsalia.shop.activitys.home.WShopSettingAct;
import com.norsalia.shop.activitys.home.WUserAppriseAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.events.ChangeTitleEvent;
import com.norsalia.shop.events.ShowRightIvEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** WaimaiMainFragment and GroupMainFragment, each shown in a host as MainDrawerLayout shows it. */
@RunWith(RobolectricTestRunner.class)
public class TabHostFragmentTest {
    private FragmentHost host;
    private TabHostFragment main;
    private String title;
    private ShowRightIvEvent rightIv;

    /**
     * Taking Object makes this method receive every event posted on the default bus. Only the last
     * title and the last ShowRightIvEvent are kept, so checks see the latest state and not a
     * history.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof ChangeTitleEvent) {
            title = ((ChangeTitleEvent) event).getTitleStr();
        } else if (event instanceof ShowRightIvEvent) {
            rightIv = (ShowRightIvEvent) event;
        }
    }

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        EventBus.getDefault().register(this);
        host = Robolectric.setupActivity(FragmentHost.class);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        ContactUtils.SHOPID = "";
    }

    private void show(TabHostFragment fragment) {
        main = host.add(fragment);
        // Idling delivers the events posted while the fragment is added, so title and rightIv are
        // already set when show returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(int index) {
        ((ViewGroup) main.getView().findViewById(R.id.tabbar)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * In these tests, index 0 is the home page and index 1 is the order list.
     */
    private BaseFragment page(int index) {
        return (BaseFragment) main.getChildFragmentManager().getFragments().get(index);
    }

    private RecyclerView list(int page) {
        return page(page).getView().findViewById(R.id.rv);
    }

    private static JSONObject row(String table, String id) {
        return BackendServer.store().find(table, "orderId", id);
    }

    /**
     * priceField differs by table: totalPrice for waimaiOrders and price for groupOrders. The
     * addTime of today at 08:00 puts the order into today's figures.
     */
    private static void addTodayOrder(String table, String id, String status, String priceField, String price) {
        JSONObject order = new JSONObject();
        order.put("orderId", id);
        order.put("shopId", "1001");
        order.put("orderCode", "C" + id);
        order.put("status", status);
        order.put("addTime", LocalDate.now() + " 08:00:00");
        order.put(priceField, price);
        BackendServer.store().insert(table, order);
    }

    @Test
    public void waimaiTabsShowTheirPagesAndTellTheTitleBar() {
        addTodayOrder("waimaiOrders", "t1", "4", "totalPrice", "30.50");
        addTodayOrder("waimaiOrders", "t2", "5", "totalPrice", "99.00");
        show(new WaimaiMainFragment());
        assertEquals("外卖业务", title);
        assertEquals(0, rightIv.getCurrentPageIndex());
        View home = page(0).getView();
        Loop.until(() -> text(home, R.id.shop_name_tv).equals("测试小店"));
        // Only t1 counts because t2 has status 5, so today's orders are 1 and the amount is 30.50,
        // not 30.50 + 99.00 = 129.50.
        assertEquals("1", text(home, R.id.today_order_tv));
        assertEquals("30.50", text(home, R.id.today_amount_tv));

        int[] entries = {R.id.shop_setting_tv, R.id.goods_manage_tv, R.id.user_apprise_tv, R.id.address_tv, R.id.activity_tv};
        Class<?>[] screens = {WShopSettingAct.class, WGoodsManageAct.class, WUserAppriseAct.class, AddressManagerAct.class,
                WActivityManageAct.class};
        // Each entry must start the screen at the same index in screens, so the two arrays have to
        // stay aligned.
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        tab(1);
        assertEquals("外卖订单", title);
        assertTrue(page(1).isVisible());
        Loop.until(() -> rightIv.getCurrentPageIndex() == 1 && rightIv.getCount() == 2);
        // The two orders added here come first (t1 and then t2), followed by the five seeded ones.
        assertEquals(Arrays.asList("已完成", "已取消", "待接单", "待接单", "待配送", "配送中", "已完成"),
                Rows.texts(list(1), R.id.status_tv));

        tab(2);
        assertEquals("我的", title);
        assertEquals(2, rightIv.getCurrentPageIndex());

        // Re-showing through the host writes lastLoginType "1" and keeps the title of the mine
        // tab.
        host.hideAndShow(main);
        Loop.until(() -> "1".equals(BackendServer.store().find("accounts", "shopId", "1001").getString("lastLoginType")));
        assertEquals("我的", title);
    }

    @Test
    public void waimaiOrderActionsFollowTheOrdersStatus() {
        show(new WaimaiMainFragment());
        tab(1);
        RecyclerView orders = list(1);
        // Only the five seeded orders exist here. Each row's action label follows its status, and
        // the finished order has none.
        Loop.until(() -> orders.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("接单", "接单", "配送", "送达", ""), Rows.texts(orders, R.id.action_tv));
        assertEquals(View.VISIBLE, Rows.of(orders).get(1).findViewById(R.id.reserve_tv).getVisibility());

        // Three clicks on the first row walk w1 through statuses 2, 3 and 4. Each step is waited
        // for in the store and then in the relabelled row.
        click(Rows.of(orders).get(0).findViewById(R.id.action_tv));
        Loop.until(() -> "2".equals(row("waimaiOrders", "w1").getString("status")));
        Loop.until(() -> Rows.texts(orders, R.id.action_tv).get(0).equals("配送"));
        click(Rows.of(orders).get(0).findViewById(R.id.action_tv));
        Loop.until(() -> "3".equals(row("waimaiOrders", "w1").getString("status")));
        Loop.until(() -> Rows.texts(orders, R.id.action_tv).get(0).equals("送达"));
        click(Rows.of(orders).get(0).findViewById(R.id.action_tv));
        Loop.until(() -> "4".equals(row("waimaiOrders", "w1").getString("status")));

        // 拒单 asks first; the reservation it cancels no longer counts.
        click(Rows.of(orders).get(1).findViewById(R.id.refuse_tv));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.sure_tv));
        Loop.until(() -> "5".equals(row("waimaiOrders", "w2").getString("status")));
        Loop.until(() -> rightIv.getCount() == 1);

        // An order changed elsewhere is refused with the server's reason.
        row("waimaiOrders", "w3").put("status", "3");
        click(Rows.of(orders).get(2).findViewById(R.id.action_tv));
        Loop.until(() -> "订单状态已变化，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        // The store keeps the edited status 3, so the refused action did not overwrite it.
        assertEquals("3", row("waimaiOrders", "w3").getString("status"));
    }

    @Test
    public void orderListLoadsTheNextPageOnLoadMore() {
        for (int i = 0; i < 8; i++) {
            addTodayOrder("waimaiOrders", "p" + i, "4", "totalPrice", "1.00");
        }
        show(new WaimaiMainFragment());
        tab(1);
        RecyclerView orders = list(1);
        // Eight added orders plus five seeded ones make 13. The first page shows 10, and loading
        // more brings in the remaining 3.
        Loop.until(() -> orders.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) page(1).getView().findViewById(R.id.refresh_view)).autoLoadmore();
        Loop.until(() -> orders.getAdapter().getItemCount() == 13);
        List<String> codes = Rows.texts(orders, R.id.code_tv);
        // Index 12 is the last row, which is a seeded order.
        assertEquals("订单编号：W20240501001", codes.get(12));
    }

    @Test
    public void groupTabsShowTheirPagesAndTheVoucherCheckUsesUpTheCode() {
        addTodayOrder("groupOrders", "t1", "1", "price", "20.00");
        show(new GroupMainFragment());
        assertEquals("团购业务", title);
        // Group pages report the indices 3, 4 and 5, where the waimai pages report 0, 1 and 2.
        assertEquals(3, rightIv.getCurrentPageIndex());
        View home = page(0).getView();
        Loop.until(() -> text(home, R.id.today_order_tv).equals("1"));
        assertEquals("20.00", text(home, R.id.today_amount_tv));

        EditText code = home.findViewById(R.id.code_et);
        // A valid code marks g1 as used (status 2) and clears the field. The same code is then
        // refused, and an unknown code leaves g4 at status 1.
        code.setText("12345678");
        click(home.findViewById(R.id.check_tv));
        Loop.until(() -> "验证成功：双人套餐".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", row("groupOrders", "g1").getString("status"));
        assertEquals("", code.getText().toString());

        code.setText("12345678");
        click(home.findViewById(R.id.check_tv));
        Loop.until(() -> "该券码已使用".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("44445555");
        click(home.findViewById(R.id.check_tv));
        Loop.until(() -> "券码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", row("groupOrders", "g4").getString("status"));

        tab(1);
        assertEquals("团购订单", title);
        assertEquals(4, rightIv.getCurrentPageIndex());
        RecyclerView orders = list(1);
        Loop.until(() -> orders.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("未使用", "已使用", "已使用", "已退款"), Rows.texts(orders, R.id.status_tv));
        tab(2);
        assertEquals(5, rightIv.getCurrentPageIndex());
    }
}

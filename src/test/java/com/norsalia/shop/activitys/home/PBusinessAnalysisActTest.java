/*
 * Checks the P business analysis screen, whose figures depend on the chosen date range and
 * business. setUp stores completed orders and visitor counts relative to today, opens the screen
 * and waits for the opening figures. Tests then click range, business and picker controls and
 * compare the shown texts with those seeds. They read the last statistics request to see which
 * dateType, type and range were sent. Some tests also follow the visitor row and the order review
 * into other screens.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PBusinessAnalysisActTest {
    private ActivityController<PBusinessAnalysisAct> controller;
    private PBusinessAnalysisAct activity;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        // completed orders: today (拼团 30.00), yesterday (拼团 20.00 by 甲), 5 days ago (砍价 10.00 by 乙)
        order("T1", "4", 0, "30.00", "丙");
        order("T2", "4", 1, "20.00", "甲");
        order("T3", "5", 5, "10.00", "乙");
        // Visitor counts: 8 for 拼团 yesterday and 2 for 砍价 five days ago.
        visit("4", 1, 8);
        visit("5", 5, 2);
        controller = Robolectric.buildActivity(PBusinessAnalysisAct.class).setup();
        activity = controller.get();
        // 30.00 is today's T1. The single order and the 8 visitors are yesterday's, matching the
        // opening range read in the tests.
        Loop.until(() -> text(R.id.turnover_tv).equals("30.00") && text(R.id.final_order_num).equals("1")
                && text(R.id.vistor_num).equals("访客数：8人"));
    }

    @After
    public void tearDown() {
        // Runs whatever the main looper still holds before the static shop id is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    private static void order(String id, String type, int daysAgo, String amount, String buyer) {
        JSONObject order = new JSONObject();
        order.put("orderId", id);
        order.put("shopId", "1001");
        order.put("orderType", type);
        order.put("status", "5");
        order.put("orderCode", id);
        order.put("goodsNum", "1");
        order.put("payAmount", amount);
        order.put("income", amount);
        order.put("userName", buyer);
        // addTime is built from today's date, so the seeds always fall inside the ranges the
        // screen offers whenever the test runs.
        order.put("addTime", LocalDate.now().minusDays(daysAgo) + " 10:00:00");
        BackendServer.store().insert("pkOrders", order);
    }

    private static void visit(String type, int daysAgo, int visitors) {
        JSONObject visit = new JSONObject();
        visit.put("shopId", "1001");
        visit.put("orderType", type);
        visit.put("date", LocalDate.now().minusDays(daysAgo).toString());
        visit.put("visitorNum", visitors);
        BackendServer.store().insert("pkVisits", visit);
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void rangesAndBusinessesChangeTheFigures() {
        // The opening range matches yesterday. T2 gives 20.00, and 1 paying order out of 8
        // visitors gives 12.50%.
        assertEquals("20.00", text(R.id.amount_price));
        assertEquals("100.00%", text(R.id.compare_amount_price));
        assertEquals("访客数：8人", text(R.id.vistor_num));
        assertEquals("支付转化率：12.50%", text(R.id.pay_exchange_rate_tv));

        activity.findViewById(R.id.week_tv).performClick();
        // The week covers T2 and T3 but not today's T1: 20.00 + 10.00 = 30.00 over 2 orders gives
        // 15.00 each, and the visitors are 8 + 2 = 10.
        Loop.until(() -> text(R.id.final_order_num).equals("2") && text(R.id.vistor_num).equals("访客数：10人"));
        assertEquals("30.00", text(R.id.amount_price));
        assertEquals("15.00", text(R.id.single_price));
        assertEquals("访客数：10人", text(R.id.vistor_num));

        activity.findViewById(R.id.kan_ll).performClick();
        // 砍价 alone leaves T3's 10.00 and its 2 visitors. The commission row is hidden and the
        // request carries type 2.
        Loop.until(() -> text(R.id.final_order_num).equals("1") && text(R.id.vistor_num).equals("访客数：2人"));
        assertEquals("10.00", text(R.id.amount_price));
        assertEquals(View.GONE, activity.findViewById(R.id.yongjin_ll).getVisibility());
        assertEquals("2", BackendServer.requests().stream().filter(r -> r.requestname.equals("queryShopPStatisticsData"))
                .reduce((a, b) -> b).get().param.getString("type"));
    }

    private JSONObject lastStatistics() {
        // Keeps only the statistics requests, and the reduce keeps the last one, which is the
        // parameters of the newest query.
        return Requests.all().stream().filter(r -> r.requestname.equals("queryShopPStatisticsData"))
                .reduce((a, b) -> b).get().param;
    }

    @Test
    public void aCancelledDatePickerLeavesTheRangeInUse() {
        // Cancelling the picker before choosing anything keeps the date type at 1 for the next
        // query.
        activity.findViewById(R.id.choose_time_tv).performClick();
        activity.findViewById(R.id.iv_cancel).performClick();
        activity.findViewById(R.id.pin_ll).performClick();
        assertEquals("1", lastStatistics().getString("dateType"));

        // A custom range (the picker's latest day, yesterday, for both ends), then a new start
        // picked a year earlier whose end picker is cancelled.
        activity.findViewById(R.id.choose_time_tv).performClick();
        activity.findViewById(R.id.tv_finish).performClick();
        activity.findViewById(R.id.tv_finish).performClick();
        String range = text(R.id.choose_time_tv);
        activity.findViewById(R.id.choose_time_tv).performClick();
        // The year wheel is reached as the first child of the picker's first child, and it is
        // moved back one year.
        NumberPicker year = (NumberPicker) ((ViewGroup) activity.<ViewGroup>findViewById(R.id.timepicker).getChildAt(0)).getChildAt(0);
        year.setValue(year.getValue() - 1);
        activity.findViewById(R.id.tv_finish).performClick();
        activity.findViewById(R.id.iv_cancel).performClick();
        activity.findViewById(R.id.kan_ll).performClick();
        JSONObject param = lastStatistics();
        // The cancelled end picker drops the new start. The query still uses the custom range
        // (dateType 4) shown before, and the label keeps it.
        assertEquals("4", param.getString("dateType"));
        assertEquals(range, param.getString("startTime") + "-" + param.getString("endTime"));
        assertEquals(range, text(R.id.choose_time_tv));
    }

    @Test
    public void leavingWhileTheFiguresLoadLeavesTheGoneViewsAlone() {
        // Holding the store's lock keeps the week query from being answered while the activity is
        // paused, stopped and destroyed.
        synchronized (BackendServer.store()) {
            activity.findViewById(R.id.week_tv).performClick();
            controller.pause().stop().destroy();
        }
        // Once the lock is released the late answer arrives for a destroyed screen. The test
        // passes if handling it does not throw.
        Loop.until(() -> true);
    }

    @Test
    public void aFallAgainstThePreviousRangeShowsTheRedArrow() {
        // T4 adds 40.00 two days ago, the day before yesterday's 20.00.
        order("T4", "4", 2, "40.00", "丁");
        activity.findViewById(R.id.all_ll).performClick();
        // Yesterday against the day before: (20.00 - 40.00) / 40.00 = -50.00%, so the arrow must
        // be the red down one.
        Loop.until(() -> text(R.id.compare_amount_price).equals("-50.00%"));
        ImageView arrow = activity.findViewById(R.id.compare_amount_img);
        assertEquals(R.drawable.red_down_arrow, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void visitorRowOpensTheVisitorFlowOfTheChosenBusiness() {
        activity.findViewById(R.id.pin_ll).performClick();
        Loop.until(() -> text(R.id.vistor_num).equals("访客数：8人"));
        activity.findViewById(R.id.customer_ll).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerFolwAct.class.getName(), started.getComponent().getClassName());
        // The visitor flow is started with flag 2 and the chosen business 4 as pSaleType.
        assertEquals(2, started.getIntExtra("flag", 0));
        assertEquals(4, started.getIntExtra("pSaleType", 0));

        CustomerFolwAct flow = Robolectric.buildActivity(CustomerFolwAct.class, started).setup().get();
        RecyclerView days = flow.findViewById(R.id.recyclerView);
        // Waits for more than 27 day rows and at least one bound child before reading the first
        // row.
        Loop.until(() -> days.getAdapter().getItemCount() > 27 && days.getChildCount() > 0);
        assertEquals("访客数：8人", ((TextView) days.getChildAt(0).findViewById(R.id.visitor_tv)).getText().toString());
        // Yesterday's single buyer against 8 visitors gives 12.50% for both orders and payments.
        assertEquals("下单人数：1人（12.50%）  支付人数：1人（12.50%）",
                ((TextView) days.getChildAt(0).findViewById(R.id.order_tv)).getText().toString());
    }

    @Test
    public void reviewingTheOrdersTurnsToTheHistoryPage() {
        activity.findViewById(R.id.order_num_review).performClick();
        ViewPager pager = activity.findViewById(R.id.order_pager);
        // The review link turns the pager to its third page, the order history.
        assertEquals(2, pager.getCurrentItem());
        RecyclerView history = ((ShopFragmentViewPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv);
        Loop.until(() -> history.getAdapter().getItemCount() > 0);
        // the seeded P2007 and K3002 and the three above
        assertEquals(5, history.getAdapter().getItemCount());
        assertTrue(BackendServer.requests().stream().anyMatch(r -> r.requestname.equals("queryShopHistoryOrder")
                && "2".equals(r.param.getString("type"))));
    }
}

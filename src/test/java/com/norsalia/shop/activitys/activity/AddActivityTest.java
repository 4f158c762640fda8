/*
 * Tests the marketing creation screens against a BackendServer reseeded before each test, with
 * shop id 1001. A test opens a screen through open, which waits until the rules text is shown. It
 * then sets times with pickTime and tier rows with fill, and taps join_btn. A refused form is
 * checked by the notice text and by the absence of an addActivity request. An accepted form is
 * checked through join, which waits for the screen to finish, after which lastActivity reads the
 * row stored in shopActivities. Later steps of some tests reopen a screen with the stored data to
 * check what it shows.
 */
package com.norsalia.shop.activitys.activity;

import static com.norsalia.shop.Forms.at;
import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.format;
import static com.norsalia.shop.Forms.loaded;
import static com.norsalia.shop.Forms.pickTime;
import static com.norsalia.shop.Forms.takeNotice;
import static com.norsalia.shop.Forms.text;
import static com.norsalia.shop.Requests.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    /**
     * Reseeding per test keeps shopActivities free of rows created by earlier tests, so the last
     * row is this test's.
     */
    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    /**
     * SHOPID is a static shared by all tests in the JVM, so it is set back to the logged-out empty
     * value.
     */
    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        // loaded waits for non-empty rules text and, through Loop, for every running request to
        // end.
        loaded(activity);
        return activity;
    }

    private static Intent intent(Class<?> screen, Bundle extras) {
        // The screen is named by package string and class name, so the intent matches the one the
        // app builds from its manifest entry.
        return new Intent().setClassName("com.xfjy.business", screen.getName()).putExtras(extras);
    }

    private static Bundle extras(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * up1_et takes the threshold and reduce1_et the amount; an empty amount lets a test leave a
     * tier half filled.
     */
    private static void fill(View row, String up, String amount) {
        ((EditText) row.findViewById(R.id.up1_et)).setText(up);
        ((EditText) row.findViewById(R.id.reduce1_et)).setText(amount);
    }

    /**
     * The last element of the table is taken as the row the screen just created.
     */
    private static JSONObject lastActivity() {
        JSONArray all = BackendServer.store().table("shopActivities");
        return all.getJSONObject(all.size() - 1);
    }

    private static void join(Activity activity) {
        click(activity, R.id.join_btn);
        // Loop also waits for running requests, so the store is updated before lastActivity or
        // find reads it.
        Loop.until(activity::isFinishing);
    }

    @Test
    public void addUpRewardActRefusesMissingTimesAndATierWithAnEmptyAmount() {
        AddUpRewardAct activity = open(AddUpRewardAct.class, intent(AddUpRewardAct.class, extras("activityId", "a4")));
        assertEquals("订单满一档金额赠送对应赠品，只享最高一档。", text(activity.findViewById(android.R.id.content), R.id.activity_rule_tv));
        LinearLayout tiers = activity.findViewById(R.id.special_desc_layout);
        // The first tier gets a threshold but an empty amount, to be refused after the times are
        // set.
        fill(tiers.getChildAt(0), "100", "");

        click(activity, R.id.join_btn);
        // The missing-time notice comes first even though the tier is also incomplete.
        assertEquals("请设定活动时间！", takeNotice());
        pickTime(activity, R.id.start_date, at(1, 10));
        pickTime(activity, R.id.end_date, at(10, 22));
        click(activity, R.id.join_btn);
        assertEquals("满赠信息不能为空！", takeNotice());
        // sent goes through Requests.all, which first lets requests in flight arrive, so false
        // means the request was never sent.
        assertFalse(sent("wactivity/addActivity"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addUpRewardActHidesItsLoadingWhenTheDetailOrTheCreationFailsOnTheNetwork() {
        ActivityController<AddUpRewardAct> controller = Robolectric.buildActivity(AddUpRewardAct.class,
                intent(AddUpRewardAct.class, extras("activityId", "a4")));
        // Setup and the cancel both run while this thread holds the store's monitor, so code that
        // locks the same store cannot proceed until the detail request has been dropped.
        synchronized (BackendServer.store()) {
            controller.setup();
            Loop.dropRequests();
        }
        AddUpRewardAct activity = controller.get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The bad_network toast marks the failed detail request; after it the loading dialog shown
        // during setup must be hidden.
        Loop.until(() -> activity.getString(R.string.bad_network).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());

        pickTime(activity, R.id.start_date, at(1, 10));
        pickTime(activity, R.id.end_date, at(10, 22));
        fill(((LinearLayout) activity.findViewById(R.id.special_desc_layout)).getChildAt(0), "100", "1");
        // The toast count before the tap lets the wait below look only for a toast raised after
        // creation fails.
        int toasts = ShadowToast.shownToastCount();
        synchronized (BackendServer.store()) {
            click(activity, R.id.join_btn);
            // The same dialog object is shown again while the creation request runs.
            assertTrue(loading.isShowing());
            Loop.dropRequests();
        }
        Loop.until(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(loading.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addUpReduceActKeepsOneToFiveTiersAndPostsThem() {
        AddUpReduceAct activity = open(AddUpReduceAct.class, intent(AddUpReduceAct.class, extras("activityId", "a3")));
        LinearLayout tiers = activity.findViewById(R.id.special_desc_layout);
        // Tapping add on each tier 0 to 3 appends a row each time: 1 + 4 = 5 rows.
        for (int i = 0; i < 4; i++) {
            click(tiers.getChildAt(i).findViewById(R.id.add1_tv));
        }
        assertEquals(5, tiers.getChildCount());
        // On the fifth row the add control is gone, which caps the list at five.
        assertEquals(View.GONE, tiers.getChildAt(4).findViewById(R.id.add1_tv).getVisibility());
        // Three deletes on the first row leave 5 − 3 = 2 rows, and add shows again on the last.
        for (int i = 0; i < 3; i++) {
            click(tiers.getChildAt(0).findViewById(R.id.del1_tv));
        }
        assertEquals(2, tiers.getChildCount());
        assertEquals(View.VISIBLE, tiers.getChildAt(1).findViewById(R.id.add1_tv).getVisibility());

        pickTime(activity, R.id.start_date, at(1, 10));
        pickTime(activity, R.id.end_date, at(10, 22));
        fill(tiers.getChildAt(0), "30", "5");
        fill(tiers.getChildAt(1), "60", "12");
        join(activity);

        JSONObject created = lastActivity();
        assertEquals("3", created.getString("type"));
        // Each tier is stored as "threshold,amount;" in row order: 30/5 then 60/12 give
        // "30,5;60,12;".
        assertEquals("30,5;60,12;", created.getString("discountDetail"));
        // Times are stored as yyyy-MM-dd HH:mm, e.g. tomorrow at 10:00 for at(1, 10).
        assertEquals(format(at(1, 10)), created.getString("startTime"));
        assertEquals(format(at(10, 22)), created.getString("endTime"));
    }

    @Test
    public void addDiscountActCreatesADiscountOnGoodsChosenInChooseGoodsActAndItsDetailShowsThem() {
        AddDiscountAct activity = open(AddDiscountAct.class, intent(AddDiscountAct.class, extras("activityId", "a5")));
        pickTime(activity, R.id.start_date, at(0, 23));
        pickTime(activity, R.id.end_date, at(7, 23));
        LinearLayout tiers = activity.findViewById(R.id.special_desc_layout);
        ((EditText) tiers.getChildAt(0).findViewById(R.id.reduce1_et)).setText("8.5");
        click(activity, R.id.join_btn);
        assertEquals("请选择活动商品！", takeNotice());

        click(activity, R.id.choose_goods_ll);
        // This takes the request the screen started for a result; its intent opens ChooseGoodsAct
        // as the app asked.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ChooseGoodsAct chooser = Robolectric.buildActivity(ChooseGoodsAct.class, request.intent).setup().get();
        Loop.until(() -> chooser.findViewById(R.id.goods_ll).getVisibility() == View.VISIBLE);
        RecyclerView types = chooser.findViewById(R.id.father_type_rv);
        RecyclerView goods = chooser.findViewById(R.id.child_type_rv);
        // Ticking the first goods row of the first type sets that type's count badge to 1; the
        // first row under the second type is then ticked, and right_tv confirms.
        click(goods.getChildAt(0).findViewById(R.id.good_select_ck));
        assertEquals("1", text(types.getChildAt(0), R.id.type_number_tv));
        click(types.getChildAt(1));
        click(goods.getChildAt(0).findViewById(R.id.good_select_ck));
        click(chooser, R.id.right_tv);
        assertTrue(chooser.isFinishing());
        // The chooser's result code and intent are handed back to the creating screen, as the
        // system would on finish.
        shadowOf(activity).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Names are joined with "、" in the order picked across types.
        assertEquals("红烧肉、柠檬茶", text(activity.findViewById(android.R.id.content), R.id.goods_tv));
        join(activity);

        JSONObject created = lastActivity();
        assertEquals("5", created.getString("type"));
        assertEquals("8.5;", created.getString("discountDetail"));
        assertEquals(Arrays.asList("g101", "g103"), created.getJSONArray("goodsIds"));

        // The detail screen is opened from extras alone (state, status, empty shopActId) and must
        // show the created discount.
        Bundle bundle = extras("state", "2");
        bundle.putString("status", "1");
        bundle.putString("shopActId", "");
        DiscountDetailAct detail = open(DiscountDetailAct.class, intent(DiscountDetailAct.class, bundle));
        View content = detail.findViewById(android.R.id.content);
        assertEquals("折扣8.5\n活动商品：红烧肉、柠檬茶", text(content, R.id.detail_tv));
        assertEquals(format(at(0, 23)), text(content, R.id.start_date));
    }

    @Test
    public void addShopRedActCreatesWithTheStringFlagAndShowsAndEndsWithTheIntFlag() {
        // The creating screen gets flag as the String "0" and the viewing screen gets it as the
        // int 1 below. These are the types the test name says each mode reads.
        AddShopRedAct create = open(AddShopRedAct.class, intent(AddShopRedAct.class, extras("flag", "0")));
        pickTime(create, R.id.start_date, at(1, 9));
        pickTime(create, R.id.end_date, at(2, 9));
        fill(((LinearLayout) create.findViewById(R.id.special_desc_layout)).getChildAt(0), "50", "8");
        join(create);
        String shopActId = lastActivity().getString("shopActId");
        assertEquals("50,8;", lastActivity().getString("discountDetail"));

        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        bundle.putString("shopActId", shopActId);
        AddShopRedAct view = open(AddShopRedAct.class, intent(AddShopRedAct.class, bundle));
        View row = ((LinearLayout) view.findViewById(R.id.special_desc_layout)).getChildAt(0);
        assertEquals("50", text(row, R.id.up1_et));
        // In view mode the saved tier is shown but its amount cannot be edited.
        assertFalse(row.findViewById(R.id.reduce1_et).isEnabled());
        assertEquals(format(at(2, 9)), text(view.findViewById(android.R.id.content), R.id.end_date));
        assertEquals("结束活动", text(view.findViewById(android.R.id.content), R.id.join_btn));
        click(view, R.id.join_btn);
        // Ending asks for confirmation first; takeNotice taps 确定, and the end request then closes
        // the screen.
        assertEquals("确定结束该活动吗？", takeNotice());
        Loop.until(view::isFinishing);
        // The ended activity's stored status becomes "3".
        assertEquals("3", BackendServer.store().find("shopActivities", "shopActId", shopActId).getString("status"));
    }
}

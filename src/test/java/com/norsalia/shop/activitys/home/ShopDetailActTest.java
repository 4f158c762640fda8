/*
 * Exercises the shop information screen: loading a shop, editing and saving it, failures, and the
 * picture and phone editors it opens. open() sets the static shop id, builds the activity through
 * a controller and waits for the load. Some steps hold the backend store's lock or drop requests
 * to test a pending or lost answer. The editor tests pause the controller, run the started editor
 * with its intent, then resume so the reloaded screen can be checked against the store.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Album;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailActTest {
    private ActivityController<ShopDetailAct> controller;
    private ShopDetailAct activity;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
    }

    /** Opens the shop information (no extras, as MineFragment's shop card does) and waits for the load. */
    private void open(String shopId) {
        // The screen reads the shop from the static SHOPID, so it must be set before the activity
        // is built.
        ContactUtils.SHOPID = shopId;
        controller = Robolectric.buildActivity(ShopDetailAct.class).setup();
        activity = controller.get();
        Loop.untilLoaded();
    }

    private static JSONObject detail(String shopId) {
        return BackendServer.store().find("shopDetails", "shopId", shopId);
    }

    @Test
    public void showsTheShopAndSavesAnEditedNotice() {
        open("1001");
        assertEquals("店铺信息", text(activity, R.id.title_tv));
        assertEquals("测试小店", text(activity, R.id.shop_name_et));
        assertEquals("中国工商银行", text(activity, R.id.open_bank_tv));
        assertEquals("已添加2个", text(activity, R.id.set_num_tv));
        // Shop 1001 has 2 environment pictures and 2 service phones, as the counts here show.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.shop_pic_ll)).getChildCount());

        click(activity, R.id.notice_et);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_notice_ll).getVisibility());
        ((EditText) activity.findViewById(R.id.input_notice_edit)).setText("今日八折");
        // Committing copies the typed notice from the input panel into the notice field. Nothing
        // is saved until right_tv is pressed.
        click(activity, R.id.commit_btn);
        assertEquals("今日八折", text(activity, R.id.notice_et));
        // The save is pressed while the store's lock is held, and the screen must still be open at
        // that point. It finishes only after the lock is released and the save is answered.
        synchronized (BackendServer.store()) {
            click(activity, R.id.right_tv);
            assertFalse(activity.isFinishing());
        }
        Loop.until(activity::isFinishing);
        assertEquals("今日八折", detail("1001").getString("notice"));
        // The save keeps the stored shop name and address unchanged, and only the notice changes.
        assertEquals("测试小店", BackendServer.store().find("accounts", "shopId", "1001").getString("shopName"));
        assertEquals("解放路88号", detail("1001").getString("shopAddress"));

        // Reopening shows the notice read back from the store, not the one held by the old
        // activity.
        open("1001");
        assertEquals("今日八折", text(activity, R.id.notice_et));
    }

    private void untilNetworkFailureShown() {
        Loop.until(() -> activity.getString(R.string.bad_network).equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be gone once the failure shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Resetting the toasts lets a later call wait for a new failure toast instead of matching
        // this one.
        ShadowToast.reset();
    }

    @Test
    public void aFailedLoadOrSaveIsShownAndTheScreenStays() {
        ContactUtils.SHOPID = "1001";
        synchronized (BackendServer.store()) {
            controller = Robolectric.buildActivity(ShopDetailAct.class).setup();
            activity = controller.get();
            // Requests sent while the lock is held are dropped, so the first load ends in the
            // network failure toast.
            Loop.dropRequests();
        }
        untilNetworkFailureShown();
        // After a failed load, neither saving nor the ID card row does anything: the screen stays
        // and no update request goes out.
        click(activity, R.id.right_tv);
        click(activity, R.id.id_card_ll);
        assertFalse(activity.isFinishing());
        assertFalse(Requests.sent("writeShop/appUpdateShopInfo"));

        // Pausing and resuming loads the shop again, this time answered.
        controller.pause().resume();
        Loop.untilLoaded();
        synchronized (BackendServer.store()) {
            click(activity, R.id.right_tv);
            // The save sent under the lock is dropped, so it also ends in the failure toast and
            // the screen stays open.
            Loop.dropRequests();
        }
        untilNetworkFailureShown();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aShopWithoutEnvironmentPicturesLoads() {
        open("1002");
        assertEquals("新开小店", text(activity, R.id.shop_name_et));
        // Without environment pictures the picture strip is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shop_pic_ll).getVisibility());
    }

    /** Taps the row, runs the screen it starts with that intent and returns it. */
    private <A extends ShopListEditAct> A startFromRow(int row, Class<A> type) {
        click(activity, row);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Pausing the detail screen stands for leaving it. saveAndComeBack resumes it, which
        // triggers the reload checked in the tests.
        controller.pause();
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void saveAndComeBack(ShopListEditAct editor, ActivityController<ShopDetailAct> controller) {
        click(editor, R.id.right_tv);
        Loop.until(editor::isFinishing);
        controller.resume();
        Loop.untilLoaded();
    }

    @Test
    public void environmentPicturesAreEditedAndTheReloadShowsThem() throws IOException {
        open("1001");
        SetShopPicAct pics = startFromRow(R.id.pic_ll, SetShopPicAct.class);
        ViewGroup items = pics.findViewById(R.id.items_ll);
        assertEquals(2, items.getChildCount());
        // Deleting the first stored picture leaves only the second one, env2.jpg.
        items.getChildAt(0).findViewById(R.id.ll_del).performClick();

        Album.addPicture(pics, "env.png");
        click(pics, R.id.add_tv);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items_ll)).getChildAt(1).performClick();
        Album.pickFirst(pics);
        // The count returns to 2 once the new picture has been added beside the remaining one.
        Loop.until(() -> items.getChildCount() == 2);
        saveAndComeBack(pics, controller);

        String[] stored = detail("1001").getString("environmentPics").split(",");
        assertEquals("upload/env2.jpg", stored[0]);
        // The kept picture stays first, and the new one is stored as an upload path ending in
        // .png.
        assertTrue(stored[1].matches("upload/\\w+\\.png"));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.shop_pic_ll)).getChildCount());
    }

    @Test
    public void servicePhonesAreEditedAndTheReloadCountsThem() {
        open("1001");
        ((EditText) activity.findViewById(R.id.shop_name_et)).setText("测试新店");
        AddShopPhoneAct phones = startFromRow(R.id.service_phone_ll, AddShopPhoneAct.class);
        ViewGroup items = phones.findViewById(R.id.items_ll);
        assertEquals("0571-88880001", ((TextView) items.getChildAt(0).findViewById(R.id.phone_tv)).getText().toString());

        click(phones, R.id.add_tv);
        // Pressing add with an empty field leaves the two stored phones unchanged.
        assertEquals(2, items.getChildCount());
        ((EditText) phones.findViewById(R.id.add_et)).setText("13700000003");
        click(phones, R.id.add_tv);
        saveAndComeBack(phones, controller);

        // The new phone is stored after the existing two, joined by commas, and the count reads 3
        // after the reload.
        assertEquals("0571-88880001,13800000001,13700000003", detail("1001").getString("serviceTel"));
        assertEquals("已添加3个", text(activity, R.id.set_num_tv));
        assertEquals("测试新店", text(activity, R.id.shop_name_et));
    }
}

/*
 * Robolectric test of joining business type 7, from the main screen's not-opened page through
 * RegisterMytShopAct and its address picker to the row written in BackendServer's shopBusinesses
 * table. It then checks that the main screen reloads the line. setUp logs in shop 1001 and removes
 * that shop's type 7 row, so the line starts unjoined. tearDown drains the main looper and logs
 * out. mytRow() looks up the shop's type 7 row, both to drop it before the test and to read what
 * registration wrote.
 */
package com.norsalia.shop.activitys.myt;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.join.ShopAddressAct;
import com.norsalia.shop.beans.AddressItemBean;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.BusinessCommands;

@RunWith(RobolectricTestRunner.class)
public class RegisterMytShopActTest {
    /** Shop 1001 runs 外卖 but has not joined 配送 (its seeded type 7 row is dropped). */
    @Before
    public void setUp() {
        Session.login("1001");
        // Dropping the seeded row is what makes the main screen show the not-opened state that the
        // test starts from.
        BackendServer.store().table("shopBusinesses").remove(mytRow());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Session.logout();
    }

    private static JSONObject mytRow() {
        // Looks the row up again on every call, so after registration it returns the newly written
        // row.
        return BusinessCommands.business(BackendServer.store(), "1001", "7");
    }

    private static void type(RegisterMytShopAct activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theNotOpenPageShownAfterLoginLeadsToTheFormWhichRegistersTheShop() {
        // The extra type 7 makes the drawer screen show the page for this business line.
        ActivityController<MainDrawerLayout> controller = Robolectric.buildActivity(MainDrawerLayout.class,
                new Intent().putExtra("type", 7)).setup();
        MainDrawerLayout main = controller.get();
        // Waits for the not-opened text, because only in that state does open_tv lead to the
        // registration form.
        Loop.until(() -> "该业务未开通".equals(text(main, R.id.state_tv)));
        click(main, R.id.open_tv);
        // The intent the click started is used to build the form, so the form gets exactly the
        // extras the main screen gave it.
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterMytShopAct.class.getName(), form.getComponent().getClassName());

        RegisterMytShopAct activity = Robolectric.buildActivity(RegisterMytShopAct.class, form).setup().get();
        type(activity, R.id.shop_name_et, "测试小店配送");
        type(activity, R.id.linkman_et, "张三");
        type(activity, R.id.contact_phone_et, "13800000002");
        click(activity, R.id.sureBtn);
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());
        assertTrue(Requests.all().stream().noneMatch(r -> r.command().equals("writeShop/addShopByType")));

        // The address comes back from the map picker.
        click(activity, R.id.address_layout);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopAddressAct.class.getName(), picker.getComponent().getClassName());
        AddressItemBean address = new AddressItemBean();
        address.setAddressdesc("滨湖区太湖大道1号");
        address.setLatitue(31.57);
        address.setLongitude(120.30);
        // Delivers the picker's answer under request code 9, with the chosen AddressItemBean under
        // the key "addressItemBean".
        shadowOf(activity).receiveResult(picker, 9, new Intent().putExtra("addressItemBean", address));
        assertEquals("滨湖区太湖大道1号", text(activity, R.id.address_desc_et));

        click(activity, R.id.sureBtn);
        // The form finishes itself once the write has succeeded, so waiting for isFinishing means
        // the row is in the store.
        Loop.until(activity::isFinishing);
        JSONObject row = mytRow();
        assertEquals("测试小店配送", row.getString("shopName"));
        assertEquals("滨湖区太湖大道1号", row.getString("address"));
        assertEquals("31.57", row.getString("latitude"));
        // The double 120.30 is stored as "120.3", while 31.57 keeps both decimals.
        assertEquals("120.3", row.getString("longitude"));
        assertEquals("张三", row.getString("linkman"));
        assertEquals("13800000002", row.getString("linkmanPhone"));

        // Back on the main screen the line reloads: a new registration has no status row, so it reads 正常 (no badge).
        controller.pause().stop().restart().start().resume();
        Loop.until(() -> main.findViewById(R.id.myt_status_tv).getVisibility() == View.GONE);
    }
}

package com.norsalia.shop.activitys.myt;

import static com.norsalia.shop.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.activitys.join.ShopAddressAct;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.AddressItemBean;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterMytShopActTest {
    private RegisterMytShopAct activity;

    /** Shop 1002 has not joined 名优特卖; its operator opens it for this test. */
    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        BackendServer.store().find("custModulars", "custId", "2002").put("mType", "1");
        ContactUtils.SHOPID = "1002";
        activity = Robolectric.setupActivity(RegisterMytShopAct.class);
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static JSONObject joined() {
        for (JSONObject row : BackendServer.store().findAll("shopBusinesses", "shopId", "1002")) {
            if ("7".equals(row.getString("type"))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void refusesAnEmptyNameOrNoAddressAndSubmitsAFullForm() {
        type(R.id.linkman_et, "张三");
        type(R.id.contact_phone_et, "13800000002");
        click(activity, R.id.sureBtn);
        assertEquals("请输入店铺名字", ShadowToast.getTextOfLatestToast());
        type(R.id.shop_name_et, "新开小店");
        click(activity, R.id.sureBtn);
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Requests.all().size());

        // The address comes back from the map picker.
        activity.findViewById(R.id.address_layout).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopAddressAct.class.getName(), picker.getComponent().getClassName());
        AddressItemBean address = new AddressItemBean();
        address.setAddressdesc("滨湖区太湖大道1号");
        address.setLatitue(31.57);
        address.setLongitude(120.30);
        shadowOf(activity).receiveResult(picker, 9, new Intent().putExtra("addressItemBean", address));
        assertEquals("滨湖区太湖大道1号", ((EditText) activity.findViewById(R.id.address_desc_et)).getText().toString());

        assertNull(joined());
        click(activity, R.id.sureBtn);
        Loop.until(() -> joined() != null);
        assertEquals("", joined().getString("businessTypeId"));
    }
}

/*
 * Checks ShgkAct, which lists a shop's applications: opened with isEditable false it loads
 * applications under review from the backend, opened with true it lists the application saved
 * locally by FileDbUtils under "shop_join_info". Session.login and logout bracket every test.
 * Editing starts ShopQualityAct for a result; the test builds that form from the captured intent,
 * commits it and passes the form's result back to ShgkAct by hand, then checks the reloaded list
 * and the saved file.
 */
package com.norsalia.shop.activitys.activity;

import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.join.JoinFragmentActivity;
import com.norsalia.shop.activitys.join.ShopQualityAct;
import com.norsalia.shop.beans.ShopJoinBean;
import com.norsalia.shop.db.FileDbUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShgkActTest {
    private ShgkAct activity;

    @Before
    public void setUp() {
        Session.login("1001");
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    /** Opens it as MineFragment's 店铺审核 row does. */
    private void open(boolean isEditable) {
        // The isEditable extra picks which list the screen shows, as the two tests below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShgkAct.class).putExtra("isEditable", isEditable);
        activity = Robolectric.buildActivity(ShgkAct.class, intent).setup().get();
        // Idling runs the work posted during setup before the first assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inReviewTabListsTheShopsApplicationsUnderReview() {
        open(false);
        RecyclerView list = activity.findViewById(R.id.activity_rv);
        Loop.until(() -> list.getChildCount() > 0);

        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("测试小店", text(row, R.id.shop_name_tv));
        assertEquals("团购", text(row, R.id.shoptype_tv));
        assertEquals("KTV", text(row, R.id.business_type_tv));
        assertEquals("2024-05-02 10:00:00", text(row, R.id.date_tv));
        // The in-review list is requested with status "1".
        assertEquals("1", BackendServer.requests().get(0).param.getString("status"));
    }

    @Test
    public void notSubmittedTabShowsTheSavedApplicationAndItsEditReopensTheForm() {
        // A saved application with applyMall set and one parent and one child business type, so
        // one mall record is expected.
        FileDbUtils.getInstance().save(RuntimeEnvironment.getApplication(), "shop_join_info",
                "{\"shopId\":\"1001\",\"shopName\":\"测试小店\",\"applyMall\":true,\"mallCreateTime\":\"2024-05-06 08:00\","
                        + "\"fatherTypeBean\":{\"supTypeId\":\"301\",\"supTypeName\":\"生鲜果蔬\"},"
                        + "\"checkedChildTypeBean\":[{\"supTypeId\":\"30101\",\"supTypeName\":\"水果\"}],"
                        + "\"shopRegistBean\":{\"address\":\"梁溪区中山路1号\",\"latitude\":\"31.5\",\"longitude\":\"120.3\","
                        + "\"settlementType\":\"1\",\"openingBank\":\"江苏省-无锡市-梁溪区-中国银行\",\"branch\":\"中国银行无锡分行\","
                        + "\"bankCard\":\"6222000011112222\",\"accountHolder\":\"张三\"}}");
        open(true);
        ViewGroup records = activity.findViewById(R.id.record_ll);
        assertEquals(1, records.getChildCount());
        View row = records.getChildAt(0);
        assertEquals("测试小店", text(row, R.id.shop_name_tv));
        // The type label comes from applyMall, the business type joins parent and child names with
        // "-", and the date comes from mallCreateTime.
        assertEquals("商城", text(row, R.id.shoptype_tv));
        assertEquals("生鲜果蔬-水果", text(row, R.id.business_type_tv));
        assertEquals("2024-05-06 08:00", text(row, R.id.date_tv));

        row.findViewById(R.id.edit_tv).performClick();
        // Edit starts ShopQualityAct for a result and sets the static CURRENT_OPREATE_TYPE to 3 on
        // the way.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShopQualityAct.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3, JoinFragmentActivity.CURRENT_OPREATE_TYPE);
        Activity form = Robolectric.buildActivity(ShopQualityAct.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The form shows the same saved types, joined with ">" instead.
        assertEquals("生鲜果蔬>水果", text(form, R.id.type_tv));
        ((TextView) form.findViewById(R.id.shop_name_et)).setText("测试小店二店");
        form.findViewById(R.id.commit_btn).performClick();
        Loop.until(form::isFinishing);
        // Committing in edit mode records an audit of type "3" in the store.
        assertEquals("3", BackendServer.store().find("shopAudits", "auditId", "A4").getString("type"));

        // Activities built separately by Robolectric do not deliver results to each other, so the
        // form's result code and intent are passed back by hand.
        shadowOf(activity).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The list is rebuilt from the saved file: still one record, now under the edited name,
        // and applyMall survives the save.
        assertEquals(1, records.getChildCount());
        assertEquals("测试小店二店", text(records.getChildAt(0), R.id.shop_name_tv));
        assertTrue(JSON.parseObject(FileDbUtils.getInstance().load(activity, "shop_join_info"), ShopJoinBean.class).isApplyMall());
    }

    @Test
    public void aTypeGoneFromTheSavedApplicationLeavesTheNotSubmittedList() {
        // Two apply flags give one record per type, hence two rows.
        FileDbUtils.getInstance().save(RuntimeEnvironment.getApplication(), "shop_join_info",
                "{\"shopId\":\"1001\",\"shopName\":\"测试小店\",\"applyWaiMai\":true,\"applyMall\":true}");
        open(true);
        ViewGroup records = activity.findViewById(R.id.record_ll);
        assertEquals(2, records.getChildCount());

        // The saved file is overwritten with only applyMall before the screen is left and returned
        // to.
        FileDbUtils.getInstance().save(activity, "shop_join_info", "{\"shopId\":\"1001\",\"shopName\":\"测试小店\",\"applyMall\":true}");
        activity.findViewById(R.id.create_btn).performClick();
        // Even a cancelled result makes the screen reload the list, dropping the waimai record.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, records.getChildCount());
        assertEquals("商城", text(records.getChildAt(0), R.id.shoptype_tv));
    }

    @Test
    public void theInReviewListAnsweredAfterTheScreenIsLeftIsDropped() {
        // The screen is built and destroyed while this test holds the store's lock, so the
        // in-review answer can only come back after the views are gone.
        synchronized (BackendServer.store()) {
            Robolectric.buildActivity(ShgkAct.class).setup().pause().stop().destroy();
        }
        // The request still went out; the test otherwise passes if the late answer causes no
        // exception.
        assertEquals("readShop/queryAppShopAuditList", Requests.all().get(0).command());
    }
}

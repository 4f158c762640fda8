/*
 * Robolectric tests for shop 1001's business-lines detail screen. Each test starts the in-process
 * BackendServer with reset data and may edit the shop's line records through BusinessCommands. It
 * then opens BussinessDetailAct without extras and checks each line's labels and state. Categories
 * are picked in a real ChooseTypeAct, and its result intent is handed back to the detail screen by
 * hand. Tapping a line's open button is then expected to store the chosen category id on that
 * line.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.activitys.join.ChooseTypeAct;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.BusinessCommands;

@RunWith(RobolectricTestRunner.class)
public class BussinessDetailActTest {
    private BussinessDetailAct activity;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // The screen takes its shop from this static, so it is set before each build and cleared
        // in tearDown.
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        ContactUtils.SHOPID = "";
    }

    /** Shop 1001 runs 外卖 and 配送; opened with no extras as MineFragment's 业务信息 row does. */
    private void open() {
        activity = Robolectric.buildActivity(BussinessDetailAct.class).setup().get();
        // w_open_ll being hidden is taken as the sign the load has finished, since shop 1001
        // already runs that line.
        Loop.until(() -> visibility(R.id.w_open_ll) == View.GONE);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Taps the chooser row, picks child row 0 of the first category in ChooseTypeAct and brings its result back. */
    private void chooseType(int row, String type, int requestCode) {
        click(activity, row);
        // The chooser is started for a result, so the type extra and request code are checked
        // before it is built from the same intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseTypeAct.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(type, request.intent.getStringExtra("type"));
        assertEquals(requestCode, request.requestCode);
        ChooseTypeAct chooser = Robolectric.buildActivity(ChooseTypeAct.class, request.intent).setup().get();
        RecyclerView children = chooser.findViewById(R.id.child_rv);
        // The child rows appear only after the chooser loads, so the tap waits for the first row.
        Loop.until(() -> children.getChildCount() > 0);
        click(children.getChildAt(0));
        click(chooser, R.id.right_tv);
        // The result is delivered by hand: the chooser's result intent goes back to the detail
        // screen with RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
    }

    private JSONObject joined(String type) {
        // Returns the store's record for the shop's line of the given type; a put on it before
        // open() changes what the screen loads.
        return BusinessCommands.business(BackendServer.store(), "1001", type);
    }

    @Test
    public void showsTheLinesAndOpensTuangouWithTheChosenCategory() {
        joined("1").put("deliveryType", "1");
        open();
        assertEquals("业务详情", text(activity, R.id.title_tv));
        assertEquals("平台配送", text(activity, R.id.w_dispatch_style));
        assertEquals("18%", text(activity, R.id.w_comm_good_price));
        assertEquals("商品（原价）抽佣比例", text(activity, R.id.good_text));
        assertEquals(View.GONE, visibility(R.id.w_open_ll));
        assertEquals(View.GONE, visibility(R.id.myt_open_ll));
        assertEquals("未开通", text(activity, R.id.t_open_state));
        assertEquals(View.VISIBLE, visibility(R.id.not_open_pll));

        // Type "2" with request code 6 belongs to the t_ line's chooser; its first child here is
        // KTV under 休闲娱乐.
        chooseType(R.id.choose_t_business_type, "2", 6);
        assertEquals("休闲娱乐>KTV", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.t_type_ll)).getChildAt(0)).getText().toString());
        click(activity, R.id.t_open);
        Loop.until(() -> visibility(R.id.t_open_ll) == View.GONE);

        // The stored id keeps a trailing comma, for example 20101, for one category, so the
        // comparison includes it.
        assertEquals("20101,", joined("2").getString("businessTypeId"));
        assertEquals(View.VISIBLE, visibility(R.id.t_good_ll));
        assertEquals("6%", text(activity, R.id.t_comm_rate));
    }

    @Test
    public void theYouxuanCategoryChoiceComesBackAndIsSentWhenOpening() {
        // A type 6 parent and one child linked by parentId give the y_ line's chooser exactly one
        // row at each level.
        JSONObject father = new JSONObject();
        father.put("supTypeId", "601");
        father.put("supTypeName", "生鲜");
        father.put("type", "6");
        BackendServer.store().insert("shopTypes", father);
        JSONObject child = new JSONObject();
        child.put("supTypeId", "60101");
        child.put("supTypeName", "水果");
        child.put("parentId", "601");
        BackendServer.store().insert("shopTypes", child);
        open();

        chooseType(R.id.choose_y_business_type, "6", 7);
        assertEquals("生鲜>水果", text(activity, R.id.choose_y_business_type));
        click(activity, R.id.y_open);
        Loop.until(() -> visibility(R.id.y_open_ll) == View.GONE);
        assertEquals("60101,", joined("6").getString("businessTypeId"));
    }

    @Test
    public void openingWithoutCategoryIsRefusedAndLineStatesShow() {
        joined("1").put("platformStatus", "2");
        open();
        assertEquals("已冻结", text(activity, R.id.w_open_state));

        // Opening with no category picked is refused with a toast, and no writeShop/addShopByType
        // request is sent.
        click(activity, R.id.t_open);
        assertEquals("请选择经营品类", ShadowToast.getTextOfLatestToast());
        assertFalse(Requests.sent("writeShop/addShopByType"));
    }
}

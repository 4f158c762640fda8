/*
 * Robolectric tests for the 砍价 goods manager opened with order type 5. setUp starts the in-process
 * BackendServer with reset data, opens KGoodsManageAct for shop 1001 and waits for its single row.
 * One test takes that goods through the status tabs and checks the stored pkGoods record after
 * each tap. The other walks the add flow through CollageGoodsInfoAct and the three-level
 * CollageGoodsCategoryAct, handing each result back by hand. It then checks the saved record and
 * the reloaded list.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.activitys.activity.CollageGoodsCategoryAct;
import com.norsalia.shop.activitys.activity.CollageGoodsInfoAct;
import com.norsalia.shop.base.ContactUtils;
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
public class KGoodsManageActTest {
    private KGoodsManageAct activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
        // opened from the 砍价 workbench with its order type
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KGoodsManageAct.class).putExtra("type", 5);
        activity = Robolectric.buildActivity(KGoodsManageAct.class, intent).setup().get();
        list = activity.findViewById(R.id.activity_rv);
        // The first tab shows exactly one seeded goods, so one child row means the first load has
        // finished.
        Loop.until(() -> list.getChildCount() == 1);
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs while the shop id is still set.
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    private String rowText(int id) {
        // Reads a view of the first visible row only, so callers wait for the expected row before
        // calling it.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private JSONObject goods(String id) {
        // Returns null when no pkGoods record has the id, which the delete check below relies on.
        return BackendServer.store().find("pkGoods", "goodsId", id);
    }

    @Test
    public void onSaleGoodsGoToTheStoreRoomAndCanThenBeDeleted() {
        assertEquals("砍价手工面", rowText(R.id.name_tv));
        // On this tab the row action is 下架; tapping it stores status "2" and removes the row from
        // the tab.
        assertEquals("下架", rowText(R.id.action_tv));

        list.getChildAt(0).findViewById(R.id.action_tv).performClick();
        Loop.until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("2", goods("KG1").getString("status"));

        // ck_layout lists the status "2" goods, where the action becomes 删除 and removes the record
        // from the store.
        activity.findViewById(R.id.ck_layout).performClick();
        Loop.until(() -> list.getChildCount() == 1 && rowText(R.id.action_tv).equals("删除"));
        list.getChildAt(0).findViewById(R.id.action_tv).performClick();
        Loop.until(() -> list.getAdapter().getItemCount() == 0);
        assertNull(goods("KG1"));

        // shz_layout lists another seeded goods, 砍价刀削面, whose action view is hidden.
        activity.findViewById(R.id.shz_layout).performClick();
        Loop.until(() -> list.getChildCount() == 1 && rowText(R.id.name_tv).equals("砍价刀削面"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.action_tv).getVisibility());
    }

    @Test
    public void addedGoodsTakeTheThreeLevelCategoryAndWaitForReview() {
        activity.findViewById(R.id.add_lin).performClick();
        ShadowActivity manage = shadowOf(activity);
        ShadowActivity.IntentForResult toInfo = manage.getNextStartedActivityForResult();
        // The order type extra is passed on to the info screen, and the record it saves gets
        // orderType "5".
        assertEquals(5, toInfo.intent.getIntExtra("type", 0));
        CollageGoodsInfoAct info = Robolectric.buildActivity(CollageGoodsInfoAct.class, toInfo.intent).setup().get();

        info.findViewById(R.id.category_ll).performClick();
        ShadowActivity.IntentForResult toCategory = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("2", toCategory.intent.getStringExtra("queryType"));
        CollageGoodsCategoryAct category = Robolectric.buildActivity(CollageGoodsCategoryAct.class, toCategory.intent).setup().get();
        int[] levels = {R.id.recyclerView_one, R.id.recyclerView_two, R.id.recyclerView_three};
        // Tapping the first row at each level in turn gives 食品, then 面点, then 面条; after the third
        // tap the category screen finishes itself.
        for (int level : levels) {
            RecyclerView rv = category.findViewById(level);
            Loop.until(() -> rv.getChildCount() > 0);
            rv.getChildAt(0).performClick();
        }
        assertTrue(category.isFinishing());
        ShadowActivity chosen = shadowOf(category);
        // The category screen's own result code and intent are handed to the info screen by hand.
        shadowOf(info).receiveResult(toCategory.intent, chosen.getResultCode(), chosen.getResultIntent());
        assertEquals("食品>面点>面条", ((TextView) info.findViewById(R.id.category_tv)).getText().toString());

        info.<EditText>findViewById(R.id.name_et).setText("砍价拉面");
        info.<EditText>findViewById(R.id.price_et).setText("20.00");
        info.findViewById(R.id.save_btn).performClick();
        Loop.until(info::isFinishing);
        JSONObject added = BackendServer.store().find("pkGoods", "goodsName", "砍价拉面");
        // A newly added goods is stored with status "3", orderType "5" from the extra and
        // thirdType "311" from the third-level pick.
        assertEquals("3", added.getString("status"));
        assertEquals("5", added.getString("orderType"));
        assertEquals("311", added.getString("thirdType"));

        // The info screen's result code is forwarded with no data, and the manager's list is then
        // expected to reload to two items.
        manage.receiveResult(toInfo.intent, shadowOf(info).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        Loop.until(() -> list.getAdapter().getItemCount() == 2);
    }
}

/*
 * Drives ChooseGoodsAct1 against the in-process BackendServer and checks its category list, the
 * goods of the selected category, the choice of one goods and the back button. Static state links
 * the steps: ContactUtils.SHOPID is set before the screen is built, and tapping a goods row fills
 * the static ChooseGoodsAct1.posterChooseBean. The second test skips the network and hands parsed
 * answers straight to the screen's mHandler through answer(), then idles the main looper so they
 * are applied before the asserts.
 */
package com.norsalia.shop.activitys.activity;

import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Rows;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.DiscountResultBean;
import com.norsalia.shop.beans.DiscountTypeBean;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseGoodsAct1Test {

    @Before
    public void setUp() {
        BackendServer.start();
        // reset follows start before every test, because other tests insert rows and change order
        // status in the shared store.
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        // These are static fields, so they outlive the activity; without resetting them the next
        // test in the same JVM would start with this test's shop and choices.
        ContactUtils.SHOPID = "";
        ChooseGoodsAct1.posterChooseBean = null;
        ChooseGoodsAct1.chooseBeen.clear();
    }

    @Test
    public void listsTheShopsCategoriesAndShowsTheGoodsOfTheTappedOne() {
        // Set before building so the screen sees shop 1001 from its first lifecycle call.
        ContactUtils.SHOPID = "1001";
        ChooseGoodsAct1 activity = Robolectric.buildActivity(ChooseGoodsAct1.class).setup().get();
        // goods_ll turns visible once the category answer has been applied; asserting earlier
        // would read empty adapters.
        Loop.until(() -> activity.findViewById(R.id.goods_ll).getVisibility() == View.VISIBLE);
        RecyclerView types = activity.findViewById(R.id.father_type_rv);
        RecyclerView goods = activity.findViewById(R.id.child_type_rv);
        TextView typeName = activity.findViewById(R.id.type_name_tv);

        // The first of the two categories is selected by default, so its name heads the goods list
        // and its two goods are shown.
        assertEquals(2, types.getAdapter().getItemCount());
        assertEquals("招牌菜", typeName.getText().toString());
        assertEquals(2, goods.getAdapter().getItemCount());

        types.getChildAt(1).performClick();
        // The click's effects are posted, so the looper is idled before reading the title and
        // goods count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("饮品", typeName.getText().toString());
        assertEquals(1, goods.getAdapter().getItemCount());
        View row = goods.getChildAt(0);
        assertEquals("柠檬茶", text(row, R.id.good_name_tv));
        // Row fields are formatted by the adapter, for example a price of 12 renders as "¥ 12.00"
        // with two decimals.
        assertEquals("2份起售", text(row, R.id.start_sale_num));
        assertEquals("¥ 12.00", text(row, R.id.price_tv));

        row.performClick();
        // Tapping a goods row records it in the static posterChooseBean, which is why tearDown
        // nulls it.
        assertEquals("g103", ChooseGoodsAct1.posterChooseBean.getGoodsId());
        activity.findViewById(R.id.back_tv).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Hands the screen an answer of queryActivityGoodsList as its request does (GET_TYPE_SUCCESS). */
    private static void answer(ChooseGoodsAct1 activity, String json) {
        // What 1 is the screen's GET_TYPE_SUCCESS case; idling runs handleMessage synchronously so
        // the next asserts see its result.
        activity.mHandler.obtainMessage(1, JSON.parseObject(json, DiscountResultBean.class)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withGoodsChosenANullGoodsListOrANullListShowsAsEmpty() {
        ContactUtils.SHOPID = "1001";
        // chooseBeen already holds g101 under t101 before launch, as if goods were picked on an
        // earlier visit.
        ChooseGoodsAct1.chooseBeen.addAll(JSON.parseArray("[{\"typeId\":\"t101\",\"goodsList\":[{\"goodsId\":\"g101\"}]}]", DiscountTypeBean.class));
        ChooseGoodsAct1 activity = Robolectric.buildActivity(ChooseGoodsAct1.class).setup().get();
        Loop.until(() -> activity.findViewById(R.id.goods_ll).getVisibility() == View.VISIBLE);

        // The first category's goodsList is null and the second has one goods marked isSelect 1.
        answer(activity, "{\"resultcode\":\"0\",\"result\":{\"list\":[{\"typeId\":\"t101\",\"typeName\":\"招牌菜\",\"goodsList\":null},"
                + "{\"typeId\":\"t102\",\"typeName\":\"饮品\",\"goodsList\":[{\"goodsId\":\"g103\",\"isSelect\":1}]}]}}");
        assertEquals("招牌菜", text(activity.getWindow().getDecorView(), R.id.type_name_tv));
        // A selected category with a null goods list shows the empty view instead of failing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_ll).getVisibility());
        RecyclerView types = activity.findViewById(R.id.father_type_rv);
        // The test expects no badge for t101 even though chooseBeen names g101 there, and a count
        // of 1 for the category whose one goods is marked selected.
        assertEquals(View.GONE, Rows.row(types, 0).findViewById(R.id.type_number_tv).getVisibility());
        assertEquals("1", text(Rows.row(types, 1), R.id.type_number_tv));

        // A result with no list at all swaps the whole screen to empty_all and hides goods_ll.
        answer(activity, "{\"resultcode\":\"0\",\"result\":{}}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_all).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.goods_ll).getVisibility());
    }
}

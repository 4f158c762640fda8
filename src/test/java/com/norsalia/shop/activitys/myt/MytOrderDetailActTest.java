/*
 * Tests the order detail screen on two seeded orders, each opened with an orderId in a Bundle.
 * open waits until the status text is filled, the sign the detail has loaded. The first test
 * checks the order fields and the process dialog, then follows a step's picture link into
 * PhotoSlideActNew. The second checks the after-sale fields and the extras sent to the rider map.
 * tearDown drains the main looper after each test.
 */
package com.norsalia.shop.activitys.myt;

import static com.norsalia.shop.Forms.text;
import static com.norsalia.shop.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norsalia.shop.Loop;
import com.norsalia.shop.activitys.activity.PhotoSlideActNew;
import com.norsalia.shop.beans.enumbeen.MytOrderStatus;
import com.norsalia.shop.ui.MytOrderProcessDialog;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MytOrderDetailActTest {
    private MytOrderDetailAct activity;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the detail as an order row does (Bundle orderId) and waits for it. */
    private void open(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        activity = Robolectric.buildActivity(MytOrderDetailAct.class,
                new Intent().putExtras(bundle)).setup().get();
        Loop.until(() -> text(activity, R.id.tvOrderStatus).length() > 0);
    }

    @Test
    public void showsTheOrderAndItsProcessWhosePicturesOpenTheViewer() {
        open("M0003");
        assertEquals("已完成", text(activity, R.id.tvOrderStatus));
        assertEquals("MY240003", text(activity, R.id.tvOrderCode));
        assertEquals("L70003", text(activity, R.id.tvDispatchCode));
        assertEquals("赵先生", text(activity, R.id.tvReceiveMan));
        assertEquals("红烧肉、酸菜鱼", text(activity, R.id.tvGoodsName));
        // 3 is the total item count across both dishes, 2 + 1.
        assertEquals("3", text(activity, R.id.tvGoodsNum));
        // Average unit price: (2 × 38 + 48) / 3.
        assertEquals("41.3", text(activity, R.id.tvGoodsPrice));
        assertEquals("2千克", text(activity, R.id.tvGoodsWeight));
        // A completed order has its after-sale section hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llcSaleBack).getVisibility());

        activity.findViewById(R.id.tvDdlc).performClick();
        // The dialog appears asynchronously, so the test waits until the latest dialog is the
        // process dialog and is showing.
        Loop.until(() -> ShadowDialog.getLatestDialog() instanceof MytOrderProcessDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("提交订单", text(row(rv, 0), R.id.tvTitle));
        // The first step hides its top connector and the last step hides its bottom one.
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.ivTop).getVisibility());
        // Step 3 has its picture link hidden, while the 骑手送达 step has one.
        assertEquals(View.GONE, row(rv, 3).findViewById(R.id.tvSeePic).getVisibility());
        View delivered = row(rv, 4);
        assertEquals("骑手送达", text(delivered, R.id.tvTitle));
        assertEquals(View.INVISIBLE, row(rv, 5).findViewById(R.id.ivBottom).getVisibility());

        delivered.findViewById(R.id.tvSeePic).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSlideActNew.class.getName(), viewer.getComponent().getClassName());
        // The viewer is built from the captured intent to check that it received the two pictures.
        PhotoSlideActNew photos = Robolectric.buildActivity(PhotoSlideActNew.class, viewer).setup().get();
        ViewPager pager = photos.findViewById(R.id.photo_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The index label shows the 1-based current page over the total.
        assertEquals("1/2", ((TextView) photos.findViewById(R.id.index_tv)).getText().toString());
        pager.setCurrentItem(1);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.index_tv)).getText().toString());
    }

    @Test
    public void afterSaleOrderShowsItsCauseAndTheMapGetsStatusAndReceiver() {
        open("M0004");
        assertEquals("退款/售后", text(activity, R.id.tvOrderStatus));
        // For this order the price is shown with two decimals and 元, unlike the averaged 41.3 of
        // the completed order.
        assertEquals("48.00元", text(activity, R.id.tvGoodsPrice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llcSaleBack).getVisibility());
        assertEquals("商品损坏", text(activity, R.id.tvShyy));
        assertEquals("已处理", text(activity, R.id.tvJgcl));

        activity.findViewById(R.id.tvPssk).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MytRiderLocationAct.class.getName(), map.getComponent().getClassName());
        assertEquals("M0004", map.getStringExtra("orderId"));
        // The status travels as a serializable enum extra, next to the order id and receiver name.
        assertEquals(MytOrderStatus.DONE, map.getSerializableExtra("mytOrderStatus"));
        assertEquals("孙女士", map.getStringExtra("receiveUserName"));
    }
}

/*
 * Checks that the feedback list for business 4 pages through stored feedback and marks the shown
 * entries as read in the backend store. Ten unread rows are added before the screen opens, so its
 * first page can be told apart from the seeded rows that the load-more page brings in.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PFeedBackActTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        // Lets queued main-looper work finish before the shop id is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    private static String status(String id) {
        return BackendServer.store().find("pkFeedbacks", "feedbackId", id).getString("status");
    }

    @Test
    public void listsTheBusinessFeedbackPageByPageAndMarksItRead() {
        // Starting i at 10 keeps every minute two-digit, so N19 has the latest addTime.
        for (int i = 10; i < 20; i++) {
            JSONObject row = new JSONObject();
            row.put("feedbackId", "N" + i);
            row.put("shopId", "1001");
            row.put("orderType", "4");
            row.put("orderCode", "P" + i);
            row.put("content", "反馈" + i);
            // The minutes run from 10:10 to 10:19, and the 10:19 row (反馈19) is expected first in
            // the list.
            row.put("addTime", "2024-06-01 10:" + i + ":00");
            row.put("status", "0");
            BackendServer.store().insert("pkFeedbacks", row);
        }
        // The int extra type 4 picks the 拼团 feedback, matching the orderType stored above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PFeedBackAct.class).putExtra("type", 4);
        PFeedBackAct activity = Robolectric.buildActivity(PFeedBackAct.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait also covers the read marking. Showing the page sets N10's stored status from 0
        // to 1.
        Loop.until(() -> list.getAdapter() != null && list.getChildCount() > 0 && "1".equals(status("N10")));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("反馈19", ((TextView) list.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());

        activity.<SpringView>findViewById(R.id.spring_view).callLoadmore();
        // The second page brings the count to 12. F1 from it is marked read, while F3 keeps status
        // 0.
        Loop.until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("1", status("F1"));
        assertEquals("0", status("F3"));
    }
}

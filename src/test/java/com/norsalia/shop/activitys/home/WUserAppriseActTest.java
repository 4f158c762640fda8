/*
 * Checks the review screen for shop 1001 against a reset BackendServer. It covers the overall and
 * per-item scores, the four tabs' titles with counts, each ViewPager page's reviews, switching
 * tabs, and leaving the screen. Leaving is expected to mark comment c3 as read on the server while
 * c4 stays unread.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Rows;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WUserAppriseActTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        ContactUtils.SHOPID = "";
    }

    /** The nicknames listed on pager page i. */
    private static List<String> reviews(ViewPager pager, int i) {
        // Reads the nicknames in page i's RecyclerView; page order follows the tab order 全部, 好评,
        // 中评, 差评.
        return Rows.texts((RecyclerView) pager.getChildAt(i).findViewById(R.id.rv), R.id.nickname_tv);
    }

    @Test
    public void showsScoresCountsAndEachTabsReviewsThenMarksThemRead() {
        WUserAppriseAct activity = Robolectric.buildActivity(WUserAppriseAct.class).setup().get();
        assertEquals("评价管理", text(activity, R.id.title_tv));
        Loop.until(() -> !text(activity, R.id.score_tv).isEmpty());

        assertEquals("3.0", text(activity, R.id.score_tv));
        assertEquals("3.3", text(activity, R.id.score1));
        // ratingBar1 is given the same 3.3 shown in score1, and the two are compared within 0.01.
        assertEquals(3.3f, ((RatingBar) activity.findViewById(R.id.ratingBar1)).getRating(), 0.01f);
        assertEquals("3.7", text(activity, R.id.score2));
        // The tab views are the children of tab_layout's first child, and each tab's first child
        // holds its title text.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        String[] titles = {"全部 3", "好评 1", "中评 1", "差评 1"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString());
        }

        ViewPager pager = activity.findViewById(R.id.order_pager);
        // Waits until all 4 pages exist and the last page holds its one review, so every page is
        // filled before the lists are compared.
        Loop.until(() -> pager.getChildCount() == 4 && reviews(pager, 3).size() == 1);
        assertEquals(Arrays.asList("小张", "小李", "小王"), reviews(pager, 0));
        assertEquals(Arrays.asList("小王"), reviews(pager, 1));
        assertEquals(Arrays.asList("小李"), reviews(pager, 2));
        assertEquals(Arrays.asList("小张"), reviews(pager, 3));

        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
        // After back, comment c3's isRead becomes "1" while c4 stays "0".
        Loop.until(() -> "1".equals(BackendServer.store().find("comments", "commentId", "c3").getString("isRead")));
        JSONObject other = BackendServer.store().find("comments", "commentId", "c4");
        assertEquals("0", other.getString("isRead"));
    }
}

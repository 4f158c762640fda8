/*
 * Checks YouxuanAppriseAct, whose ViewPager holds one review list per type and loads ten reviews a
 * page. list() finds the RecyclerView of the current tab and shown() counts its rows, 0 before the
 * first answer sets an adapter. Load-more is triggered on the SmartRefreshLayout around the list,
 * and the page and type parameters are read from the last recorded request.
 */
package com.norsalia.shop.activitys.activity;

import static com.norsalia.shop.Requests.last;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Rows;
import com.norsalia.shop.Session;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YouxuanAppriseActTest {
    private YouxuanAppriseAct activity;

    @Before
    public void setUp() {
        Session.login("1001");
        activity = Robolectric.buildActivity(YouxuanAppriseAct.class).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Session.logout();
    }

    /** The review list of the current tab. */
    private RecyclerView list() {
        ViewPager pager = activity.findViewById(R.id.order_pager);
        // This relies on getItem handing back the fragment already attached, since a fresh
        // fragment would have no view.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.order_list);
    }

    private int shown() {
        RecyclerView list = list();
        // The adapter is set only when the first answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void allReviewsLoadTenAPageAndLoadMoreAppendsTheRest() {
        Loop.until(() -> shown() == 10);
        // Reviews come newest first, so the twelfth review heads the first page.
        assertEquals("老吴", Rows.texts(list(), R.id.nickname_tv).get(0));
        assertEquals("订单编号：YX2404000012", Rows.texts(list(), R.id.good_name).get(0));
        assertEquals("第12条评价", Rows.texts(list(), R.id.content_tv).get(0));

        ((SmartRefreshLayout) list().getParent()).autoLoadmore();
        // Page 2 appends the remaining two of twelve.
        Loop.until(() -> shown() == 12);
        assertEquals("2", last().param.getString("page"));
        assertEquals("小王", Rows.texts(list(), R.id.nickname_tv).get(11));

        // A further page is empty: the rows stay.
        ((SmartRefreshLayout) list().getParent()).autoLoadmore();
        // The wait is on the request rather than the rows, because an empty page leaves the count
        // unchanged.
        Loop.until(() -> "3".equals(last().param.getString("page")));
        assertEquals(12, shown());
    }

    @Test
    public void aTabShowsTheReviewsOfItsType() {
        Loop.until(() -> shown() == 10);
        ((ViewPager) activity.findViewById(R.id.order_pager)).setCurrentItem(3);
        Loop.until(() -> shown() == 2);
        assertEquals("3", last().param.getString("type"));
        assertEquals(Arrays.asList("阿杰", "周周"), Rows.texts(list(), R.id.nickname_tv));
    }
}

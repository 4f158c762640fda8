/*
 * Exercises the balance flow screen under Robolectric against the in-process backend, checking
 * which rows it shows for each shop id, filter and page. Each test sets the static shop id, builds
 * the activity and waits for the first answer before reading the list. The helpers take row counts
 * and amounts straight from the RecyclerView. The last recorded request shows which type and page
 * the screen asked for.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.Forms.click;
import static com.norsalia.shop.Forms.text;
import static com.norsalia.shop.Requests.last;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MoneyDetailActTest {
    private MoneyDetailAct activity;

    @Before
    public void setUp() {
        BackendServer.start();
        // The backend is reset before each test, so the row counts asserted below do not depend on
        // what earlier tests stored.
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        // SHOPID is static, so it is cleared after each test; otherwise one test's shop would leak
        // into the next.
        ContactUtils.SHOPID = "";
    }

    /** Opens the balance flow of the shop (no extras, as MyAccountAct starts it) and waits for the first answer. */
    private void open(String shopId) {
        ContactUtils.SHOPID = shopId;
        activity = Robolectric.buildActivity(MoneyDetailAct.class).setup().get();
        Loop.untilLoaded();
    }

    /** Pulls up and waits until the answer closed the footer. */
    private void loadMore() {
        SpringView spring = activity.findViewById(R.id.spring_view);
        spring.callLoadmore();
        // The footer is taken as the SpringView's last child. Its turning GONE marks that the
        // load-more answer has been handled, so the helper can return.
        View footer = spring.getChildAt(spring.getChildCount() - 1);
        Loop.until(() -> footer.getVisibility() == View.GONE);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private int rows() {
        // A refused load can leave the list with no adapter at all. That case counts as zero rows
        // instead of throwing.
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    /** The amount shown in the given row. */
    private String amount(int position) {
        return text(Rows.row(list(), position), R.id.flow_amount_tv);
    }

    @Test
    public void filtersTheFlowByIncomeAndWithdrawal() {
        open("1001");
        assertEquals(10, rows());
        assertEquals("+260.00", amount(0));

        click(activity, R.id.title_tv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choose_ll).getVisibility());
        click(activity, R.id.lose);
        // Choosing withdrawal sends type 2 from page 1 again and leaves 3 rows, the first being
        // -150.00. The title and the closed chooser are checked after the reload.
        Loop.until(() -> rows() == 3);
        assertEquals("提现支出", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.choose_ll).getVisibility());
        assertEquals("-150.00", amount(0));
        assertEquals("2", last().param.getString("type"));
        assertEquals("1", last().param.getString("page"));

        click(activity, R.id.title_tv);
        click(activity, R.id.get);
        // Switching to income reloads 9 rows, again headed by the +260.00 entry seen unfiltered.
        Loop.until(() -> rows() == 9);
        assertEquals("+260.00", amount(0));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAnEmptyPageKeepsTheRows() {
        open("1001");
        assertEquals(10, rows());

        loadMore();
        assertEquals(12, rows());
        // The second page adds 2 rows to the first 10, so the appended last row sits at index 11.
        assertEquals("2", last().param.getString("page"));
        assertEquals("+320.50", amount(11));

        loadMore();
        assertEquals("3", last().param.getString("page"));
        // Page 3 comes back empty. The count stays at 12 and the empty layout stays hidden because
        // rows are already on screen.
        assertEquals(12, rows());
        assertEquals(View.GONE, activity.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void anEmptyFirstPageShowsEmptyAndARefusalShowsItsReason() {
        open("1002");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_layout).getVisibility());
        assertEquals("暂无数据", ((TextView) activity.findViewById(R.id.error_desc_tv)).getText().toString());

        // Opening again with shop 9999 gets a refusal. Its reason reaches the toast, the error
        // layout shows and the list holds zero rows.
        open("9999");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_layout).getVisibility());
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows());
    }
}

/*
 * Robolectric tests for YouXuanOrderMainFragment, a pager of order lists, one page for each
 * YouxuanOrderType. open adds the fragment to a FragmentHost and waits until three child pages
 * exist and every type's list shows rows. list finds a page by its "yxOrderType" argument, refresh
 * takes that list's SmartRefreshLayout, and waitFor polls the adapter count. Tests act on rows
 * (write-off, SMS, load more) and check toasts, counts and rows in BackendServer's store.
 */
package com.norsalia.shop.fragments;

import static com.norsalia.shop.Forms.text;
import static com.norsalia.shop.Rows.scrolledTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Session;
import com.norsalia.shop.beans.enumbeen.YouxuanOrderType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class YouXuanOrderMainFragmentTest {
    private YouXuanOrderMainFragment orders;

    @Before
    public void setUp() {
        Session.login("1001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Session.logout();
    }

    private void open() {
        orders = Robolectric.setupActivity(FragmentHost.class).add(new YouXuanOrderMainFragment());
        // Waits for the three child pages before any list lookup, since list throws when no page
        // matches.
        Loop.until(() -> orders.getChildFragmentManager().getFragments().size() == 3);
        for (YouxuanOrderType type : YouxuanOrderType.values()) {
            // Each type's list must show at least one row before a test starts.
            Loop.until(() -> list(type).getChildCount() > 0);
        }
    }

    private RecyclerView list(YouxuanOrderType type) {
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            // Pages whose view is gone are skipped, so only a page with a live RecyclerView is
            // returned.
            if (page.getArguments().getSerializable("yxOrderType") == type && page.getView() != null) {
                return page.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private SmartRefreshLayout refresh(YouxuanOrderType type) {
        // The list's direct parent must be the SmartRefreshLayout, or this cast fails.
        return (SmartRefreshLayout) list(type).getParent();
    }

    private void waitFor(YouxuanOrderType type, int count) {
        // Polls the adapter's item count, not the shown child count, which can be smaller than the
        // total.
        Loop.until(() -> list(type).getAdapter().getItemCount() == count);
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatusAndTheWaitingEntryShowsWaiting() {
        open();
        // Seeded data: 3 orders in all, made up of 2 waiting and 1 completed.
        waitFor(YouxuanOrderType.ALL, 3);
        waitFor(YouxuanOrderType.DAIZITI, 2);
        waitFor(YouxuanOrderType.YIWANCHENG, 1);
        View waiting = scrolledTo(list(YouxuanOrderType.DAIZITI), 0);
        assertEquals("待自提", text(waiting, R.id.status_tv));
        assertEquals("YX2405010002", text(waiting, R.id.ddbh_tv));
        // Only a waiting row shows the write-off button tvHx; the completed row below hides it.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tvHx).getVisibility());
        View done = scrolledTo(list(YouxuanOrderType.YIWANCHENG), 0);
        assertEquals("683103", text(done, R.id.ztm_tv));
        assertEquals(View.GONE, done.findViewById(R.id.tvHx).getVisibility());

        // setCurrent selects item 1, the waiting tab, the same index the workbench test expects
        // after its waiting entry is clicked.
        orders.setCurrent();
        assertEquals(1, ((ViewPager) orders.getView().findViewById(R.id.order_pager)).getCurrentItem());
    }

    @Test
    public void writeOffMovesTheOrderFromWaitingToCompleted() {
        open();
        waitFor(YouxuanOrderType.DAIZITI, 2);
        // The top waiting row is Y0002 (number YX2405010002); clicking its write-off opens a
        // confirm dialog.
        scrolledTo(list(YouxuanOrderType.DAIZITI), 0).findViewById(R.id.tvHx).performClick();
        // The dialog is captured before the looper is idled, then its confirm button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.sure_tv).performClick();
        waitFor(YouxuanOrderType.DAIZITI, 1);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // The write-off moves Y0002 to status "3" in the store, and the waiting list drops from 2
        // to 1.
        assertEquals("3", BackendServer.store().find("yxOrders", "orderId", "Y0002").getString("status"));

        // The completed list does not update on its own; only after a refresh does it grow from 1
        // to 2.
        refresh(YouxuanOrderType.YIWANCHENG).autoRefresh();
        waitFor(YouxuanOrderType.YIWANCHENG, 2);
    }

    @Test
    public void smsTellsTheBuyerToPickUp() {
        open();
        scrolledTo(list(YouxuanOrderType.DAIZITI), 0).findViewById(R.id.tvSms).performClick();
        Loop.until(() -> "取货通知已发送给用户".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS request is logged against Y0002 with the buyer's phone.
        assertEquals("13900000012", BackendServer.store().find("smsLog", "orderId", "Y0002").getString("phone"));
    }

    @Test
    public void moreOrdersLoadPageByPageUntilAllAreShown() {
        // Nine more waiting orders Y10..Y18, dated 2024-03-01 to 2024-03-09 (i + 1 stays one digit
        // because i < 9), make 2 + 9 = 11 waiting.
        for (int i = 0; i < 9; i++) {
            JSONObject order = (JSONObject) BackendServer.store().find("yxOrders", "orderId", "Y0001").clone();
            order.put("orderId", "Y1" + i);
            order.put("addTime", "2024-03-0" + (i + 1) + " 08:00:00");
            BackendServer.store().insert("yxOrders", order);
        }
        open();
        // The first page holds 10 of the 11; loading more adds the last one.
        waitFor(YouxuanOrderType.DAIZITI, 10);
        refresh(YouxuanOrderType.DAIZITI).autoLoadmore();
        waitFor(YouxuanOrderType.DAIZITI, 11);
        // With all 11 shown, autoLoadmore returns false and no further page starts.
        assertFalse(refresh(YouxuanOrderType.DAIZITI).autoLoadmore());
    }
}

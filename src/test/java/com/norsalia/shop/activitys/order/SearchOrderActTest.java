/*
 * Robolectric tests of order search, the reservations list and shop messages for shop 1001, run
 * against BackendServer's seeded data. setUp starts and resets the server and sets the static
 * ContactUtils.SHOPID, which tearDown clears after draining the main looper. start() builds an
 * activity through setup() and idles the main looper so posted work has run before the test reads
 * views. Because answers arrive asynchronously, each list is checked by waiting on its
 * RecyclerView's row count or row texts.
 */
package com.norsalia.shop.activitys.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norsalia.shop.Album;
import com.norsalia.shop.Loop;
import com.norsalia.shop.Rows;
import com.norsalia.shop.activitys.group.ScanForSearchActivity;
import com.norsalia.shop.activitys.home.ShopMessageAct;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.tools.ZXingUtils;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import backend.BackendServer;

/** The screens of the main title bar: 外卖 order search, 预定单 and messages. */
@RunWith(RobolectricTestRunner.class)
public class SearchOrderActTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // Each screen asks the server for this shop's data.
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        // Reset because the field is static and would otherwise carry into later tests.
        ContactUtils.SHOPID = "";
    }

    private static <A extends Activity> A start(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void searchFindsTheShopsOrdersByCodePhoneOrName() {
        SearchOrderAct search = start(SearchOrderAct.class, null);
        RecyclerView rv = search.findViewById(R.id.rv);
        // With no search text, the list holds all five of the shop's orders.
        Loop.until(() -> rv.getAdapter().getItemCount() == 5);

        ((EditText) search.findViewById(R.id.search_et)).setText("13900000003");
        Loop.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("订单编号：W20240502001"), Rows.texts(rv, R.id.code_tv));

        ((EditText) search.findViewById(R.id.search_et)).setText("王先生");
        // Waits on the texts rather than the count, because the count is already 1 from the
        // previous search and would pass at once.
        Loop.until(() -> Rows.texts(rv, R.id.code_tv).equals(Arrays.asList("订单编号：W20240503001")));
    }

    @Test
    public void aScannedOrderCodeOpensTheSearchOnThatOrder() throws IOException {
        // Puts a 240 by 240 QR image of the order code before the camera, so the scan screen
        // decodes it.
        Album.inFrontOfCamera(ZXingUtils.createQRImage("W20240502002", 240, 240));
        ScanForSearchActivity scan = start(ScanForSearchActivity.class, null);
        // The search is built from the intent the scan screen started, so the decoded code arrives
        // as an extra and fills search_et.
        SearchOrderAct search = start(SearchOrderAct.class, shadowOf(scan).getNextStartedActivity());
        assertEquals("W20240502002", ((EditText) search.findViewById(R.id.search_et)).getText().toString());
        RecyclerView rv = search.findViewById(R.id.rv);
        Loop.until(() -> Rows.texts(rv, R.id.code_tv).equals(Arrays.asList("订单编号：W20240502002")));
    }

    @Test
    public void yddListsTheReservationsNotYetSent() {
        // The count passed as the string extra "2" is shown in the title as 预定单(2).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YddAct.class).putExtra("yddCount", "2");
        YddAct ydd = start(YddAct.class, intent);
        assertEquals("预定单(2)", ((TextView) ydd.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView rv = ydd.findViewById(R.id.rv);
        Loop.until(() -> rv.getAdapter().getItemCount() == 2);
        // The statuses are listed in row order.
        assertEquals(Arrays.asList("待接单", "待配送"), Rows.texts(rv, R.id.status_tv));
    }

    @Test
    public void messagesShowNewestFirstAndAreThenRead() {
        ShopMessageAct messages = start(ShopMessageAct.class, null);
        RecyclerView rv = messages.findViewById(R.id.rv);
        Loop.until(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("新订单提醒", "结算通知", "系统公告"), Rows.texts(rv, R.id.title_tv));
        // Opening the list marks message m1 as read in the store (isRead "1").
        assertEquals("1", BackendServer.store().find("messages", "messageId", "m1").getString("isRead"));
    }
}

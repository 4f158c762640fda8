/*
 * Checks InputCodeAt, which takes a typed pick-up code and opens YouWaitPickOrderAct for it, and
 * the write-off from that order screen. openOrder is shared with ScanActivityTest, since both
 * screens start the same order screen. A write-off confirmed in the dialog finishes the screen and
 * sets the order's status to "3" in the store.
 */
package com.norsalia.shop.activitys.group;

import static com.norsalia.shop.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.home.YouWaitPickOrderAct;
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
import backend.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InputCodeAtTest {

    /** Logged in as shop 1001, as the app is when it reaches the 优选 workbench. */
    @Before
    public void setUp() {
        Session.login("1001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Session.logout();
    }

    /** Opens the order screen as InputCodeAt or ScanActivity started it and waits for the order. */
    static YouWaitPickOrderAct openOrder(Intent started) {
        assertEquals(YouWaitPickOrderAct.class.getName(), started.getComponent().getClassName());
        YouWaitPickOrderAct order = Robolectric.buildActivity(YouWaitPickOrderAct.class, started).setup().get();
        // Either the order fills ztm_tv or a toast reports that none was found, so both end the
        // wait.
        Loop.until(() -> text(order, R.id.ztm_tv).length() > 0 || ShadowToast.getLatestToast() != null);
        return order;
    }

    private InputCodeAt enter(String code) {
        Bundle extras = new Bundle();
        // Flag 2 opens the screen for typed codes, while ScanActivityTest uses flag 1.
        extras.putInt("flag", 2);
        InputCodeAt input = Robolectric.buildActivity(InputCodeAt.class, new Intent().putExtras(extras)).setup().get();
        ((EditText) input.findViewById(R.id.code_et)).setText(code);
        input.findViewById(R.id.sure_tv).performClick();
        return input;
    }

    @Test
    public void anEnteredCodeShowsItsOrderAndWriteOffCompletesIt() {
        InputCodeAt input = enter("683201");
        YouWaitPickOrderAct order = openOrder(shadowOf(input).getNextStartedActivity());
        assertEquals("YX2405010001", text(order, R.id.ddbh_tv));
        assertEquals("王丽", text(order, R.id.xm_tv));
        assertEquals("￥32.30", text(order, R.id.yjsr_tv));
        assertEquals("还有1种商品", text(order, R.id.more_tv));
        RecordedRequest detail = Requests.last();
        assertEquals("yxorder/queryShopYXOrderDetail", detail.command());
        // The order detail request goes over HTTPS.
        assertTrue(detail.secure);

        order.findViewById(R.id.right_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Idling lets the confirm dialog finish showing before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.sure_tv).performClick();
        Loop.until(order::isFinishing);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // Write-off sets the order's status to "3".
        assertEquals("3", BackendServer.store().find("yxOrders", "pickUpCode", "683201").getString("status"));
    }

    @Test
    public void anEmptyCodeIsRefused() {
        // A code of only spaces counts as empty: nothing is started and a toast asks for the code.
        InputCodeAt input = enter("  ");
        assertNull(shadowOf(input).getNextStartedActivity());
        assertEquals("请输入自提码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeOfAnotherShopFindsNoOrder() {
        // The order screen still opens, but the lookup finds nothing for this shop and the fields
        // stay empty.
        YouWaitPickOrderAct order = openOrder(shadowOf(enter("683204")).getNextStartedActivity());
        assertEquals("未找到该自提码的订单", ShadowToast.getTextOfLatestToast());
        assertTrue(text(order, R.id.ddbh_tv).isEmpty());
    }
}

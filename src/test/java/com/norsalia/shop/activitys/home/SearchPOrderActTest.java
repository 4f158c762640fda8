/*
 * Checks that the order search lists P or K orders according to the boolean type extra and narrows
 * them by the typed text. For each case a fresh screen is opened, and the helper waits for the
 * unfiltered list before typing. It then waits for the single match, whose order code and request
 * orderType are asserted.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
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
public class SearchPOrderActTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001";
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        // Lets pending main-looper work run before the shop id is cleared.
        ContactUtils.SHOPID = "";
    }

    /** Opens the search as the title bar does for the radio state and types the key. */
    private RecyclerView search(boolean pin, String key) {
        // The extra is a boolean here: true asks for 拼团 orders and false for 砍价.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPOrderAct.class).putExtra("type", pin);
        SearchPOrderAct activity = Robolectric.buildActivity(SearchPOrderAct.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waiting for the full list first means the later wait for one row really measures the
        // filter, not the first load.
        Loop.until(() -> rv.getAdapter().getItemCount() > 0);
        activity.<EditText>findViewById(R.id.search_et).setText(key);
        Loop.until(() -> rv.getAdapter().getItemCount() == 1);
        return rv;
    }

    private static String code(RecyclerView rv) {
        return ((TextView) rv.getChildAt(0).findViewById(R.id.code_tv)).getText().toString();
    }

    @Test
    public void typeChoosesPinOrKanOrdersAndTheTextNarrowsThem() {
        // With false the request carries orderType 5, and a buyer name picks out K3002.
        assertEquals("订单编号：20240501K3002", code(search(false, "陈二")));
        assertEquals("5", Requests.last().param.getString("orderType"));

        // With true the request carries orderType 4, and a phone number picks out P2007.
        assertEquals("订单编号：20240501P2007", code(search(true, "13900000007")));
        assertEquals("4", Requests.last().param.getString("orderType"));
    }
}

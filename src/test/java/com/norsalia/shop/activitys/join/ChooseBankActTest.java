/*
 * A Robolectric test of the bank chooser against the in-process backend: once the province list
 * has loaded, tapping a province should replace it with that province's cities and ask the backend
 * for them. Each step that depends on an asynchronous load waits with Loop.until before it
 * asserts. The test then reads the last recorded request to check what was sent.
 */
package com.norsalia.shop.activitys.join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Requests;
import com.xfjy.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ChooseBankActTest {

    @Before
    public void setUp() {
        BackendServer.start();
        // Reset follows start on every test, so each test begins from the same backend state.
        BackendServer.reset();
    }

    /**
     * Casts the child view to TextView, so a row layout of any other type fails with
     * ClassCastException. The index is a child position among laid-out rows, not an adapter
     * position.
     */
    private static String row(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i)).getText().toString();
    }

    @Test
    public void cityListShowsTheCitiesOfTheProvinceTapped() {
        ChooseBankAct activity = Robolectric.setupActivity(ChooseBankAct.class);
        RecyclerView provinces = activity.findViewById(R.id.bank_rv);
        // Waits until exactly two province rows are bound, so that row 1 exists before it is read
        // and tapped.
        Loop.until(() -> provinces.getChildCount() == 2);
        assertEquals("浙江省", row(provinces, 1));
        provinces.getChildAt(1).performClick();
        // Runs the work the click posted to the main looper before the city list is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cities = activity.findViewById(R.id.rv);
        Loop.until(() -> cities.getChildCount() > 0);
        assertEquals(1, cities.getChildCount());
        assertEquals("杭州市", row(cities, 0));
        assertEquals("选择城市", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        RecordedRequest last = Requests.last();
        assertEquals("readShop/queryBanklist", last.command());
        // The city query is sent with flag "2" and the tapped province's name.
        assertEquals("2", last.param.getString("flag"));
        assertEquals("浙江省", last.param.getString("province"));
    }
}

/*
 * Opens AddressManagerAct with no extras and checks its title bar: the title text and a visible
 * add action. It also checks that the list has a LinearLayoutManager but no adapter, and that
 * back_iv finishes the screen.
 */
package com.norsalia.shop.activitys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xfjy.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerActTest {

    @Test
    public void showsPickupAddressTitleWithEmptyListAndBackCloses() {
        AddressManagerAct activity = Robolectric.buildActivity(AddressManagerAct.class).setup().get();

        assertEquals("到店自取地址", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        TextView add = activity.findViewById(R.id.right_tv);
        assertEquals("新增地址", add.getText().toString());
        assertEquals(View.VISIBLE, add.getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        // No adapter is attached after setup, so there are no rows rather than zero bound rows.
        assertNull(list.getAdapter());

        // The tap runs finish directly, so isFinishing holds without idling the looper.
        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests of GroupNotOpenFragment, the page for a business line that is not running,
 * which shows a message chosen by a status and a type. showFor sets both as string arguments on
 * the page already added and shows it again through the host. state() reads the message, and
 * opened() taps the open button and returns the class of the activity that was started. The cases
 * check that the same status code can mean different things for different types.
 */
package com.norsalia.shop.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norsalia.shop.FragmentHost;
import com.norsalia.shop.activitys.home.BussinessDetailAct;
import com.norsalia.shop.activitys.myt.RegisterMytShopAct;
import com.xfjy.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupNotOpenFragmentTest {
    private FragmentHost host;
    private GroupNotOpenFragment fragment;

    @Before
    public void setUp() {
        host = Robolectric.setupActivity(FragmentHost.class);
        fragment = host.add(new GroupNotOpenFragment());
    }

    /** As MainDrawerLayout does: set the args on the added page, then show it. */
    private void showFor(String status, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        // The page reads its arguments when it is shown, so they are set first and the page is
        // then re-shown.
        host.hideAndShow(fragment);
    }

    private String state() {
        return ((TextView) fragment.getView().findViewById(R.id.state_tv)).getText().toString();
    }

    private View open() {
        return fragment.getView().findViewById(R.id.open_tv);
    }

    private String opened() {
        open().performClick();
        // Idles so the click's work runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void notOpenLineOffersItsOpeningScreen() {
        // An empty status means not opened, and for type 1 the open button leads to
        // BussinessDetailAct.
        showFor("", "1");
        assertEquals("该业务未开通", state());
        assertEquals(View.VISIBLE, open().getVisibility());
        assertEquals(BussinessDetailAct.class.getName(), opened());

        // Type 7 leads instead to RegisterMytShopAct.
        showFor("", "7");
        assertEquals(RegisterMytShopAct.class.getName(), opened());
    }

    @Test
    public void checkingFrozenAndClosedFollowEachLinesCodes() {
        showFor("5", "2");
        assertEquals("审核中，请耐心等待", state());
        assertEquals(View.GONE, open().getVisibility());
        // Status 5 for type 2 and status 0 for type 4 both read as being checked.
        showFor("0", "4");
        assertEquals("审核中，请耐心等待", state());
        showFor("2", "6");
        assertEquals("业务已被冻结，暂时不能营业", state());
        showFor("3", "1");
        assertEquals("业务已关店", state());
        // Status 3 means closed for type 1, but for type 5 it falls back to not opened and shows
        // the button again.
        showFor("3", "5");
        assertEquals("该业务未开通", state());
        assertEquals(View.VISIBLE, open().getVisibility());
    }
}

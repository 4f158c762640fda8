/*
 * Tests the join-business screen's entries for two seeded shops. Each test logs its shop in
 * through Session, builds the activity and waits for out_shop_layout to become visible, then taps
 * an entry and checks the activity it starts. tearDown drains the main looper before logging out,
 * so work still queued runs while the session is set.
 */
package com.norsalia.shop.activitys.join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norsalia.shop.Loop;
import com.norsalia.shop.Session;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoinBusinessActTest {
    private JoinBusinessAct join;

    private void open(String shopId) {
        Session.login(shopId);
        join = Robolectric.buildActivity(JoinBusinessAct.class).setup().get();
        // The visible 外卖 entry is the sign that the screen has finished loading for this shop.
        Loop.until(() -> join.findViewById(R.id.out_shop_layout).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Session.logout();
    }

    private Intent tap(int id) {
        join.findViewById(id).performClick();
        // The start can follow asynchronous work. Peeking first means getNextStartedActivity then
        // takes exactly that intent.
        Loop.until(() -> shadowOf(join).peekNextStartedActivity() != null);
        return shadowOf(join).getNextStartedActivity();
    }

    @Test
    public void youxuanOpensAtOnceAndGoesToTheMainScreenOnIt() {
        open("1001");
        Intent main = tap(R.id.youxuan_shop_layout);
        assertEquals(MainDrawerLayout.class.getName(), main.getComponent().getClassName());
        // The main screen is started with type 6 for this shop.
        assertEquals(6, main.getIntExtra("type", 0));
    }

    @Test
    public void waimaiOpensANewJoinApplication() {
        open("1002");
        Intent form = tap(R.id.out_shop_layout);
        assertEquals(JoinFragmentActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("jumptype", 0));
    }
}

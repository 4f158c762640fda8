/*
 * Tests the address confirm screen, which is opened with coordinates, a shop title and an address
 * description. On right_tv it returns an AddressItemBean with the map centre and the typed
 * address, and posts a ChooseAddressEvent on the default EventBus. The Events subscriber is
 * registered before the activity is built and unregistered after each test. This keeps each test's
 * received list limited to its own events.
 */
package com.norsalia.shop.activitys.join;

import static com.norsalia.shop.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.AddressItemBean;
import com.norsalia.shop.events.ChooseAddressEvent;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopAddressActTest {
    private final Events events = new Events();
    private ShopAddressAct activity;

    public static class Events {
        final List<ChooseAddressEvent> received = new ArrayList<>();

        @Subscribe
        public void on(ChooseAddressEvent event) {
            received.add(event);
        }
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
        // As RegisterMytShopAct starts it once an address was chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAddressAct.class)
                .putExtra("lat", "31.5").putExtra("lng", "120.3").putExtra("title", "测试小店")
                .putExtra("desc", "中山路1号").putExtra("isRightClick", false);
        activity = Robolectric.buildActivity(ShopAddressAct.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * Sends one down, move and up sequence at y = 100, moving only x, with the move 50 ms and the
     * up 60 ms after the down.
     */
    private void drag(View map, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private void confirm() {
        click(activity, R.id.right_tv);
    }

    @Test
    public void returnsTheMapCentreAndTypedAddressAndPostsIt() {
        assertEquals("测试小店", ((TextView) activity.findViewById(R.id.shop_name_tv)).getText().toString());
        assertEquals("中山路1号", ((EditText) activity.findViewById(R.id.address_et)).getText().toString());
        // Dragging the map 100 px to the left moves its centre east: at zoom 16, 360° is 256·2^16 px.
        drag(activity.findViewById(R.id.map), 200, 100);
        ((EditText) activity.findViewById(R.id.address_et)).setText("中山路8号");
        confirm();

        assertTrue(activity.isFinishing());
        assertEquals(ContactUtils.CHOOSE_MAP_ADDRESS_RESULT, shadowOf(activity).getResultCode());
        AddressItemBean bean = (AddressItemBean) shadowOf(activity).getResultIntent().getSerializableExtra("addressItemBean");
        assertEquals("中山路8号", bean.getAddressdesc());
        // The drag keeps y constant, so the latitude stays at the extra's 31.5.
        assertEquals(31.5, bean.getLatitue(), 1e-9);
        // 100 px out of 256 × 2^16 = 16,777,216 px per 360° is about 0.0000021°, which is added to
        // 120.3.
        assertEquals(120.3 + 100 * 360 / (256 * Math.pow(2, 16)), bean.getLongitude(), 1e-9);
        assertEquals(1, events.received.size());
        assertEquals("中山路8号", events.received.get(0).getBaseAddressBean().getAddressdesc());
    }

    @Test
    public void refusesAnEmptyAddress() {
        ((EditText) activity.findViewById(R.id.address_et)).setText(" ");
        confirm();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No event is posted when the address is refused.
        assertTrue(events.received.isEmpty());
    }
}

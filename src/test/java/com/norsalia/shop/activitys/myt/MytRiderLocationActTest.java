/*
 * Robolectric tests that open MytRiderLocationAct for one order and check the markers its map ends
 * up with, using the answers BackendServer gives for that order. setUp starts and resets the
 * server and puts a named shop into the static ContactUtils.baseShopInfo before any screen is
 * built. tearDown clears that shop and drains the main looper. markers() builds the launch intent,
 * waits, and then moves the paused main-looper clock one second so the delayed placement runs.
 */
package com.norsalia.shop.activitys.myt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.MenuShopInfoResult;
import com.norsalia.shop.beans.enumbeen.MytOrderStatus;
import com.xfjy.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MytRiderLocationActTest {

    @Before
    public void setUp() {
        // start() comes before reset() so every test begins from the same seeded data.
        BackendServer.start();
        BackendServer.reset();
        MenuShopInfoResult.MenuShopInfoBean shop = new MenuShopInfoResult().new MenuShopInfoBean();
        shop.setShopName("测试小店");
        // This is a static field, so it is set before the activity is built and cleared again in
        // tearDown, or later tests would see this shop.
        ContactUtils.baseShopInfo = shop;
    }

    @After
    public void tearDown() {
        ContactUtils.baseShopInfo = null;
        // Runs whatever the test left queued on the main looper, so it does not run during the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the map as the detail's 配送实况 does and returns its markers once they are placed. */
    private List<Marker> markers(String orderId, MytOrderStatus status) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // The status goes in as a Serializable enum, and the test cases differ only in the order
        // id and this value.
        bundle.putSerializable("mytOrderStatus", status);
        bundle.putString("receiveUserName", "王先生");
        MytRiderLocationAct activity = Robolectric.buildActivity(MytRiderLocationAct.class,
                new Intent().putExtras(bundle)).setup().get();
        MapView map = activity.findViewById(R.id.map);
        // The markers are placed a second after the answer, all at once.
        Loop.until(() -> true);
        // Without this one-second advance, getMapScreenMarkers would be read before the delayed
        // placement runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return map.getMap().getMapScreenMarkers();
    }

    private static void assertAt(Marker marker, double lat, double lng) {
        LatLng p = marker.getPosition();
        // A tolerance of 1e-9 allows only tiny rounding differences, so each coordinate must parse
        // to the listed value.
        assertEquals(lat, p.latitude, 1e-9);
        assertEquals(lng, p.longitude, 1e-9);
    }

    @Test
    public void deliveringOrderShowsShopBuyerAndRider() {
        List<Marker> markers = markers("M0001", MytOrderStatus.DELIVERING);
        // Three markers for an order being delivered: index 0 at 31.57/120.30, index 1 at
        // 31.55/120.31, and index 2 at 31.56/120.305.
        assertEquals(3, markers.size());
        // Coordinates come as "lng,lat".
        assertAt(markers.get(0), 31.57, 120.30);
        assertAt(markers.get(1), 31.55, 120.31);
        assertAt(markers.get(2), 31.56, 120.305);
    }

    @Test
    public void finishedOrderHasNoRider() {
        // A DONE order yields only two markers, one fewer than DELIVERING.
        assertEquals(2, markers("M0003", MytOrderStatus.DONE).size());
    }
}

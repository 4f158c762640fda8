/*
 * Robolectric tests for QueryReadyOrderCountService, which rings a notification sound while shop
 * "1001" has orders waiting. setUp resets the backend, sets the shop, runs the application's init,
 * registers the notification sound with ShadowMediaPlayer and builds and starts the service. One
 * test checks that the service is in the foreground, rings, and stops on StopPlayEvent; the other
 * marks the waiting orders as taken, starts the service again and waits for a new count query and
 * a silent player. tearDown destroys the service and clears the shop and location client.
 */
package com.norsalia.shop.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.RingtoneManager;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.CommonApplication;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.events.StopPlayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QueryReadyOrderCountServiceTest {
    private ServiceController<QueryReadyOrderCountService> controller;

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        ContactUtils.SHOPID = "1001"; // shop 1001 has orders w1 and w2 waiting to be accepted
        CommonApplication.getInstance().init(); // as the consent on the welcome screen does
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it; this gives the default notification sound a duration of 1000 ms and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Creates the service and delivers a start with flags 0 and start id 1.
        controller = Robolectric.buildService(QueryReadyOrderCountService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // The service is destroyed while the shop id is still set.
        controller.destroy();
        ContactUtils.SHOPID = "";
        CommonApplication.mLocationClient = null; // init() set it; later tests start from a fresh install
    }

    @Test
    public void ringsInTheForegroundWhileOrdersWaitAndStopsOnStopPlayEvent() {
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        Loop.until(() -> CommonApplication.mediaPlayer.isPlaying());

        EventBus.getDefault().post(new StopPlayEvent());
        // Checked straight after the post with no looper idle or wait.
        assertFalse(CommonApplication.mediaPlayer.isPlaying());
    }

    @Test
    public void startedAgainItStopsTheRingOnceNoOrderWaits() {
        Loop.until(() -> CommonApplication.mediaPlayer.isPlaying());
        // Waiting orders have status "1"; changing them to "2" leaves the shop with none waiting.
        for (JSONObject order : BackendServer.store().findAll("waimaiOrders", "shopId", "1001")) {
            if ("1".equals(order.getString("status"))) {
                order.put("status", "2");
            }
        }
        // The request count is taken before the restart, so get(requests) is the first request the
        // restart causes.
        int requests = BackendServer.requests().size();
        controller.startCommand(0, 2); // as the main screen does on every resume
        Loop.until(() -> BackendServer.requests().size() > requests && !CommonApplication.mediaPlayer.isPlaying());
        assertTrue(BackendServer.requests().get(requests).command().endsWith("queryReadyOrderCount"));
    }
}

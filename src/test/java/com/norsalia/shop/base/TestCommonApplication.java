package com.norsalia.shop.base;

import com.norsalia.shop.Loop;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app as every test starts it (robolectric.properties): a fresh install. Activities and
 * fragments of earlier tests are never destroyed, so each test gets a new default EventBus instead
 * of one that still delivers to them, and the location client init() made is gone. Requests an
 * earlier test left on their way end with it (onTerminate), so none answers into the next test.
 */
public class TestCommonApplication extends CommonApplication {
    @Override
    public void onCreate() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mLocationClient = null;
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        long deadline = System.currentTimeMillis() + 5000;
        while (Loop.requestsRunning() > 0 && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        super.onTerminate();
    }
}

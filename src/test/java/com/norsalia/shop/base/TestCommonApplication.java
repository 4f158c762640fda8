package com.norsalia.shop.base;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric makes this test variant of the app for every test (its "Test" + application class
 * rule). Activities and fragments of earlier tests are never destroyed, so each test starts with a
 * fresh default EventBus instead of one that still delivers to them.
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
        super.onCreate();
    }
}

package com.norsalia.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.norsalia.shop.net.OkHttpUtils;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * Runs the main looper until a condition holds, while the app's requests are answered by the
 * backend stand-in on other threads. Once it holds, the requests still on their way are let
 * finish, so the answers that hide a loading dialog before they reach the screen are shown too.
 */
public final class Loop {
    private Loop() {
    }

    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() || requestsRunning() > 0) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the loading dialog on top, shown while a screen's request runs, is closed; returns it. */
    public static Dialog untilLoaded() {
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
        return loading;
    }

    /** The app's requests still on their way (sent through OkHttpUtils' one client). */
    public static int requestsRunning() {
        return client().dispatcher().runningCallsCount();
    }

    /** Drops the app's requests on their way, as a lost connection does. */
    public static void dropRequests() {
        client().dispatcher().cancelAll();
    }

    /** OkHttpUtils' one client, which sends all the app's requests. */
    private static OkHttpClient client() {
        try {
            Field client = OkHttpUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            return (OkHttpClient) client.get(OkHttpUtils.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

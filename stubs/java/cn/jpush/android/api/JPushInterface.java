/*
 * Stand-in for the JPush Android push SDK, which no registry serves (Maven Central's
 * io.github.jpush:jiguang-sdk is the push servers' REST client, package cn.jiguang.sdk, without
 * cn.jpush.android.api, so the app does not compile against it): a plain stand-in that keeps
 * its state (started, alias) in the app's own SharedPreferences file "jpush" instead of talking
 * to the push servers. init() gives the device a registration id once and broadcasts it to the
 * app's receivers with ACTION_REGISTRATION_ID; messages reach them as ACTION_MESSAGE_RECEIVED.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static boolean debugMode;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String registrationId = prefs.getString("registrationId", java.util.UUID.randomUUID().toString());
        prefs.edit().putBoolean("started", true).putBoolean("debug", debugMode)
                .putString("registrationId", registrationId).apply();
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).putInt("sequence", sequence).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").putInt("sequence", sequence).apply();
    }
}

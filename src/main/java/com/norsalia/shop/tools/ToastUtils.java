/*
 * Shows short toasts through one shared instance that holds the application context.
 */
package com.norsalia.shop.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时 Toast
 */
public class ToastUtils {
    private static ToastUtils instance;
    private Context context;

    private ToastUtils() {
    }

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils();
        }
        // Replaced on every call with the application context, so no Activity is held. showMessage
        // needs at least one getInstance call first.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Stand-in for the AMap location SDK client (a location device; no registry serves it): a plain
 * stand-in that is made, stopped and destroyed like the real one and reports no position.
 */
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private final Context context;
    private boolean started;
    private boolean destroyed;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
        this.context = context;
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
    }
}

/*
 * Holds no state of its own. Its one method stops and releases the location client kept in
 * CommonApplication.
 */
package com.norsalia.shop.tools;

import com.norsalia.shop.base.CommonApplication;

/**
 * 高德定位工具，封装 CommonApplication.mLocationClient
 */
public class LocationUtils {
    private static LocationUtils instance;

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    public void destoryLocation() {
        if (CommonApplication.mLocationClient != null) {
            CommonApplication.mLocationClient.stopLocation();
            CommonApplication.mLocationClient.onDestroy();
            // Cleared so that a later call finds null and does nothing.
            CommonApplication.mLocationClient = null;
        }
    }
}

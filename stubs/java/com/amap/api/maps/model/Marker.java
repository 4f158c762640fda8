/*
 * Stand-in for the AMap map SDK's marker (a map renderer; no registry serves it): a point with an
 * icon on one map until removed.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;

public final class Marker {
    private final MarkerOptions options;
    private final AMap map;

    public Marker(MarkerOptions options, AMap map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public Bitmap getIcon() {
        return options.icon == null ? null : options.icon.getBitmap();
    }

    public void remove() {
        map.removeMarker(this);
    }
}

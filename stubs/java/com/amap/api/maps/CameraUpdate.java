/*
 * Stand-in for the AMap map SDK's camera move (a map renderer; no registry serves it): a new centre
 * and zoom, or bounds to show with padding in pixels around them, made by CameraUpdateFactory and
 * applied by AMap.moveCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = null;
        this.padding = 0;
    }

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.target = null;
        this.zoom = 0;
        this.bounds = bounds;
        this.padding = padding;
    }
}

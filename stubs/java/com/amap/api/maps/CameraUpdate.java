/*
 * Stand-in for the AMap map SDK's camera move (a map renderer; no registry serves it): the bounds
 * to show and the padding in pixels around them.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}

/*
 * Stand-in for the AMap map SDK's camera move (a map renderer; no registry serves it): the new centre
 * and zoom, made by CameraUpdateFactory and applied by AMap.moveCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

/*
 * Stand-in for the AMap map SDK's camera position (a map renderer; no registry serves it): the
 * point at the centre of the map and the zoom level.
 */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}

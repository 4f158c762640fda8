/*
 * Stand-in for the AMap map SDK's map controller (a map renderer; no registry serves it): keeps the
 * camera in memory. It starts on the SDK's default view (Beijing, zoom 10); MapView pans it when
 * the map is dragged.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class AMap {
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    AMap() {
    }

    public void moveCamera(CameraUpdate update) {
        double lat = Math.max(-85, Math.min(85, update.target.latitude));
        double lng = ((update.target.longitude + 540) % 360) - 180;
        camera = new CameraPosition(new LatLng(lat, lng), Math.max(3, Math.min(20, update.zoom)), 0, 0);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Drags the map by (dx, dy) pixels: the centre moves the other way, 256·2^zoom pixels to 360°. */
    void pan(float dx, float dy) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, camera.zoom));
        LatLng t = camera.target;
        moveCamera(new CameraUpdate(new LatLng(t.latitude + dy * degreesPerPixel,
                t.longitude - dx * degreesPerPixel), camera.zoom));
    }
}

/*
 * Stand-in for the AMap map SDK's map controller (a map renderer; no registry serves it): keeps the
 * camera and the markers in memory, and has its MapView draw the markers. It starts on the SDK's
 * default view (Beijing, zoom 10); MapView pans it when the map is dragged. A move to bounds
 * centres them and, once the view has a size, zooms so they fit inside the padding.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    AMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target;
        float zoom = update.zoom;
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest;
            LatLng ne = update.bounds.northeast;
            if (sw == null) {
                return;
            }
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            zoom = camera.zoom;
            double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
            int room = Math.min(view.getWidth(), view.getHeight()) - 2 * update.padding;
            if (span > 0 && room > 0) {
                zoom = (float) (Math.log(room * 360 / (256 * span)) / Math.log(2));
            }
        }
        double lat = Math.max(-85, Math.min(85, target.latitude));
        double lng = ((target.longitude + 540) % 360) - 180;
        camera = new CameraPosition(new LatLng(lat, lng), Math.max(3, Math.min(20, zoom)), 0, 0);
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Called by Marker.remove(). */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.invalidate();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Pixels per degree at the camera's zoom: 256·2^zoom pixels to 360°. */
    double pixelsPerDegree() {
        return 256 * Math.pow(2, camera.zoom) / 360;
    }

    /** Drags the map by (dx, dy) pixels: the centre moves the other way. */
    void pan(float dx, float dy) {
        LatLng t = camera.target;
        moveCamera(new CameraUpdate(new LatLng(t.latitude + dy / pixelsPerDegree(),
                t.longitude - dx / pixelsPerDegree()), camera.zoom));
    }
}

/*
 * Stand-in for the AMap map SDK's map (a map renderer; no registry serves it): a plain stand-in
 * that keeps the markers added to it and the bounds the camera was last moved to, and has its
 * MapView draw them.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    LatLngBounds bounds;
    int padding;

    AMap(MapView view) {
        this.view = view;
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

    public void animateCamera(CameraUpdate update) {
        bounds = update.bounds;
        padding = update.padding;
        view.invalidate();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }
}

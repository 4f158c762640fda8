/*
 * Stand-in for the AMap map SDK's coordinate (a map renderer; no registry serves it): latitude and
 * longitude in degrees.
 */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

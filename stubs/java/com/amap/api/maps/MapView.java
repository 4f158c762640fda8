/*
 * Stand-in for the AMap map SDK's map view (a map renderer; no registry serves it): draws no tiles,
 * only each marker's icon with its bottom centre on the marker's point as the camera sees it;
 * dragging a finger over it pans its AMap's camera. The lifecycle calls the SDK requires have
 * nothing to start, stop or save here.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private float lastX;
    private float lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng centre = map.getCameraPosition().target;
        double scale = map.pixelsPerDegree();
        for (Marker marker : map.getMapScreenMarkers()) {
            Bitmap icon = marker.getIcon();
            if (icon != null) {
                LatLng p = marker.getPosition();
                float x = (float) (getWidth() / 2 + (p.longitude - centre.longitude) * scale);
                float y = (float) (getHeight() / 2 - (p.latitude - centre.latitude) * scale);
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                map.pan(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

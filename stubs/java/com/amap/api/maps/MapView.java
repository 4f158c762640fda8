/*
 * Stand-in for the AMap map SDK's map view (a map renderer; no registry serves it): a plain view
 * with no tiles that draws each marker's icon at its place within the camera bounds (less the
 * padding), its bottom centre on the point. Without bounds it draws no markers.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        if (map.bounds == null || map.bounds.southwest == null) {
            return;
        }
        LatLng sw = map.bounds.southwest;
        LatLng ne = map.bounds.northeast;
        int pad = Math.min(map.padding, Math.min(getWidth(), getHeight()) / 2);
        for (Marker marker : map.markers) {
            Bitmap icon = marker.getIcon();
            if (icon == null) {
                continue;
            }
            LatLng p = marker.getPosition();
            float x = pad + fraction(p.longitude, sw.longitude, ne.longitude) * (getWidth() - 2 * pad);
            float y = pad + (1 - fraction(p.latitude, sw.latitude, ne.latitude)) * (getHeight() - 2 * pad);
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
        }
    }

    private static float fraction(double value, double min, double max) {
        return max == min ? 0.5f : (float) ((value - min) / (max - min));
    }
}

// Stand-in for the Baidu map projection: a flat 256px-tile scale around the map centre.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;
    private final View view;

    Projection(BaiduMap map, View view) {
        this.map = map;
        this.view = view;
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.status.zoom) / 360;
    }

    /**
     * Latitude maps linearly to pixels here, unlike the SDK's Mercator projection, so north-south
     * spacing drifts away from the map centre.
     */
    public Point toScreenLocation(LatLng ll) {
        LatLng c = map.status.target;
        double s = pixelsPerDegree();
        return new Point((int) Math.round(view.getWidth() / 2.0 + (ll.longitude - c.longitude) * s),
                (int) Math.round(view.getHeight() / 2.0 - (ll.latitude - c.latitude) * s));
    }

    public LatLng fromScreenLocation(Point p) {
        LatLng c = map.status.target;
        double s = pixelsPerDegree();
        return new LatLng(c.latitude - (p.y - view.getHeight() / 2.0) / s,
                c.longitude + (p.x - view.getWidth() / 2.0) / s);
    }
}

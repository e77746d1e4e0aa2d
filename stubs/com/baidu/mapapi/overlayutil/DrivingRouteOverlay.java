// Stand-in for the Baidu demo's driving route overlay: adds the route line and its end markers to the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

public class DrivingRouteOverlay {
    private final BaiduMap baiduMap;
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        routeLine = line;
    }

    public void addToMap() {
        if (routeLine == null) {
            return;
        }
        List<LatLng> points = routeLine.getWayPoints();
        int color = getLineColor();
        baiduMap.addOverlay(new PolylineOptions().points(points).width(10)
                .color(color != 0 ? color : 0xB2004EFF));
        addMarker(points.get(0), getStartMarker());
        addMarker(points.get(points.size() - 1), getTerminalMarker());
    }

    /**
     * A null icon adds no marker here, whereas the SDK demo's overlay falls back to its bundled
     * start and end icons.
     */
    private void addMarker(LatLng position, BitmapDescriptor icon) {
        if (icon != null) {
            baiduMap.addOverlay(new MarkerOptions().position(position).icon(icon).zIndex(10));
        }
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public int getLineColor() {
        return 0;
    }

    public boolean onRouteNodeClick(int i) {
        return false;
    }
}

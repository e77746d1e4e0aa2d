// Stand-in for a Baidu driving route: the straight line between two points, timed at 30 km/h.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.List;

public class DrivingRouteLine {
    private final List<LatLng> wayPoints;
    private final int distance;

    public DrivingRouteLine(LatLng from, LatLng to) {
        wayPoints = Arrays.asList(from, to);
        distance = (int) Math.round(DistanceUtil.getDistance(from, to));
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return (int) Math.round(distance * 3.6 / 30);
    }
}

// Stand-in for the Baidu route planner: a driving route is the straight line between the two points, answered on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Computes a straight line locally and never queries a server, unlike Baidu's planner, which
     * returns road routes.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        PlanNode from = option.from, to = option.to;
        final DrivingRouteResult result = new DrivingRouteResult(from == null || to == null
                || from.location == null || to.location == null ? null
                : new DrivingRouteLine(from.location, to.location));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }
}

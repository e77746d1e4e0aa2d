// Stand-in for the Baidu driving route result: one route, or RESULT_NOT_FOUND without end points.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final DrivingRouteLine line;

    DrivingRouteResult(DrivingRouteLine line) {
        this.line = line;
        error = line == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return line == null ? null : Collections.singletonList(line);
    }
}

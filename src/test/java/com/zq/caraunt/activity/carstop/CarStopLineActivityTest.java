/*
 * Tests the route screen reached from a car park's map window. It waits until the map draws a
 * route, then checks that navigation starts BNavigatorActivity and that its guidance shows the
 * total distance.
 */
package com.zq.caraunt.activity.carstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.zq.caraunt.R;

import org.junit.Test;

/** J11: the route from the user's place to a car park, and navigation. */
public class CarStopLineActivityTest extends CarStopTestBase {

    /**
     * A route counts as drawn once any polyline overlay is on the map.
     */
    private static boolean hasRoute(CarStopLineActivity line) {
        for (Overlay o : ((MapView) line.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            if (o instanceof Polyline) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void routeFromTheMapWindowThenNavigation() throws Exception {
        CarStopIndexActivity map = openMap(start(), NEAR_1001);
        tapMarker(map, "1001");
        map.findViewById(R.id.item_layout_jump).performClick();
        final CarStopLineActivity line = follow(map, CarStopLineActivity.class);
        assertEquals("路线", text(line, R.id.layout_tv_title));
        // The route comes in asynchronously, so the test pumps the looper until the polyline
        // appears.
        waitFor(() -> hasRoute(line));

        line.findViewById(R.id.layout_navigation).performClick();
        BNavigatorActivity navigator = follow(line, BNavigatorActivity.class);
        String guidance = texts(navigator.getWindow().getDecorView());
        // Passing the guidance text as the assertion message shows what was displayed if the
        // distance is missing.
        assertTrue(guidance, guidance.contains("全程0.1公里"));
    }
}

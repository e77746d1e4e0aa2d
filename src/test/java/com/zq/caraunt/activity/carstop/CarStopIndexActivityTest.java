/*
 * Tests the car park map opened at a reported location. It checks that the map shows one marker
 * per provider in the same area, what the info window shows for a validated and for an unvalidated
 * park, that tapping the window opens the detail screen, and that a city with no parks shows a
 * notice.
 */
package com.zq.caraunt.activity.carstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.R;

import org.junit.Test;

import stubserver.StubServer;

/** J8: the map of the car parks near the place the location service reports. */
public class CarStopIndexActivityTest extends CarStopTestBase {

    @Test
    public void nearbyCarParkWindowOpensItsDetail() throws Exception {
        CarStopIndexActivity map = openMap(start(), NEAR_1001);
        // Counts the providers in area 440500, the one NEAR_1001 falls in, so the expected marker
        // count follows the stub data.
        int inCity = 0;
        for (Object o : StubServer.db().getJSONArray("providers")) {
            inCity += "440500".equals(((JSONObject) o).getString("AreaId")) ? 1 : 0;
        }
        assertEquals(inCity, markers(map));
        tapMarker(map, "1001");
        View window = map.findViewById(R.id.item_left);
        String left = provider("1001").getString("RemainCount");
        // The window shows the name, then the price and free spaces, each line ending in a newline
        // as texts() joins them.
        assertEquals("金砂公园停车场\n费用:3元/小时 剩余车位:" + left + "\n", texts(window));

        window.performClick();
        CarStopDetailActivity detail = follow(map, CarStopDetailActivity.class);
        // The detail screen receives the park's id in the "id" extra.
        assertEquals("1001", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void unvalidatedCarParkWindowHidesPriceAndSpaces() throws Exception {
        // Uses a location near park 1004, whose window shows only the name and shows the blank
        // view in place of price and spaces.
        CarStopIndexActivity map = openMap(start(), "23.3780,116.7120,汕头市");
        tapMarker(map, "1004");
        assertEquals("龙湖市场停车场\n", texts(map.findViewById(R.id.item_left)));
        assertEquals(View.VISIBLE, map.findViewById(R.id.item_tv_blank).getVisibility());
    }

    @Test
    public void cityWithoutCarParksShowsTheNotice() throws Exception {
        openMap(start(), GUANGZHOU);
        // Dismissing the notice with btnCancel leaves no dialog showing.
        assertTrue(dialogText().contains("附近暂无停车场"));
        dialogClick(R.id.btnCancel);
        assertEquals("", dialogText());
    }
}

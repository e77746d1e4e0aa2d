/*
 * Drives the car-park search screen reached from the map's search bar. Each test opens it with the
 * user located beside car park 1001 in Shantou and may choose a province and city on the city
 * screen. It then types a keyword and checks the result rows, the no-data text and the toast.
 * chooseCity hands the city screen's result back to the search screen by hand, so every city
 * choice passes through the search screen's own result handling.
 */
package com.zq.caraunt.activity.carstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zq.caraunt.R;

import org.junit.Test;

/** J9: keyword search of car parks in a city, and the city choice. */
public class CarStopSearchActivityTest extends CarStopTestBase {

    /**
     * Locates the user near 1001, taps the map's search bar and returns the search screen that tap
     * started; it opens showing the located city.
     */
    private static CarStopSearchActivity openSearch() throws Exception {
        CarStopIndexActivity map = openMap(start(), NEAR_1001);
        map.findViewById(R.id.layout_et_search).performClick();
        return follow(map, CarStopSearchActivity.class);
    }

    /** Picks province and city on the city screen and hands its result back to the search. */
    private static void chooseCity(CarStopSearchActivity search, String province, String city) {
        search.findViewById(R.id.layout_tv_location).performClick();
        LocationCityActivity cities = follow(search, LocationCityActivity.class);
        clickRow(cities, R.id.layout_listview_province, province);
        // With a null city only the province row is clicked, so the OK press has to decide from
        // the province alone.
        if (city != null) {
            clickRow(cities, R.id.layout_listview_city, city);
        }
        cities.findViewById(R.id.layout_tv_ok).performClick();
        assertTrue(cities.isFinishing());
        // Robolectric does not route one screen's result to another, so the finished city screen's
        // result code and intent are delivered to the search here.
        shadowOf(search).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(),
                shadowOf(cities).getResultIntent());
    }

    @Test
    public void keywordInChosenCityFindsCarParkAndOpensItsMap() throws Exception {
        final CarStopSearchActivity search = openSearch();
        assertEquals("汕头市", text(search, R.id.layout_tv_city));
        chooseCity(search, "广东省", "深圳市");
        assertEquals("深圳市", text(search, R.id.layout_tv_city));

        search(search, "福田");
        // The results arrive from the server later, so the test polls for the row before clicking
        // it.
        waitFor(() -> texts(search.findViewById(R.id.layout_listview)).contains("福田中心区停车场"));
        clickRow(search, R.id.layout_listview, "福田中心区停车场");
        final CarStopLineActivity line = follow(search, CarStopLineActivity.class);
        // The chosen city reaches the car park's map screen as the cityCode extra of its start
        // intent.
        assertEquals("440300", line.getIntent().getStringExtra("cityCode"));
        waitFor(() -> "福田中心区停车场".equals(text(line, R.id.layout_tv_title)));
    }

    @Test
    public void badKeywordIsRefusedAndNothingFoundNamesTheCity() throws Exception {
        final CarStopSearchActivity search = openSearch();
        // A keyword holding % is refused with a toast before anything is searched, and the no-data
        // panel stays hidden.
        search(search, "停车场%");
        assertEquals("请输入停车场名称或地址", toast());
        assertEquals(View.GONE, search.findViewById(R.id.layout_no_data).getVisibility());

        search(search, "火车站");
        waitFor(() -> search.findViewById(R.id.layout_no_data).isShown());
        // No city was chosen, so the no-data text names the located city.
        assertEquals("汕头市暂无相关停车场", text(search, R.id.layout_no_data));
    }

    @Test
    public void provinceWithoutCitiesIsTheCityAndOkWithoutChoiceKeepsIt() throws Exception {
        CarStopSearchActivity search = openSearch();
        // Choosing only a province leaves the shown city unchanged, unless the province is itself
        // the city. In that case it is shown cut to its first four characters.
        chooseCity(search, "北京市", null);
        assertEquals("汕头市", text(search, R.id.layout_tv_city));
        chooseCity(search, "香港特别行政区", null);
        assertEquals("香港特别", text(search, R.id.layout_tv_city));
    }
}

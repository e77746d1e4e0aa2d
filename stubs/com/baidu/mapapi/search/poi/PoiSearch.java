// Stand-in for the Baidu POI search (the app issues no POI search, so no result is ever reported).
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /**
     * Ignores the listener, unlike Baidu's.
     */
    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    }
}

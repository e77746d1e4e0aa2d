// Stand-in for the Baidu suggestion search (the app issues no suggestion search, so no result is ever reported).
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    /**
     * Ignores the listener, unlike Baidu's.
     */
    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
    }
}

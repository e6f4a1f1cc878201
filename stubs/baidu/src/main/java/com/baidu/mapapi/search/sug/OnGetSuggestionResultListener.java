/* Stand-in for the Baidu Map SDK's OnGetSuggestionResultListener (the real SDK is not served): suggestion answers. */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}

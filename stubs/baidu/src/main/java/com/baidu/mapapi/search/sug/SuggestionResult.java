/* Stand-in for the Baidu Map SDK's SuggestionResult (the real SDK is not served): place-name suggestions for a keyword. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    List<SuggestionInfo> suggestions;

    /** Null when the search brought no suggestions, as in the SDK. */
    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
    }
}

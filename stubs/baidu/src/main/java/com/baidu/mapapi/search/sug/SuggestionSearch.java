/* Stand-in for the Baidu Map SDK's SuggestionSearch (the real SDK is not served; suggestions are Baidu's cloud service): completes the keyword from the stand-in's table of places (com.baidu.mapapi.Places). */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the places of the option's city (any city when it is empty) whose name or address holds the keyword;
     * with none, RESULT_NOT_FOUND and no suggestion list.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult r = new SuggestionResult();
        ArrayList<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        for (Places.Place p : Places.PLACES) {
            if (keyword.isEmpty() || !Places.inCity(p, option.city)
                    || !(p.name.contains(keyword) || p.address.contains(keyword))) continue;
            SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
            s.key = p.name;
            s.city = p.city.name;
            s.district = p.district;
            found.add(s);
        }
        if (found.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        else r.suggestions = found;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(r);
            }
        });
        return true;
    }
}

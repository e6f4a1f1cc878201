/* Stand-in for the Baidu Map SDK's GeoCoder (the real SDK is not served; geocoding is Baidu's cloud service): answers from the stand-in's table of places (com.baidu.mapapi.Places). */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GeoCoder {
    /** How far around a position reverse geocoding looks for places, in metres. */
    static final double AROUND = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the position and address of the place of the option's city whose name or address the address names
     * (or whose address holds it); with none, RESULT_NOT_FOUND and no position.
     */
    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        String address = option.address == null ? "" : option.address.trim();
        for (Places.Place p : Places.PLACES) {
            if (address.isEmpty() || !Places.inCity(p, option.city)) continue;
            if (address.contains(p.name) || address.contains(p.address) || p.address.contains(address)) {
                r.error = SearchResult.ERRORNO.NO_ERROR;
                r.address = p.address;
                r.location = p.location;
                break;
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(r);
            }
        });
        return true;
    }

    /**
     * Posts the places within AROUND metres of the position, nearest first, with the nearest one's address;
     * with none, RESULT_NOT_FOUND, no address and no places.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = option.location;
        ArrayList<Places.Place> near = new ArrayList<>();
        for (Places.Place p : Places.PLACES) {
            if (option.location != null && DistanceUtil.getDistance(option.location, p.location) <= AROUND) near.add(p);
        }
        Collections.sort(near, new Comparator<Places.Place>() {
            @Override
            public int compare(Places.Place a, Places.Place b) {
                return Double.compare(DistanceUtil.getDistance(r.location, a.location), DistanceUtil.getDistance(r.location, b.location));
            }
        });
        for (Places.Place p : near) {
            PoiInfo poi = new PoiInfo();
            poi.name = p.name;
            poi.address = p.address;
            poi.city = p.city.name;
            poi.location = p.location;
            r.poiList.add(poi);
        }
        if (near.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        else r.address = near.get(0).address;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

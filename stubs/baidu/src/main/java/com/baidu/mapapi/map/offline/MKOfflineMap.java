/* Stand-in for the Baidu Map SDK's MKOfflineMap (the real SDK is not served; its city list and downloads come from Baidu's cloud): the cities of the stand-in's table (com.baidu.mapapi.Places), whose downloads advance on the main thread and are held while the process lives. */
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Places;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A started download gains STEP percent every TICK_MS until it is FINISHED, and each step is reported to every
 * initialised instance's listener as TYPE_DOWNLOAD_UPDATE with the city id.
 */
public class MKOfflineMap {
    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    static final int STEP = 10, TICK_MS = 500;

    /** The city maps held or downloading, by city id, as the SDK keeps them on storage. */
    private static final Map<Integer, MKOLUpdateElement> held = new LinkedHashMap<>();
    /** The running download of each city: a step that is no longer here (paused, removed, restarted) stops. */
    private static final Map<Integer, Runnable> running = new LinkedHashMap<>();
    private static final List<MKOfflineMapListener> listeners = new CopyOnWriteArrayList<>();

    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        listeners.add(listener);
        return true;
    }

    public void destroy() {
        listeners.remove(listener);
        listener = null;
    }

    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        return records("");
    }

    public ArrayList<MKOLSearchRecord> getHotCityList() {
        return records("");
    }

    /** The cities whose name begins with the given one ("北京" finds 北京市); null when none does. */
    public ArrayList<MKOLSearchRecord> searchCity(String name) {
        if (name == null || name.isEmpty()) return null;
        ArrayList<MKOLSearchRecord> found = records(name);
        return found.isEmpty() ? null : found;
    }

    /** Null, as the SDK answers when no city map is held. */
    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        if (held.isEmpty()) return null;
        ArrayList<MKOLUpdateElement> all = new ArrayList<>();
        for (MKOLUpdateElement e : held.values()) all.add(copy(e));
        return all;
    }

    public MKOLUpdateElement getUpdateInfo(int cityId) {
        MKOLUpdateElement e = held.get(cityId);
        return e == null ? null : copy(e);
    }

    /** Starts or resumes a city's download; false for an unknown city or one already downloading or finished. */
    public boolean start(final int cityId) {
        Places.City city = Places.city(cityId);
        MKOLUpdateElement e = held.get(cityId);
        if (city == null || e != null && (e.status == MKOLUpdateElement.DOWNLOADING || e.status == MKOLUpdateElement.FINISHED)) return false;
        if (e == null) {
            e = new MKOLUpdateElement();
            e.cityID = cityId;
            e.cityName = city.name;
            held.put(cityId, e);
        }
        e.status = MKOLUpdateElement.DOWNLOADING;
        final Handler main = new Handler(Looper.getMainLooper());
        running.put(cityId, new Runnable() {
            @Override
            public void run() {
                MKOLUpdateElement d = held.get(cityId);
                if (running.get(cityId) != this || d == null) return;
                d.ratio = Math.min(100, d.ratio + STEP);
                if (d.ratio == 100) {
                    d.status = MKOLUpdateElement.FINISHED;
                    running.remove(cityId);
                } else {
                    main.postDelayed(this, TICK_MS);
                }
                for (MKOfflineMapListener l : listeners) l.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityId);
            }
        });
        main.postDelayed(running.get(cityId), TICK_MS);
        return true;
    }

    public boolean pause(int cityId) {
        MKOLUpdateElement e = held.get(cityId);
        if (e == null || e.status != MKOLUpdateElement.DOWNLOADING) return false;
        running.remove(cityId);
        e.status = MKOLUpdateElement.SUSPENDED;
        return true;
    }

    public boolean remove(int cityId) {
        running.remove(cityId);
        return held.remove(cityId) != null;
    }

    private static ArrayList<MKOLSearchRecord> records(String prefix) {
        ArrayList<MKOLSearchRecord> out = new ArrayList<>();
        for (Places.City c : Places.CITIES) {
            if (!c.name.startsWith(prefix)) continue;
            MKOLSearchRecord r = new MKOLSearchRecord();
            r.cityID = c.id;
            r.cityName = c.name;
            r.size = c.size;
            out.add(r);
        }
        return out;
    }

    private static MKOLUpdateElement copy(MKOLUpdateElement e) {
        MKOLUpdateElement c = new MKOLUpdateElement();
        c.cityID = e.cityID;
        c.cityName = e.cityName;
        c.ratio = e.ratio;
        c.status = e.status;
        return c;
    }
}

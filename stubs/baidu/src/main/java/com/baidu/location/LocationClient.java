/* Stand-in for the Baidu Location SDK's LocationClient (the real SDK is not served; it is a device and cloud service): reports the position Android's LocationManager holds. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Places;
import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * start() and requestLocation() each post one report to the main thread; with a scan span of 1000 ms or more,
 * reports repeat at that span until stop(). A report carries the last known GPS position, else the last known
 * network one, converted to the option's coordinate type, with the nearest city of the stand-in's table
 * (com.baidu.mapapi.Places) when the option asks for the address; with neither, TypeCriteriaException.
 */
public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            report();
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };
    private final Runnable once = new Runnable() {
        @Override
        public void run() {
            if (started) report();
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(scan);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(scan);
        main.removeCallbacks(once);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a report is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        main.post(once);
        return 0;
    }

    private void report() {
        BDLocation b = locate();
        for (BDLocationListener l : listeners) l.onReceiveLocation(b);
    }

    private BDLocation locate() {
        BDLocation b = new BDLocation();
        Location l = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (l == null) l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            // no location permission: no position
        }
        if (l == null) return b;
        b.locType = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        b.radius = l.getAccuracy();
        double[] p = Coords.convert(l.getLatitude(), l.getLongitude(), option.coorType);
        b.latitude = p[0];
        b.longitude = p[1];
        if (option.needAddress) b.city = Places.nearestCity(new LatLng(p[0], p[1])).name;
        return b;
    }
}

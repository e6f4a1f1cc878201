/*
 * Runs HeatMapService's threaded methods on their threads and keeps one app-wide instance built on
 * the application context. drawOnMap is posted to the main looper, while buidHeatMap and
 * showHeatMap run on BackgroundExecutor, and any Throwable there goes to the default
 * uncaught-exception handler. Because buidHeatMap and showHeatMap call drawOnMap through this
 * override, the HeatMap is built off the main thread and added to the map on it.
 */
package com.obvalin.service.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.ui.BaseMapActivity;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeatMapService_
    extends HeatMapService
{

    private Context context_;
    private static HeatMapService_ instance_;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private HeatMapService_(Context context) {
        context_ = context;
    }

    public static HeatMapService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new HeatMapService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

    @Override
    public void drawOnMap(final BaiduMap map, final HeatMap heatMap, final String visible) {
        // Returns at once; the map changes later, after the main thread's current work.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                HeatMapService_.super.drawOnMap(map, heatMap, visible);
            }

        }
        );
    }

    @Override
    public void buidHeatMap(final BaiduMap map, final List<LatLng> coorList, final Gradient gradient, final int radius, final String visible) {
        // Starts with zero delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0 , "") {


            @Override
            public void execute() {
                try {
                    HeatMapService_.super.buidHeatMap(map, coorList, gradient, radius, visible);
                } catch (Throwable e) {
                    // Passes the failure on as if it were uncaught, so it is reported like a crash
                    // on this thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void showHeatMap(final BaseMapActivity baseMapActivity, final BaiduMap map) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0 , "") {


            @Override
            public void execute() {
                try {
                    HeatMapService_.super.showHeatMap(baseMapActivity, map);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}

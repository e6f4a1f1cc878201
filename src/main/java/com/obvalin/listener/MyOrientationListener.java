/*
 * Turns orientation-sensor readings into callbacks. start registers this object for the default
 * orientation sensor at UI rate. onSensorChanged passes on the first value when it has moved more
 * than one degree since the last value passed on, and stop unregisters the object. lastX is the
 * only state carried from one event to the next.
 */
package com.obvalin.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器：start 后把手机朝向（0-360 度，正北为 0）报给 OnOrientationListener，stop 停止。
 */
public class MyOrientationListener implements SensorEventListener {

    private final SensorManager sensorManager;
    private OnOrientationListener onOrientationListener;
    /**
     * Last heading handed to the callback. It starts at 0, so a first reading of 0.5 is dropped
     * while a first reading of 1.5 is reported.
     */
    private float lastX;

    public MyOrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // A device without this sensor gets no registration and therefore never sees a callback.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        // 比上次通知时变化超过 1 度才通知
        if (Math.abs(x - lastX) > 1.0 && onOrientationListener != null) {
            onOrientationListener.onOrientationChanged(x);
            // Updated only after a callback runs, so while no callback is set lastX keeps its old
            // value. A swing from 359 to 0.5 counts as 358.5 degrees and is reported.
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}

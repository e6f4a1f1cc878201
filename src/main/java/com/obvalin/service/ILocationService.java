package com.obvalin.service;

/**
 * Starts and stops location updates; setLocateTime sets the interval between updates.
 */
public interface ILocationService {


    /**
     * 开始定位
     */
    void startLocate();

    /**
     * 停止定位
     */
    void stopLocate();

    /**
     * 设置时间间隔
     *
     * @param time
     */
    void setLocateTime(int time);


}

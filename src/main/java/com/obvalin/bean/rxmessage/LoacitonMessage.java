/*
 * Carries one int, location_interval, which the constructor sets and the setter can later replace.
 */
package com.obvalin.bean.rxmessage;

public class LoacitonMessage {
    /**
     * No range or unit is checked, so zero or negative values are stored as given.
     */
    int location_interval;

    public LoacitonMessage(int location_interval) {
        this.location_interval = location_interval;
    }

    public int getLocation_interval() {
        return location_interval;
    }

    public void setLocation_interval(int location_interval) {
        this.location_interval = location_interval;
    }
}

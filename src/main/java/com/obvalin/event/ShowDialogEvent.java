/*
 * Carries a single string, showInfo, stored as given without a null check and replaceable through
 * the setter.
 */
package com.obvalin.event;

public class ShowDialogEvent {
    String showInfo;

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public ShowDialogEvent(String showInfo) {
        this.showInfo = showInfo;
    }
}

/*
 * Scan screen callbacks: start scanning, show or hide a dialog, and return after success.
 */
package com.obvalin.uiview;

public interface ScanView {

    void startScan();

    void showDialog();

    void hidDialog();

    void successReturn();
}

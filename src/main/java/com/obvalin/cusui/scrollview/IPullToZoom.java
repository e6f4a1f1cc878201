/*
 * Contract for pull-to-zoom views over a root view of type T, exposing header, zoom and root
 * views, state flags and styled attributes.
 */
package com.obvalin.cusui.scrollview;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToZoom<T extends View> {
    T getPullRootView();

    View getHeaderView();

    View getZoomView();

    boolean isParallax();

    boolean isPullToZoomEnabled();

    boolean isHideHeader();

    boolean isZooming();

    void handleStyledAttributes(TypedArray a);
}

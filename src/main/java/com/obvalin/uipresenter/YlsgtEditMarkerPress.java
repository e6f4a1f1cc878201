/*
 * Keeps the context together with that same object cast to YlsgtEditMarkerView, so the context
 * must implement that interface.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.uiview.YlsgtEditMarkerView;

public class YlsgtEditMarkerPress {

    Context context;
    YlsgtEditMarkerView ylsgtEditMarkerView;

    public YlsgtEditMarkerPress(Context context) {
        this.context = context;
        this.ylsgtEditMarkerView = (YlsgtEditMarkerView) context;
    }

}

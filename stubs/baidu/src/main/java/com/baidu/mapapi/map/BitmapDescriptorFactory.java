/* Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (the real SDK is not served): wraps bitmaps, drawn views and decoded resources. */
package com.baidu.mapapi.map;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /** Resources come from the running application, as the SDK takes them from its initialising context. */
    public static BitmapDescriptor fromResource(int resId) {
        Drawable d = ActivityThread.currentApplication().getDrawable(resId);
        if (d instanceof BitmapDrawable) return fromBitmap(((BitmapDrawable) d).getBitmap());
        Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return fromBitmap(b);
    }

    /** Measures the view at its wanted size, lays it out and draws it into a bitmap. */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return fromBitmap(b);
    }
}

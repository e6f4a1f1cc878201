package com.obvalin.cusui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Nine-cell picture grid inside a list row or a scrolling page: it measures all its rows instead of
 * scrolling.
 */
public class SodukuGridView extends GridView {

    public SodukuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

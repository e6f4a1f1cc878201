package com.obvalin.cusui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height always equals its width, for square picture cells.
 */
public class SquareRLayout extends RelativeLayout {

    public SquareRLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按宽度量，得到正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

/*
 * Fills the view with a horizontal linear gradient, white to black by default. The shader and
 * paint are rebuilt on every draw from the current colors and positions, so values passed to
 * setColors show on the next redraw.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class DrawView extends View {

    private LinearGradient linearGradient = null;
    private Paint paint = null;
    //定义由颜色值组成的数组，渐变效果从左到右由白色变为黑色
    private int[] colors = {Color.WHITE, Color.BLACK};
    //为渐变起始点分配位置百分比
    private float[] positions = null;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null positions array spreads the colours evenly; otherwise LinearGradient needs positions
     * with as many entries as colors.
     */
    public void setColors(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient spans from x=0 to the width minus right padding, the same horizontal extent
        // as the filled rectangle.
        linearGradient = new LinearGradient(0, 0, getWidth() - getPaddingRight(), 0, colors, positions, Shader.TileMode.REPEAT);
        paint = new Paint();
        paint.setShader(linearGradient);
        // Left and top padding are ignored; only right and bottom padding shrink the filled area.
        RectF rect = new RectF(0, 0, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRect(rect, paint);
    }
}

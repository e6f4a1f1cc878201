/*
 * SeekBar whose progress runs from 0 to a step count, with light grey tick marks drawn at each
 * step position under the normal track and thumb. A step of n gives n+1 ticks spread across the
 * width inside the padding.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class StepSeekBar extends SeekBar {

    // 4px width.  Assume View is horizontal
    private final float stepWidth = 4f;
    /**
     * Only the three-argument constructor applies this to the max; the other constructors leave
     * the SeekBar's own max until setStep is called.
     */
    private int step = 2;
    private float stepHeight = 30f;

    public StepSeekBar(Context context) {
        super(context);
    }

    public StepSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        setMax(step);
    }

    public void setStep(int step) {
        this.step = step;
        setMax(step);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        final float w =  canvas.getWidth();
        final float h =  canvas.getHeight();
        final float pl = getPaddingLeft();
        final float pr = getPaddingRight();
        final float uw = w - pl - pr;
        final float l = pl;

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.LTGRAY);

        // draw a tick mark at each step position
        for (int i = 0; i <= step; i++) {
            // Ticks are spaced evenly over the width between the paddings: with a usable width of
            // 300, step 2 and left padding 10, they start at x=10, 160 and 310.
            float cx = (i * uw)/step + l;
            final float cy = h / 2;


            // Each tick is 4px wide and 60px tall, centred vertically.
            canvas.drawRect(cx, cy - stepHeight, cx + stepWidth, cy + stepHeight, mPaint);
        }

        // The track and thumb are drawn after the ticks, so they cover them.
        super.onDraw(canvas);

    }

}

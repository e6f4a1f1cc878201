/*
 * Draws a speech-bubble shape behind the text: a rectangle filled with backColor and inset 5px, a
 * downward triangle pointer centred on the bottom edge, and a borderColor outline around both,
 * before the TextView draws its own content. The setters only store colours, so a change shows on
 * the next draw.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawGuidView extends TextView {

    private int backColor = Color.RED;
    private int borderColor = Color.WHITE;

    public DrawGuidView(Context context) {
        super(context);
    }

    public DrawGuidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawGuidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制矩形
        Paint paint = new Paint();
        paint.setColor(backColor);
        // The bottom 20px is left free for the pointer, so a 200x100 view gets a rectangle from
        // (5,5) to (195,80).
        RectF rect = new RectF(5, 5, getWidth()-5, getHeight()-20);
        canvas.drawRect(rect, paint);

        //绘制三角

        Path path = new Path();
        // The pointer's base is 40px wide and centred; for a 200x100 view it runs from x=80 to
        // x=120 at y=80, with the tip at (100,100).
        path.moveTo(getWidth()/2 - 20, getHeight()-20);
        path.lineTo(getWidth()/2 + 20, getHeight()-20);
        path.lineTo(getWidth()/2, getHeight());
        path.close();
        canvas.drawPath(path,paint);

        //绘制矩形边框
        Paint paint1 = new Paint();
        paint1.setColor(borderColor);
        paint1.setStrokeWidth(3);
        // Every four floats form one segment, and the seven segments trace the outline around the
        // rectangle and pointer, leaving out the rectangle's bottom edge under the pointer's base.
        float[] line = new float[] {
                5, 5, getWidth()-5, 5,
                getWidth()-5, 5, getWidth()-5, getHeight()-20,
                getWidth()-5, getHeight()-20, getWidth()/2 + 20, getHeight()-20,
                getWidth()/2 + 20, getHeight()-20, getWidth()/2, getHeight(),
                getWidth()/2, getHeight(), getWidth()/2 - 20, getHeight()-20,
                getWidth()/2 - 20, getHeight()-20, 5, getHeight()-20,
                5, getHeight()-20, 5, 5
        };
        canvas.drawLines(line,paint1);


        // Called last so the text is painted over the bubble.
        super.onDraw(canvas);
    }
}

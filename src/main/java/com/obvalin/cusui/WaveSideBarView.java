/*
 * Maps the finger's height on the bar to one of 27 labels spread evenly over the padded height.
 * onTouchEvent turns y into an index and stores it with the raw y in mChoose and mTouchY. It calls
 * the listener only when the index changes, then redraws, and onDraw highlights mChoose and draws
 * the bubble at mTouchY. Up or cancel sets mChoose back to -1, which hides the bubble, so the next
 * touch reports its letter again even if it is unchanged.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z index bar drawn along the right edge. Touching or sliding over it reports the letter under the
 * finger to the listener each time it changes, and shows that letter large in a bubble beside the
 * bar while the finger is down.
 */
public class WaveSideBarView extends View {

    /**
     * The order sets the index mapping: the top slot is A and the bottom is #.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private OnTouchLetterChangeListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    /**
     * Index into LETTERS under the finger, or -1 when not touched.
     */
    private int mChoose = -1;
    private float mTouchY;

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBubblePaint.setColor(0xFF1087BF);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    /** Width of the letter column at the right edge. */
    private float barWidth() {
        // Two text sizes wide; a down left of this column is ignored.
        return mTextSize * 2;
    }

    private float letterHeight() {
        // Example: a height of 540 with no padding gives 20 px per letter.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() - getPaddingRight() - barWidth() / 2;
        float itemHeight = letterHeight();
        mTextPaint.setTextSize(mTextSize);
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a third of the text size below the slot centre, roughly centring
            // the text.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 + mTextSize / 3;
            mTextPaint.setColor(i == mChoose ? 0xFF1087BF : Color.GRAY);
            mTextPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], x, y, mTextPaint);
        }
        // 按下时在字母条左边显示放大的当前字母
        if (mChoose != -1) {
            float radius = mTextSize * 2;
            // The bubble radius is twice the text size, centred 1.5 radii left of the bar, leaving
            // half a radius of gap.
            float cx = getWidth() - getPaddingRight() - barWidth() - radius * 1.5f;
            canvas.drawCircle(cx, mTouchY, radius, mBubblePaint);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setFakeBoldText(true);
            mTextPaint.setTextSize(mTextSize * 2);
            canvas.drawText(LETTERS[mChoose], cx, mTouchY + mTextSize * 2 / 3, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在字母条上才开始
                if (event.getX() < getWidth() - getPaddingRight() - barWidth()) {
                    // Not taking the down means this view gets no more events of that gesture;
                    // otherwise it falls through to the move handling.
                    return false;
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                mTouchY = y;
                // With 20 px slots, y 95 gives 4 (E); the next line clamps positions above or
                // below the bar to A or #.
                int index = (int) ((y - getPaddingTop()) / letterHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
        }
        // Other actions, such as extra pointers, get the default handling.
        return super.onTouchEvent(event);
    }
}

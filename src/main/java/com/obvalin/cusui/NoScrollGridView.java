package com.obvalin.cusui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView that measures all its rows, for use inside a ScrollView. A touch that lands outside every
 * cell is reported to OnTouchInvalidPositionListener first.
 */
public class NoScrollGridView extends GridView {

    public interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent the masked action of the touch
         * @return true to consume the touch, false to let the grid handle it as usual
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }

    private OnTouchInvalidPositionListener mTouchInvalidPosListener;

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPosListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 不限高度，让所有行都显示出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTouchInvalidPosListener != null && isEnabled()) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (position == INVALID_POSITION
                    && mTouchInvalidPosListener.onTouchInvalidPosition(ev.getActionMasked())) {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}

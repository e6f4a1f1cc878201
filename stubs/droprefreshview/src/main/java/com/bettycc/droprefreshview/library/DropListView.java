/* Stand-in for DropRefreshView's DropListView (not served): a ListView that asks for a refresh when pulled down from its top. */
package com.bettycc.droprefreshview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class DropListView extends ListView {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public DropListView(Context context) {
        super(context);
    }

    public DropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void onRefreshCompleted() {
        refreshing = false;
    }

    private boolean atTop() {
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : ev.getY() - downY;
                downY = -1;
                // a pull of more than 60dp from the top refreshes
                if (pulled > 60 * getResources().getDisplayMetrics().density && !refreshing && listener != null) {
                    refreshing = true;
                    listener.onPullDownToRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh();
    }
}

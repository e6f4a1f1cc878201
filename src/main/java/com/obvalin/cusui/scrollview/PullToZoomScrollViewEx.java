/*
 * Builds its own single child: a vertical LinearLayout holding a FrameLayout header first and the
 * content view after it. Inside the header, the zoom view sits at index 0 filling the frame, and
 * the header view on top sets the frame's normal height. onTouchEvent watches vertical moves.
 * While the page is scrolled to the top, half of each downward move is added to the frame's
 * height, and release sets it back to wrap_content.
 */
package com.obvalin.cusui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView with a header above the content: the zoom view fills the header behind the header
 * view. Pulling down while the page is at its top stretches the header (the zoom view grows with
 * it); releasing puts it back. Header, zoom and content views are set from code, so the view takes
 * no children from its layout.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    private final LinearLayout mRootContainer;
    private final FrameLayout mHeaderContainer;
    private View mHeaderView;
    private View mZoomView;
    private View mContentView;
    private int mHeaderHeight;
    /**
     * Pixels added to the header height; 0 means not stretched.
     */
    private int mZoomDelta;
    /**
     * Last finger y, or -1 between gestures.
     */
    private float mLastY = -1;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootContainer = new LinearLayout(context);
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mRootContainer.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The ScrollView's only child; the set methods add views to it.
        addView(mRootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (headerView != null) {
            // 头部在缩放图上面，由它决定头部的正常高度
            mHeaderContainer.addView(headerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setZoomView(View zoomView) {
        if (mZoomView != null) {
            mHeaderContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        if (zoomView != null) {
            // Index 0 draws it under the header view; match_parent lets it grow with the stretched
            // frame.
            mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setScrollContentView(View contentView) {
        if (mContentView != null) {
            mRootContainer.removeView(mContentView);
        }
        mContentView = contentView;
        if (contentView != null) {
            mRootContainer.addView(contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Relies on the frame's layout params set in the constructor.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If the down went elsewhere, the first move only sets the baseline.
                if (mLastY < 0) {
                    mLastY = ev.getY();
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // 在顶部继续下拉时拉伸头部，上推时先收回
                if (getScrollY() == 0 && (dy > 0 || mZoomDelta > 0)) {
                    if (mZoomDelta == 0) {
                        // The natural height is taken only when a stretch starts.
                        mHeaderHeight = mHeaderContainer.getHeight();
                    }
                    int step = (int) (dy / 2);
                    // 不足一像素的部分留到下一次移动
                    mLastY -= dy - step * 2;
                    // Pushing up past the stretch clamps to 0, which restores wrap_content.
                    mZoomDelta = Math.max(0, mZoomDelta + step);
                    setHeaderHeight(mZoomDelta == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mHeaderHeight + mZoomDelta);
                    if (mZoomDelta > 0) {
                        // Consumed while stretched so the ScrollView does not also scroll; at 0
                        // the move goes on to super.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mZoomDelta > 0) {
                    mZoomDelta = 0;
                    // Snaps back at once, with no animation.
                    setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}

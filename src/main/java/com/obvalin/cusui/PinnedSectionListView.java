/*
 * Draws a copy of the current section's header over the top of the list. The scroll listener set
 * in the constructor calls updatePinnedSection. That method walks back from the first visible row
 * to the nearest header, builds and measures a view for it, and works out how far the next visible
 * header pushes it up. dispatchDraw then paints the view over the rows. setAdapter and the
 * data-set observer reset mPinnedPosition, so the header is rebuilt on the next scroll.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the current section drawn at its top while the rows of that
 * section scroll under it. The next header pushes the pinned one up as it arrives.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Implemented by the adapter: says which view types are section headers.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        /**
         * Receives values from the adapter's getItemViewType; returning true marks every row of
         * that type as a header.
         */
        boolean isItemViewTypePinned(int viewType);
    }

    private View mPinnedView;
    /**
     * Adapter position of the header held in mPinnedView, or -1 when it must be rebuilt.
     */
    private int mPinnedPosition = -1;
    /**
     * Zero or negative: how many pixels the pinned header is drawn above the top padding.
     */
    private int mPinnedOffset;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // 数据变了，分组头要重新取
            mPinnedPosition = -1;
        }

        @Override
        public void onInvalidated() {
            mPinnedPosition = -1;
        }
    };

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pinning runs only from this listener, and a listener set later through
        // setOnScrollListener replaces it.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updatePinnedSection(firstVisibleItem, visibleItemCount);
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Moves the observer from the old adapter to the new one, so only the current adapter's
        // changes reset the header.
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(mDataSetObserver);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        mPinnedView = null;
        mPinnedPosition = -1;
        super.setAdapter(adapter);
    }

    private void updatePinnedSection(int firstVisible, int visibleCount) {
        ListAdapter adapter = getAdapter();
        // Needs a PinnedSectionListAdapter, rows and a width; with header or footer views,
        // ListView returns its wrapping adapter, so this check fails too.
        if (!(adapter instanceof PinnedSectionListAdapter) || adapter.getCount() == 0 || visibleCount == 0
                || getWidth() == 0) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        PinnedSectionListAdapter pinnedAdapter = (PinnedSectionListAdapter) adapter;
        // 往上找第一个可见行所属的分组头
        int section = -1;
        for (int i = Math.min(firstVisible, adapter.getCount() - 1); i >= 0; i--) {
            if (pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(i))) {
                section = i;
                break;
            }
        }
        if (section == -1) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        // The previous pinned view is passed as convertView so the adapter can reuse it.
        if (section != mPinnedPosition || mPinnedView == null) {
            View view = adapter.getView(section, mPinnedView, this);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // A positive fixed height in the header's layout params is used exactly; match_parent,
            // wrap_content or no params let it take its natural height.
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            // The view is never added as a child, so it must be laid out here at the origin to
            // have a size and be drawable.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mPinnedView = view;
            mPinnedPosition = section;
        }
        // 下一个分组头顶上来时，把当前固定的头往上推
        mPinnedOffset = 0;
        int pinnedHeight = mPinnedView.getHeight();
        // Looks only at visible rows after the first and stops at the first header. Example:
        // pinned height 40 and next header 25 px below the top padding give offset -15, so the
        // pinned bottom meets the next header's top.
        for (int i = firstVisible + 1; i < firstVisible + visibleCount && i < adapter.getCount(); i++) {
            if (pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(i))) {
                // Children are the visible rows in order, so position minus firstVisible is the
                // child index.
                View next = getChildAt(i - firstVisible);
                if (next != null) {
                    int top = next.getTop() - getPaddingTop();
                    if (top < pinnedHeight) {
                        mPinnedOffset = top - pinnedHeight;
                    }
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView != null) {
            canvas.save();
            // Clipping at the top padding hides the part of a pushed-up header above the content
            // area.
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight());
            canvas.translate(getPaddingLeft(), getPaddingTop() + mPinnedOffset);
            mPinnedView.draw(canvas);
            canvas.restore();
        }
    }
}

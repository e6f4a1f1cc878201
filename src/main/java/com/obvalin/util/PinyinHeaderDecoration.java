/*
 * Draws the header row for the section at the top of a RecyclerView over the list, reusing one
 * ViewHolder from the adapter. onDrawOver finds the nearest pinned position at or above the first
 * visible child, binds it, then shifts it up as the next pinned row approaches. isPinned asks the
 * creator registered for that position's view type.
 */
package com.obvalin.util;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表顶部悬停当前分组的字母标题行；下一个标题行上来时把它推上去。
 * 哪些条目类型可以悬停由 registerTypePinnedHeader 登记。
 */
public class PinyinHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Returns whether the item at position acts as a pinned header for its view type.
     */
    public interface PinnedHeaderCreator {
        boolean create(RecyclerView recyclerView, int position);
    }

    /**
     * Maps view type to creator; registering the same type again replaces the earlier creator.
     */
    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();
    /**
     * Header holder cached across draws, together with the adapter that created it.
     */
    private RecyclerView.ViewHolder pinnedHolder;
    private RecyclerView.Adapter pinnedAdapter;

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator creator) {
        creators.put(itemType, creator);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // isPinned calls parent.getAdapter(), so drawing stops here when there is none.
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        // Walks back from the first visible item to the nearest pinned one; NO_POSITION is -1,
        // which skips the loop and returns.
        while (position >= 0 && !isPinned(parent, position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        // 同一个适配器、同一类型时复用标题行，每次重新绑定数据
        if (pinnedHolder == null || pinnedAdapter != adapter
                || pinnedHolder.getItemViewType() != adapter.getItemViewType(position)) {
            // A new holder is needed when the adapter or the header's view type changes, since the
            // old one cannot be bound.
            pinnedHolder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            pinnedAdapter = adapter;
        }
        // Rebound on every draw so the header shows the current section's data.
        adapter.bindViewHolder(pinnedHolder, position);
        View header = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Exact width matches the list's content width, and the height is left to the header's
        // content.
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int offset = 0;
        // Only the first pinned row below the top is checked, since it alone can push the header.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && isPinned(parent, childPosition)) {
                // With a header 40 px tall and the next pinned row 30 px below the top padding,
                // the offset is -10, so the header slides 10 px up; min keeps it from moving down.
                offset = Math.min(0, child.getTop() - parent.getPaddingTop() - header.getMeasuredHeight());
                break;
            }
        }
        c.save();
        // Shifts the canvas to the content area so the header lines up with the rows below it.
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    private boolean isPinned(RecyclerView parent, int position) {
        // View types with no registered creator never pin.
        PinnedHeaderCreator creator = creators.get(parent.getAdapter().getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }
}

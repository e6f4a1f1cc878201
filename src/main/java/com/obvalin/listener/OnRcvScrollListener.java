/*
 * Calls onBottom whenever a downward scroll leaves the last adapter item visible in a
 * LinearLayoutManager. onBottom does nothing here and is meant to be overridden.
 */
package com.obvalin.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 向下滑到最后一项时回调 onBottom，用于加载下一页。
 */
public class OnRcvScrollListener extends RecyclerView.OnScrollListener implements OnBottomListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // dy > 0 skips upward scrolls and passes with no movement. Every qualifying scroll event
        // calls onBottom again, so one fling can reach it several times.
        if (dy > 0 && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            onBottom();
        }
    }

    @Override
    public void onBottom() {
    }
}

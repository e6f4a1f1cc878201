/*
 * Callback for an item click, given the clicked view and its position.
 */
package com.obvalin.listener;

import android.view.View;

public interface MyItemClickListener {
    public void onItemClick(View view, int postion);
}

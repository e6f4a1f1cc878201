/*
 * Builds content views for map marker info windows. One overload puts a single string into the
 * title TextView of one layout, and the other adds one TextView per string to a LinearLayout in
 * another layout. Each call inflates a new view with no parent.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;

import java.util.ArrayList;

public class MapInfoWindow {

    public static View getInfoWindow(Context context, String cont) {
        // With a null parent, the caller places the returned view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.marker_pop_view, null);
        TextView tvContent = itemView.findViewById(R.id.tv_mark_pop_title);
        tvContent.setText(cont);
        return itemView;
    }

    public static View getInfoWindow(Context context, ArrayList<String> contents) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.marker_pop_views, null);
        LinearLayout linearContent = itemView.findViewById(R.id.lin_content);
        for (String cont: contents) {
            TextView tvContent = new TextView(context);
            tvContent.setText(cont);
            LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixels, not density-scaled. An empty list returns the layout
            // with no rows added.
            sp.setMargins(16, 12, 16, 8);
            linearContent.addView(tvContent, sp);
        }
        return itemView;
    }
}

/*
 * Shows a palette of colours read from the colors string-array resource as circular swatches.
 * Tapping a swatch passes its colour string back to the hosting screen, which must implement
 * ColorView. The adapter keeps no selection state; the host decides what to do with the colour.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.uiview.ColorView;
import com.obvalin.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ColorView colorView;
    String[] colors;

    public ColorAdapter(Context context) {
        // The context is cast to ColorView, so building this adapter from a context that does not
        // implement it throws ClassCastException.
        colorView = (ColorView) context;
        // Each entry must be a string Color.parseColor accepts, such as "#FF0000"; an entry it
        // cannot parse throws IllegalArgumentException when that row is bound.
        colors = context.getResources().getStringArray(R.array.colors);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return colors.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String color = colors[position];
        ((ViewHolder) holder).iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(color)));
        // The listener captures the row position so that the click handler can look up the same
        // colour string.
        OnClick onClick = new OnClick(position);
        ((ViewHolder) holder).iv_color.setOnClickListener(onClick);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_color;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_color = itemView.findViewById(R.id.iv_color);
        }
    }

    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (Util.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_color:
                    // The raw resource string is passed on unchanged, not the parsed int.
                    colorView.setColor(colors[position]);
                    break;
            }

        }
    }
}

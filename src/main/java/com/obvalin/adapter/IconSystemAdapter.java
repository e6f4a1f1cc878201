/*
 * Shows the built-in icon set from app assets as a grid of images. Icon names come from setImages,
 * and each name maps to an asset file svgicons/<name>.png. Tapping an icon hands its name to the
 * owning fragment, which must implement IconSystemView.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.uiview.IconSystemView;
import com.obvalin.util.Util;

import java.io.IOException;
import java.io.InputStream;

public class IconSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private IconSystemView iconSystemView;
    /**
     * Stays null until setImages runs, and getItemCount reads images.length, so setImages must be
     * called before the list is laid out.
     */
    private String[] images;

    public IconSystemAdapter(Context context, Fragment fragment) {
        this.context = context;
        // The fragment, not the context, receives clicks, so the fragment must implement
        // IconSystemView.
        iconSystemView = (IconSystemView) fragment;

    }

    public void setImages(String[] images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mineicon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        String imgname = images[position];
        // try-with-resources closes the asset stream after decoding; if the file cannot be opened,
        // the exception is printed and the image view is left as it was.
        try (InputStream is = context.getAssets().open("svgicons/" + imgname + ".png")) {
            ((ViewHolder) holder).iv_icon.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listener captures the position so that the click returns the same name used for the
        // asset.
        OnClick onClick = new OnClick(position);
        ((ViewHolder) holder).iv_icon.setOnClickListener(onClick);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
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
                case R.id.iv_icon:
                    // The bare icon name, without the folder or ".png", is what goes back to the
                    // view.
                    iconSystemView.setSelected(images[position]);
                    break;
            }

        }
    }
}

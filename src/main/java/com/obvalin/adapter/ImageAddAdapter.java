/*
 * Shows the images attached to an item in a grid and handles taps on them. An Image with an empty
 * id is the add-picture slot. Tapping it at position 0 either blocks guests with an alert or asks
 * the host ImageAddAtyView to show the image chooser. Any other tap opens PicImagGalleryActivity:
 * the ImageShow goes through the shared Session under "IMAGESHOW", and the result comes back to
 * the host activity under request code 100.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.common.Params;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.ui.PicImagGalleryActivity;
import com.obvalin.uiview.ImageAddAtyView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;

public class ImageAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ImageAddAtyView imageAddAtyView;
    public ImageShow imageShow;

    private IMapService iMapService;

    public ImageAddAdapter(Context context, ImageAddAtyView imageAddAtyView) {
        this.context = context;
        this.imageAddAtyView = imageAddAtyView;
        // Starts with an empty ImageShow so the adapter can be bound before setImageShow supplies
        // real data.
        imageShow = new ImageShow();
        iMapService = MapService.getInstance();
    }

    /**
     * Replaces the shown set wholesale and redraws; the object is held, not copied, so later
     * changes to it are seen on the next bind.
     */
    public void setImageShow(ImageShow imageShow) {
        this.imageShow = imageShow;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建View，并在ViewHolder对象中缓存，最后返回缓存的ViewHolder对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return imageShow.getImgs().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Image image = imageShow.getImgs().get(position);
        // An empty id marks the add slot, which shows the add-picture icon instead of loading an
        // image.
        if (image.getId().equals("")) {
            ((ViewHolder) holder).image_show.setImageResource(R.drawable.icon_addpic_unfocused);
        } else {
            if (image.getUrl().startsWith("file:///")) {
                LoadImage.load(context, image.getUrl(), ((ViewHolder) holder).image_show);
            } else {
                LoadImage.load(context, image.getOriginal(), ((ViewHolder) holder).image_show);
            }
        }

        // Each bind creates a listener that captures this row's position.
        OnClick onClick = new OnClick(position);
        ((ViewHolder) holder).image_show.setOnClickListener(onClick);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_show;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_show = itemView.findViewById(R.id.image_show);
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
                case R.id.image_show:
                    // The add action only fires when position 0 holds the empty-id slot; any other
                    // cell, including a real image at 0, opens the gallery.
                    if (position == 0 && imageShow.getImgs().get(0).getId().equals("")) {

                        // Users whose role equals Params.GUEST get an alert instead of the
                        // chooser.
                        if (Params.GUEST.equals(iMapService.getUserRole())) {
                            DialogUtil.showAlertConfirm(context, context.getString(R.string.no_operation));
                        } else {
                            imageAddAtyView.showchooseImageBtn();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, PicImagGalleryActivity.class);
                        intent.putExtra("IMAGESHOW", "IMAGESHOW");
                        // The ImageShow goes through Session and not the intent; the intent only
                        // carries the "IMAGESHOW" marker, the tapped index and the only-show flag.
                        Session.getSession().put("IMAGESHOW", imageShow);
                        intent.putExtra("IMAGE_POSITON", position);
                        // The context is cast to Activity to start the gallery for a result, so
                        // this adapter needs an Activity context.
                        intent.putExtra("ONLY_SHOW", imageAddAtyView.isOnlyShow());
                        ((Activity) context).startActivityForResult(intent, 100);
                    }

                    break;
            }
        }

    }
}

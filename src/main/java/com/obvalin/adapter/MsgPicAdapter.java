/*
 * Shows a reply's images, loading local file URLs directly and remote ones through their original
 * address. Tapping any image opens PicImagGalleryActivity in show-only mode. The whole image set
 * is handed over through Session under the IMAGESHOW key, while the intent carries only a marker
 * string and the tapped index.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvalin.R;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Reply;
import com.obvalin.ui.PicImagGalleryActivity;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;

import io.realm.RealmList;

/**
 * 图片适配器
 */
public class MsgPicAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public RealmList<Image> imgs;
    public String markerId;
    public Reply reply;
    public ImageShow imageShow = new ImageShow();
    public ImageView iv_show;

    public MsgPicAdapter(Reply reply, Context context, String markId) {

        // A reply without images gets an empty list, so getCount returns 0 instead of failing.
        imgs = reply.getImgs();
        if (imgs == null) imgs = new RealmList<Image>();
        // imageShow is filled once here, and this object is what every tap passes to the gallery.
        imageShow.getImgs().addAll(imgs);
        this.reply = reply;
        this.context = context;
        this.markerId = markId;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object getItem(int i) {
        return this.imgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Image picactive = imgs.get(position);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_image_active, null);

        // iv_show is overwritten on each getView, so the field only ever refers to the most
        // recently bound cell.
        iv_show = BaseViewHolder.get(convertView, R.id.image_show);
        if (picactive.getUrl().startsWith("file:///")) {
            LoadImage.load(this.context, picactive.getUrl(), iv_show);
        } else {
            LoadImage.load(this.context, picactive.getOriginal(), iv_show);
        }
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, PicImagGalleryActivity.class);
                intent.putExtra("IMAGESHOW", "IMAGESHOW");
                Session.getSession().put("IMAGESHOW", imageShow);
                // The index is sent one-based, so tapping the first image sends 1.
                intent.putExtra("IMAGE_POSITON", position + 1);
                intent.putExtra("ONLY_SHOW", true);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


}

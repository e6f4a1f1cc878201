/*
 * Backs the picture grid of a post editor. `setGetImagePathList` copies the chosen paths into the
 * internal list. A null entry at index 0 renders as an add button, whose tap calls `showChooseWay`
 * on the context, which is cast to `PublishDynamicView`. Other cells load their path and show a
 * delete button. Deleting removes the entry and puts the null slot back when the count drops to 8.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvalin.R;
import com.obvalin.uiview.PublishDynamicView;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;

import java.util.ArrayList;

public class PublishActivePicAdapter extends BaseAdapter {
    private Context context;
    private PublishDynamicView publishDynamicView;
    /**
     * These fields are reassigned on every `getView` call and only used within that call.
     */
    private ImageView iv_pic;
    private ImageView iv_delete;
    private ArrayList<String> getImagePathList = new ArrayList<>();

    public PublishActivePicAdapter(Context context) {
        this.context = context;
        publishDynamicView = (PublishDynamicView) context;
    }

    public void setGetImagePathList(ArrayList<String> list) {
        // The old contents are cleared first, so the internal list never grows across calls.
        getImagePathList.clear();
        // a leading null slot shows the "add picture" button while fewer than 9 pictures are chosen
        if (list.size() < 9) {
            getImagePathList.add(null);
        }
        this.getImagePathList.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<String> getImagePathList() {
        // Returns the live internal list, which may start with the null add slot.
        return getImagePathList;
    }

    @Override
    public int getCount() {
        return getImagePathList.size();
    }

    @Override
    public Object getItem(int position) {
        return getImagePathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pic_dynamic, null);
        }
        iv_pic = BaseViewHolder.get(convertView, R.id.iv_pic);
        iv_delete = BaseViewHolder.get(convertView, R.id.iv_delete);
        // The listener captures the bind-time position; `notifyDataSetChanged` rebinds every cell,
        // so captured positions stay current.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getImagePathList.remove(position);
                // Example: 9 pictures and no slot; deleting one leaves 8 entries with a non-null
                // first, so null is inserted. With the slot plus 8 pictures, a deletion leaves 8
                // entries whose first is null, so nothing is added.
                if (getImagePathList.size() == 8 && getImagePathList.get(0) != null) {
                    getImagePathList.add(0, null);
                }
                notifyDataSetChanged();
            }
        });
        // The null slot only ever sits at index 0, so both tests are needed to tell it apart from
        // a picture.
        if (position == 0 && getImagePathList.get(position) == null) {
            iv_pic.setImageResource(R.drawable.icon_addpic_unfocused);
            iv_delete.setVisibility(View.GONE);
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isFastClick()) {
                        return;
                    }
                        publishDynamicView.showChooseWay();
                }
            });
        } else {
         LoadImage.load(context,getImagePathList.get(position), iv_pic);
            iv_delete.setVisibility(View.VISIBLE);
            // Clears the add-button listener that a recycled view may still carry from the slot
            // cell.
            iv_pic.setOnClickListener(null);

        }
        return convertView;
    }
}

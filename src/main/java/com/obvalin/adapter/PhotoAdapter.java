/*
 * Shows a grid of local images from `dataList` and draws each `ImageItem`'s selection state as a
 * check icon plus a border background. A tap flips the item's flag and adds or removes its path in
 * the image service from `ImageService.getInstance()`, which holds the running selection; the
 * adapter keeps no path list of its own. After each change, the size of the service's path list
 * goes to the optional `TextCallback`. Once the service holds `COUNT` or more paths, only
 * deselecting is allowed, and a tap on an unselected item sends message 0 to the supplied
 * `Handler` instead.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.ImageItem;
import com.obvalin.cusui.SquareRLayout;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.widget.glide.LoadImage;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Handler mHandler;
    private TextCallback textcallback = null;
    private ArrayList<ImageItem> dataList = new ArrayList<>();

    private IImageService iImageService;
    /**
     * Selection cap; the default of 20 is always replaced by the constructor's `count` argument.
     */
    private int COUNT = 20;

    public PhotoAdapter(Context context, Handler mHandler, int count) {
        this.context = context;
        this.mHandler = mHandler;
        // The cap is checked against this service's path list, so paths selected elsewhere through
        // the same instance also count toward `COUNT`.
        iImageService= ImageService.getInstance();
        COUNT = count;
    }

    public void setTextCallback(TextCallback textcallback) {
        this.textcallback = textcallback;
    }

    public void setDataList(ArrayList<ImageItem> dataList) {
        // The list is stored by reference rather than copied, so later edits by the caller show
        // only after another notify.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every cast of `holder` to `ViewHolder` below relies on `onCreateViewHolder` creating
        // only that type.
        final ImageItem item = dataList.get(position);
        LoadImage.load(context, "file://"+item.imagePath,((ViewHolder) holder).iv);
        // Both branches set the icon and background, because a recycled holder still shows the
        // previous item's state.
        if (item.isSelected()) {
            ((ViewHolder)holder).selected.setImageResource(R.drawable.icon_data_select);
            ((ViewHolder)holder).sr_content.setBackgroundResource(R.drawable.bgd_relatly_line);
        } else {
            ((ViewHolder)holder).selected.setImageResource(R.drawable.tou);
            ((ViewHolder)holder).sr_content.setBackgroundColor(0x00000000);
        }
        ((ViewHolder)holder).iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String path = item.imagePath;
                // For example, with `COUNT` 9 and 8 paths held, tapping an unselected item selects
                // it and brings the count to 9; the next tap on an unselected item falls into the
                // else branch.
                if (iImageService.getImagePathList().size() < COUNT){
                    // The flag is flipped first, and the branch below reads the new state to
                    // decide between adding and removing.
                    item.setIsSelected(!item.isSelected());

                    if (item.isSelected()) {
                        ((ViewHolder)holder).selected.setImageResource(R.drawable.icon_data_select);
                        ((ViewHolder)holder).sr_content.setBackgroundResource(R.drawable.bgd_relatly_line);
                        iImageService.addPath("file://",path);
                        // The count is read after `addPath`, so the callback receives the size
                        // that includes this item.
                        if (textcallback != null)
                            textcallback.onListen(iImageService.getImagePathList().size());
                    } else {
                        ((ViewHolder)holder).selected.setImageResource(R.drawable.tou);
                        ((ViewHolder)holder).sr_content.setBackgroundColor(0x00000000);
                        iImageService.removePath("file://",path);
                        if (textcallback != null)
                            textcallback.onListen(iImageService.getImagePathList().size());
                    }
                }
                else if (iImageService.getImagePathList().size() >= COUNT){
                    if (item.isSelected()){

                        // At the cap a selected item can still be deselected, which brings the
                        // count back below `COUNT`.
                        item.setIsSelected(!item.isSelected());
                        ((ViewHolder)holder).selected.setImageResource(R.drawable.tou);
                        ((ViewHolder)holder).sr_content.setBackgroundColor(0x00000000);
                        iImageService.removePath("file://",path);
                        if (textcallback != null)
                            textcallback.onListen(iImageService.getImagePathList().size());
                    }else {
                        // Nothing is toggled here; only a message with `what` 0 goes to
                        // `mHandler`, which decides how to react.
                        Message.obtain(mHandler, 0).sendToTarget();
                    }
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView selected;
        SquareRLayout sr_content;

        public ViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.image);
            selected = (ImageView) view.findViewById(R.id.isselected);
            sr_content=(SquareRLayout)view.findViewById(R.id.sr_content);
        }
    }

    /**
     * `count` is the service's path-list size after each add or remove.
     */
    public interface TextCallback {
        public void onListen(int count);
    }
}

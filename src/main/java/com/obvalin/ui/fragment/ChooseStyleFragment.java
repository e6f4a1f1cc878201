/*
 * Lists the image files in the "iconstyle" asset folder and shows each one in a five-column grid.
 * When a cell is tapped, the fragment sends an in-process broadcast with action
 * "UPDATE_ICON_STYLE" and the bare file name in the "shape" extra. Every scroll posts the result
 * of AttachUtil.isAdapterViewAttach for the grid to the default EventBus. The adapter and the
 * click handler both index styleList by grid position.
 */
package com.obvalin.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.obvalin.R;
import com.obvalin.util.LogUtils;

import de.greenrobot.event.EventBus;

import github.chenupt.dragtoplayout.AttachUtil;

import java.io.IOException;
import java.io.InputStream;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_choose_style)
public class ChooseStyleFragment extends Fragment {

    /**
     * File names relative to the "iconstyle" folder, in the order AssetManager.list returns them.
     * The field is assigned only when that call succeeds.
     */
    String[] styleList;

    @ViewById
    GridView gridview;

    final int h_space = 10;
    final int v_space = 10;
    final int count_row = 5;
    int img_size;

    @AfterViews
    public void init(){
        try {
            // AssetManager.list returns names without the folder prefix, for example "a.png"
            // rather than "iconstyle/a.png".
            styleList = getActivity().getAssets().list("iconstyle");
        } catch (IOException e) {
            // If listing fails, the stack trace is printed and setup continues with styleList
            // unassigned.
            e.printStackTrace();
        }
        gridview.setNumColumns(count_row);
        gridview.setHorizontalSpacing(h_space);
        gridview.setVerticalSpacing(v_space);
        gridview.setPadding(v_space, v_space, v_space, v_space);

        int w = getActivity().getResources().getDisplayMetrics().widthPixels;
        img_size = (w - v_space * 2 - h_space * (count_row + 1))
                / count_row;
        gridview.setAdapter(new StyleAdapter());

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 发送广播
                Intent intent = new Intent();
                intent.setAction("UPDATE_ICON_STYLE");
                // Sends the name without the folder prefix, so a receiver needs to add
                // "iconstyle/" itself if it wants to open the asset.
                intent.putExtra("shape", styleList[position]);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                LogUtils.e("ChooseStyleFragment发送广播");
            }
        });
        // gridview设置监听
        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires on every onScroll call, as in the color grid, and posts the attach result
                // each time.
                EventBus.getDefault().post(AttachUtil.isAdapterViewAttach(view));
            }
        });

    }

    class StyleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One cell for each listed asset file.
            return styleList.length;
        }

        @Override
        public Object getItem(int position) {
            return styleList[position];
        }

        @Override
        public long getItemId(int position) {
            // All items share id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled cells reuse the ViewHolder stored in their tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_choose_style, null);
                viewHolder.styleView = (ImageView) convertView.findViewById(R.id.item_style);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Rebuilds the asset path by adding the folder prefix back. Try-with-resources closes
            // the stream even if decoding throws, and the file is decoded again each time a cell
            // is bound.
            try (InputStream in = getActivity().getAssets().open("iconstyle/" + styleList[position])) {
                viewHolder.styleView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A missing or unreadable file only prints a stack trace, so the cell keeps
                // whatever image it showed before.
                e.printStackTrace();
            }

            return convertView;
        }
    }

    /**
     * Static holder that caches the ImageView lookup for each inflated cell.
     */
    static class ViewHolder{
        ImageView styleView;
    }

}

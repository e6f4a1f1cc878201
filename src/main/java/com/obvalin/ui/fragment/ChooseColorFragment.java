/*
 * Shows a fixed palette of hex color strings as square swatches in a five-column grid that fills
 * the screen width. When a swatch is tapped, the fragment sends an in-process broadcast with
 * action "UPDATE_ICON_COLOR" and the chosen string in the "color" extra. Every scroll callback
 * posts the result of AttachUtil.isAdapterViewAttach for the grid to the default EventBus. The
 * adapter reads colorList and img_size, so init must fill both before it attaches the adapter.
 */
package com.obvalin.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;

import com.obvalin.R;
import com.obvalin.util.LogUtils;

import de.greenrobot.event.EventBus;

import github.chenupt.dragtoplayout.AttachUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_choose_color)
public class ChooseColorFragment extends Fragment {

    /**
     * Palette in display order. A grid position is used directly as an index into this list, both
     * for drawing a cell and for the value the click handler sends.
     */
    ArrayList<String> colorList;

    @ViewById
    GridView gridview;

    /**
     * Gaps in pixels between cells; v_space is also reused as the grid padding on all four sides.
     * count_row is passed to setNumColumns, so it is the column count.
     */
    final int h_space = 10;
    final int v_space = 10;
    final int count_row = 5;

    /**
     * Pixel side length of every swatch, computed in init from the screen width before the adapter
     * exists.
     */
    int img_size;

    /**
     * Runs once the annotated views are bound, so gridview is non-null from here on.
     */
    @AfterViews
    public void init(){
        // Holds 24 entries, so five columns give four full rows and a last row of four.
        colorList = new ArrayList<>();
        colorList.add("#ffffff");
        colorList.add("#000000");
        colorList.add("#1f1f1f");
        colorList.add("#3ca0d3");
        colorList.add("#6c6c6c");

        colorList.add("#7ec9b1");
        colorList.add("#9c89cc");
        colorList.add("#63b6e5");
        colorList.add("#548cba");
        colorList.add("#677da7");

        colorList.add("#1087bf");
        colorList.add("#a3e46b");
        colorList.add("#b7ddf3");
        colorList.add("#c5e96f");
        colorList.add("#c091e6");

        colorList.add("#cccccc");
        colorList.add("#d27591");
        colorList.add("#e7857f");
        colorList.add("#ede8e4");
        colorList.add("#eaf7ca");

        colorList.add("#f1f075");
        colorList.add("#f5c272");
        colorList.add("#f86767");
        colorList.add("#fa946e");

        gridview.setNumColumns(count_row);
        gridview.setHorizontalSpacing(h_space);
        gridview.setVerticalSpacing(v_space);
        gridview.setPadding(v_space, v_space, v_space, v_space);
        // On a 1080 px wide screen, img_size = (1080 - 20 - 60) / 5 = 200. Integer division drops
        // the remainder, so 1084 px also gives 200.
        int w = getActivity().getResources().getDisplayMetrics().widthPixels;
        img_size = (w - v_space * 2 - h_space * (count_row + 1))
                / count_row;
        // Must come after colorList and img_size are set, because getView reads both.
        gridview.setAdapter(new ColorAdapter());

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 发送广播
                Intent intent = new Intent();
                intent.setAction("UPDATE_ICON_COLOR");
                // The position is a valid index because getCount returns colorList.size().
                intent.putExtra("color", colorList.get(position));
                // The local broadcast reaches only receivers in this app that registered with
                // LocalBroadcastManager for this action.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                LogUtils.e("ChooseColorFragment发送广播");
            }
        });

        // gridview设置监听
        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Posted on every onScroll call, including repeated calls while the grid is still,
                // so subscribers receive the value again each time.
                EventBus.getDefault().post(AttachUtil.isAdapterViewAttach(view));
            }
        });

    }

    /**
     * gridview adapter
     */
    class ColorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return colorList.size();
        }

        @Override
        public Object getItem(int position) {
            return colorList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so nothing can tell items apart by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means a new cell. A recycled cell already carries its ViewHolder
            // in its tag and already has the square size.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_choose_color, null);
                viewHolder.colorView = (ImageView) convertView.findViewById(R.id.item_color);

                // The size is applied only when the cell is inflated; recycled cells keep it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(img_size, img_size);
                viewHolder.colorView.setLayoutParams(params);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot read. Every
            // palette entry uses the "#rrggbb" form.
            viewHolder.colorView.setBackgroundColor(Color.parseColor(colorList.get(position)));

            return convertView;
        }
    }

    /**
     * Static, so the holder keeps no reference to the fragment. It caches the ImageView lookup for
     * each inflated cell.
     */
    static class ViewHolder {
        ImageView colorView;
    }


}

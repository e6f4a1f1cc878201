/*
 * Builds the flat row list for a search screen with two sections: local markers from `serverItems`
 * and online suggestions from `suggestionInfos`. Callers set the inputs and search key, call
 * `clearItems`, then call `prePareItems`; `prePareItems` only appends, and the adapter never calls
 * `notifyDataSetChanged` itself. Each row's `Item.type` doubles as its view type. `getView` styles
 * the row by that type and colours the first occurrence of the search key in item text.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.cusui.PinnedSectionListView;

import java.util.ArrayList;

public class PinnedSectionAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    ArrayList<DMarker> serverItems = new ArrayList<>();
    /**
     * Null means no online result list; `prePareItems` then adds a `NO_RESULT` row.
     */
    ArrayList<SuggestionResult.SuggestionInfo> suggestionInfos;
    Context context;
    ArrayList<Item> items = new ArrayList<>();
    /**
     * Used in `getView` to find the span to colour.
     */
    private String serachKey = "";

    public void setPoiInfos(ArrayList<SuggestionResult.SuggestionInfo> poiInfos) {
        this.suggestionInfos = poiInfos;
    }

    public PinnedSectionAdapter(Context context) {
        this.context = context;
    }


    /**
     * One row of the list. `type` is one of the three constants, which also serve as view types 0
     * to 2 to match `getViewTypeCount`.
     */
    public static class Item {
        public static final int ITEM = 0;
        public static final int SECTION = 1;
        public static final int NO_RESULT = 2;

        public int type;
        public String text;
        public String subText;
        public LatLng latLng;
        public DMarker marker;
        public Drawable drawable;
        public SuggestionResult.SuggestionInfo suggestionInfo;

    }

    public void setServerItems(ArrayList<DMarker> items) {
        this.serverItems = items;
    }

    public void setSerachKey(String serachKey) {
        this.serachKey = serachKey;
    }

    /**
     * Must run before `prePareItems` when rebuilding; otherwise both sections are appended a
     * second time.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Example: 2 markers and null suggestions give 5 rows: header, marker, marker, header,
     * no-result row.
     */
    public void prePareItems() {
        Item itemFirst = new Item();
        itemFirst.type = Item.SECTION;
        itemFirst.text = "本地搜索结果";
        items.add(itemFirst);

        // `serverItems` must be non-null here, because `isEmpty` is called without a null check.
        if (!serverItems.isEmpty()) {
            for (DMarker m : serverItems) {
                Item item = new Item();
                item.type = Item.ITEM;
                item.text = m.getTitle();
                item.marker = m;
                items.add(item);
            }
        } else if (serverItems.size() == 0) {
            Item item = new Item();
            item.type = Item.NO_RESULT;
            item.text = "\t\t未找到相关的点标记~";
            items.add(item);
        }


        Item itemSecond = new Item();
        itemSecond.type = Item.SECTION;
        itemSecond.text = "在线搜索结果";
        items.add(itemSecond);

        // A non-null but empty suggestion list adds no rows at all, unlike the marker section,
        // which always gets one.
        if (suggestionInfos != null) {
            for (SuggestionResult.SuggestionInfo i : suggestionInfos) {
                Item item = new Item();
                item.type = Item.ITEM;
                item.text = i.key;
                // The subtitle is the suggestion's city and district joined by a single space.
                item.subText = i.city + " " + i.district;   //城市+区县
                item.suggestionInfo = i;
                items.add(item);
            }
        } else {
            Item item = new Item();
            item.type = Item.NO_RESULT;
            item.text = "\t\t未找到相关的地名/地址~";
            items.add(item);
        }

    }


    @Override
    public int getViewTypeCount() {
        // Must cover every `Item.type` value, since `getItemViewType` returns `type` directly.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return ((Item) getItem(position)).type;
    }

    /**
     * Pinning depends only on position: row 1 is reported pinned whatever its type.
     */
    public boolean isItemViewTypePinned(int position) {
        return position == 1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = (Item) getItem(position);
        // `convertView` is ignored and a new row is inflated on every call; the cast requires
        // `context` to be an `Activity`.
        convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_search_result, null);
        TextView tv_search_title = (TextView) convertView.findViewById(R.id.tv_search_title);
        TextView tv_search_subtitle = (TextView) convertView.findViewById(R.id.tv_search_subtitle);
        ImageView iv_loc = (ImageView) convertView.findViewById(R.id.iv_loc);

        if (item.type == Item.ITEM) {
            // Suggestion rows carry `subText`; marker rows do not, so they take the else branch
            // and hide the subtitle.
            if ((null != item.text) && (null != item.subText)) {
                SpannableString spannableString = new SpannableString(item.text);
                // Example: text "Central Park" with key "Park" gives start 8 and end 12, so those
                // four characters are coloured; if the key is absent, `indexOf` returns -1 and no
                // span is set.
                int start = item.text.indexOf(serachKey);
                int end = start + serachKey.length();
                if (start != -1)
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), start, end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_search_title.setText(spannableString);
                tv_search_subtitle.setText(item.subText);
            } else {
                SpannableString spannableString = new SpannableString(item.text);
                int start = item.text.indexOf(serachKey);
                int end = start + serachKey.length();
                if (start != -1)
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), start, end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_search_title.setText(spannableString);
                tv_search_subtitle.setVisibility(View.GONE);
            }
        } else if (item.type == Item.SECTION) {
            // Section headers get a gray background and hide the icon and subtitle.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.gray));
            iv_loc.setVisibility(View.GONE);
            tv_search_subtitle.setVisibility(View.GONE);
            tv_search_title.setText(item.text);
        } else if (item.type == Item.NO_RESULT) {
            iv_loc.setVisibility(View.GONE);
            tv_search_subtitle.setVisibility(View.GONE);
            tv_search_title.setText(item.text);
        }

        // Code holding the row view can read its `Item` back through `getTag`.
        convertView.setTag(item);
        return convertView;
    }




}

/*
 * Lists DMarker items as rows showing an image count and a display name. The name is the value of
 * the marker attribute whose key equals its layer's uniform title, falling back to the marker
 * title when no attribute matches. Uniform titles are fetched through baseView once per layer id
 * and kept for the adapter's lifetime.
 */
package com.obvalin.adapter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvalin.R;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.Layer;
import com.obvalin.uiview.BaseView;

import io.realm.RealmList;

public class MarkerAroundListAdapter
        extends BaseQuickAdapter<DMarker, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * Maps layer id to uniform title. Only successful lookups are cached, so a failed one leaves
     * the title empty and is retried on the next bind.
     */
    private ArrayMap layerUniformTitle;
    private BaseView baseView;

    public MarkerAroundListAdapter(Context context) {
        super(R.layout.item_data_marker, null);
        layerUniformTitle = new ArrayMap();
        baseView = (BaseView) context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, DMarker item) {
        RealmList<Image> imgs = item.getImgs();
        boolean isUnifiedFeature = false;
        if (imgs != null && item.getImgs().size() > 0) {
            helper.setVisible(R.id.tv_image, true);
            // For example, three images show as 3张; with none, the label is hidden.
            helper.setText(R.id.tv_image, item.getImgs().size() + "张");
        } else {
            helper.setVisible(R.id.tv_image, false);
        }
        String uniform_title = "";
        if (layerUniformTitle.containsKey(item.getMarker_layer_id())) {
            uniform_title = (String) layerUniformTitle.get(item.getMarker_layer_id());
        } else {
            try {
                uniform_title = baseView.getByKeySingle("id", item.getMarker_layer_id(), Layer.class).getUniform_title();
                layerUniformTitle.put(item.getMarker_layer_id(), uniform_title);
            } catch (Exception ignored) {
            }
        }
        // The first non-null attribute whose key equals the title wins. For example, title Name
        // with attrs Size=5 and Name=Oak shows Oak. An exception from one attribute is logged and
        // the loop moves on.
        for (Attr markerAttr : item.getMarker_attrs()) {
            if (markerAttr == null) {
                continue;
            }
            try {
                if (markerAttr.getKey().equals(uniform_title)) {
                    helper.setText(R.id.tv_marker_name, markerAttr.getValue());
                    isUnifiedFeature = true;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isUnifiedFeature) {
            helper.setText(R.id.tv_marker_name, item.getTitle());
        }
    }
}

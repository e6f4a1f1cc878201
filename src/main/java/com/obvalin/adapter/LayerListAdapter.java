/*
 * Lists map layers with at most one highlighted row. For each layer it reads a visibility flag
 * from SPUtils under a key built from the layer type and id, then picks icons, labels and text
 * colors from whether the row is the highlighted one and whether that flag is "hide". setSelect
 * moves the highlight and redraws all rows. setId only stores mid and mapid, which this class does
 * not read.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Layer;
import com.obvalin.util.SPUtils;

/**
 * 图层列表
 */
public class LayerListAdapter extends BaseQuickAdapter<Layer, BaseViewHolder> {
    public Context context;
    /**
     * -1 matches no adapter position, so no row is highlighted until setSelect is called.
     */
    public int is_check=-1;
    public String mid="",mapid="";

    public LayerListAdapter(Context context) {
        super(R.layout.item_layer_marker, null);
        this.context = context;
    }

    public void setId(String mid, String mapid) {
        this.mid = mid;
        this.mapid = mapid;
    }


    /**
     * Takes an adapter position; redrawing everything updates both the previously and the newly
     * highlighted rows.
     */
    public void setSelect(int i){
         is_check=i;
         notifyDataSetChanged();
       
    }
    @Override
    protected void convert(BaseViewHolder helper, Layer layer) {
        // Compared against is_check below to decide the highlighted look.
        int position=helper.getAdapterPosition();
        helper.setText(R.id.tv_name, layer.getTitle());
        String status;
        // Key is the type prefix plus the id, e.g. marker_layer with id 12 reads "marker_layer12";
        // any type other than marker or line uses the region_layer prefix, and the default ""
        // means nothing stored. The stored value is cast to String, so it must have been saved as
        // one.
        if(layer.getType().equals("marker_layer")){
           status = (String) SPUtils.get("marker_layer" + layer.getId(), "");
        }else if(layer.getType().equals("line_layer")){
            status = (String) SPUtils.get("line_layer" + layer.getId(), "");
        }else {
           status = (String) SPUtils.get("region_layer" + layer.getId(), "");
        }
        // The theme marker is shown only for theme layers and hidden otherwise, which also resets
        // recycled rows.
        if (layer.getIs_theme()) {
            helper.getView(R.id.lin_theme).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.lin_theme).setVisibility(View.GONE);
        }
        // The highlighted row gets the check mark, blue icons and primary-color text; other rows
        // get the default icons and gray11 text.
        if(position==is_check){
            helper.getView(R.id.ic_check).setVisibility(View.VISIBLE);
            // Same three-way split as the key prefix: any unknown type gets the area icon.
            if(layer.getType().equals("marker_layer")){
                helper.setImageResource(R.id.iv_marker, R.drawable.ic_listoflayerm_selec);
            }else if(layer.getType().equals("line_layer")){
                helper.setImageResource(R.id.iv_marker, R.drawable.ic_layerlist_selected_line);
            }else{
                helper.setImageResource(R.id.iv_marker, R.drawable.ic_layerlist_selected_area);
            }
            // Only the exact value "hide" shows the closed eye; any other stored value, including
            // the default "", counts as visible.
            if (!"hide".equals(status)) {
                helper.setImageResource(R.id.iv_show, R.drawable.ic_listoflayer_open_eye_blue);
                helper.setText(R.id.tv_show, context.getString(R.string.text_show));
            } else {
                helper.setImageResource(R.id.iv_show, R.drawable.ic_listoflayer_close_eye_blue);
                helper.setText(R.id.tv_show, context.getString(R.string.text_hide));
            }
            helper.setImageResource(R.id.iv_dras, R.drawable.ic_listoflayer_xuanran_blue);
            helper.setImageResource(R.id.iv_edit, R.drawable.layer_btn_set);
            ((TextView) helper.getView(R.id.tv_dras)).setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
            ((TextView) helper.getView(R.id.tv_edit)).setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
            ((TextView) helper.getView(R.id.tv_show)).setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }else{
            helper.getView(R.id.ic_check).setVisibility(View.GONE);
            if(layer.getType().equals("marker_layer")){
                helper.setImageResource(R.id.iv_marker, R.drawable.ic_listoflayerm_unselec);
            }else if(layer.getType().equals("line_layer")){
                helper.setImageResource(R.id.iv_marker, R.drawable.ic_layerlist_default_line);
            }else {
                helper.setImageResource(R.id.iv_marker, R.drawable.ic_layerlist_default_area);
            }
            if (!"hide".equals(status)) {
                helper.setImageResource(R.id.iv_show, R.drawable.ic_listoflayer_open_eye);
                helper.setText(R.id.tv_show, context.getString(R.string.text_show));
            } else {
                helper.setImageResource(R.id.iv_show, R.drawable.ic_listoflayer_close_eye);
                helper.setText(R.id.tv_show, context.getString(R.string.text_hide));
            }
            helper.setImageResource(R.id.iv_dras, R.drawable.ic_listoflayer_xuanran);
            helper.setImageResource(R.id.iv_edit, R.drawable.layer_btn_setu);
            ((TextView) helper.getView(R.id.tv_dras)).setTextColor(ContextCompat.getColor(context,R.color.gray11));
            ((TextView) helper.getView(R.id.tv_edit)).setTextColor(ContextCompat.getColor(context,R.color.gray11));
            ((TextView) helper.getView(R.id.tv_show)).setTextColor(ContextCompat.getColor(context,R.color.gray11));
        }
    }
}

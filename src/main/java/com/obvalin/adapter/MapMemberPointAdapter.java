/*
 * Lists map elements of three kinds (markers, lines and regions) with a kind icon, a title taken
 * from one of their attributes and a selection circle. setUniform_title picks which attribute key
 * supplies the title; convert reads it on every bind, so a change shows on rows bound afterwards.
 */
package com.obvalin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Attr;
import com.obvalin.bean.use.Element;

import io.realm.RealmList;

public class MapMemberPointAdapter extends BaseQuickAdapter<Element, BaseViewHolder> {
    /**
     * Attribute key whose value becomes the row title; while it is the empty string, only an
     * attribute with an empty key matches.
     */
    private String uniform_title="";
    public MapMemberPointAdapter() {
        super(R.layout.item_person_layer, null);

    }
    public void setUniform_title(String uniform_title) {
        this.uniform_title = uniform_title;
    }

    @Override
    protected void convert(BaseViewHolder helper, Element item) {
        RealmList<Attr> region_attrs=null;
        // "marker_layer" and "line_layer" read attributes from the marker or line object; any
        // other type is treated as a region and reads the region's attributes.
        if(item.getType().equals("marker_layer")){
            helper.setImageResource(R.id.im_layertype, R.drawable.ic_listoflayerm_selec);
           region_attrs= item.getdMarker().getMarker_attrs();
        }else if(item.getType().equals("line_layer")){
            helper.setImageResource(R.id.im_layertype, R.drawable.ic_layerlist_selected_line);
            region_attrs= item.getLinesEntity().getLine_attrs();
        }
        else {
            helper.setImageResource(R.id.im_layertype, R.drawable.ic_layerlist_selected_area);
            region_attrs= item.getCusRegion().getRegion_attrs();
        }

        String title="";
        if(region_attrs!=null){
            // Scans every attribute and keeps the value of the last one whose key matches. For
            // example, matches with values A then B give title B, and no match leaves the title
            // empty. Null entries are skipped, and an exception from a null key is caught and
            // logged.
            for (Attr attr:region_attrs) {
                if(attr==null) continue;
                try {
                    if (attr.getKey().equals(uniform_title)) {
                        title = attr.getValue();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            helper.setText(R.id.tv_layer_name,title);
        }
        // The selected flag picks the filled or empty circle drawable.
        if(item.isSelect()){
            helper.setImageResource(R.id.im_type, R.drawable.select_circle_true);
        }else {
            helper.setImageResource(R.id.im_type, R.drawable.select_circle_false);
        }


    }


}

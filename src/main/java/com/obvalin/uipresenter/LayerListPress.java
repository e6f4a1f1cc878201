/*
 * Opens the layer help page and switches layers on or off. setLayerShow stores the visibility
 * under a key built from the layer type and id, then broadcasts SHOWLAYER or HIDELAYER with the
 * layer id and type so that receivers can update.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.content.Intent;

import com.obvalin.ui.WebviewActivity;
import com.obvalin.uiview.LayerListView;
import com.obvalin.util.SPUtils;

public class LayerListPress {

    Context context;
    LayerListView layerView;

    public LayerListPress(Context context1) {
     this.context=context1;
     // The context must implement LayerListView, or this cast throws ClassCastException.
     layerView= (LayerListView) context;

    }


    // 显示帮助教程
    public void showTips() {
        Intent intent = new Intent();
        String url="https://maps.example/help/m-layers.html";
        // WebviewActivity reads the page address from the "URL" extra.
        intent.putExtra("URL", url);
        intent.setClass(context, WebviewActivity.class);
        context.startActivity(intent);
    }


    //显示或隐藏图层
    public void setLayerShow(boolean select, String layer_id, String layerType) {
        Intent intent = new Intent();
        if (select) {
            intent.setAction("SHOWLAYER");
            // Only marker_layer, region_layer and line_layer store a preference, under keys such
            // as "line_layer" + id. Any other type stores nothing, but the broadcast below is
            // still sent.
            if (layerType.equals("marker_layer")) {
                SPUtils.put("marker_layer" + layer_id, "show");
            }else if (layerType.equals("region_layer")) {
                SPUtils.put("region_layer" + layer_id, "show");
            }else if (layerType.equals("line_layer")) {
                SPUtils.put("line_layer" + layer_id, "show");
            }
        } else {
            intent.setAction("HIDELAYER");
            if (layerType.equals("marker_layer")) {
                SPUtils.put("marker_layer" + layer_id, "hide");
            }else if (layerType.equals("region_layer")) {
                SPUtils.put("region_layer" + layer_id, "hide");
            }else if (layerType.equals("line_layer")) {
                SPUtils.put("line_layer" + layer_id, "hide");
            }
        }
        intent.putExtra("layer_id", layer_id);
        intent.putExtra("LAYRYTYPE", layerType);
        // The extra key is spelled "LAYRYTYPE", and receivers must read it under that exact key.
        context.sendBroadcast(intent);
    }



}

/*
 * Keeps line layers in memory by layer id and turns them into map work. loadLineLayers fills
 * lineLayersMap and seeds each layer's stored visibility. drawLines posts one DrawLineLayerEvent
 * per line, and addLineOptionsToLayer and showOrHideLineOptionsByLineLayerID later act on the
 * polylines held in those layers' entities. Lookups by id only find layers that loadLineLayers has
 * stored, so it must run first, and release empties the map. Visibility is shared through SPUtils
 * in the LAYER_VISIBLE_LOCAL store, under keys made of LINELAYER plus the layer id.
 */
package com.obvalin.service.impl;

import android.content.Context;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.obvalin.bean.LineLayer;
import com.obvalin.event.DestroyLineOverlayEvent;
import com.obvalin.event.DrawLineLayerEvent;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.CrashHandler;
import com.obvalin.util.LogUtils;
import com.obvalin.util.SPUtils;
import com.google.common.base.Optional;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class LineLayerService {
    /**
     * Filled by init_ in LineLayerService_ with the application context, and used for SPUtils
     * reads and writes and for error reports.
     */
    @RootContext
    Context context;

    /**
     * Maps each layer id to its layer. The getter returns this same map, so changes callers make
     * land here, and setLineLayersMap replaces it outright.
     */
    HashMap<Integer, LineLayer> lineLayersMap = new HashMap<>();

    public HashMap<Integer, LineLayer> getLineLayersMap() {
        return lineLayersMap;
    }

    public void setLineLayersMap(HashMap<Integer, LineLayer> lineLayersMap) {
        this.lineLayersMap = lineLayersMap;
    }

    /**
     * 向指定图层添加线部件 , 如果已经添加过则 先删除以前添加的线部件
     *
     * @param lineLayerId        图层Id
     * @param linesID            线部件ID
     * @param lineoverlayOptions 线部件
     */
    public void addLineOptionsToLayer(Integer lineLayerId, Integer linesID, Polyline lineoverlayOptions) throws IllegalArgumentException,NullPointerException {
        if (lineLayerId == null || lineoverlayOptions == null)
            throw new IllegalArgumentException("linelayerId or lineoverlayOptions is null");
        LineLayer lineLayer = lineLayersMap.get(lineLayerId);
        if (lineLayer == null)
            throw new NullPointerException("lineLayersMap get layer by id returns null ");

        ArrayList<LineLayer.LinesEntity> lines = lineLayer.getLines();
        if (lines == null)
            throw new NullPointerException("lineLayer.getLines() returns null ");
        // Every entity whose id equals linesID is updated, because the loop does not stop at the
        // first match. When none matches, the polyline is stored nowhere and no error is raised.
        for (LineLayer.LinesEntity entity : lines) {
                if (Integer.valueOf(entity.getId()) == null)
                    throw new NullPointerException("entity.getId() returns null ");
                if (linesID == entity.getId()) {
                    // The previous overlay is handed to EventBus subscribers in a
                    // DestroyLineOverlayEvent rather than removed here. It is then replaced, so
                    // the entity holds only the newest polyline.
                    Overlay overlay=entity.getLineOverlay();
                    if(overlay!=null)
                        EventBus.getDefault().post(new DestroyLineOverlayEvent(overlay));
                    entity.setLineOverlay(lineoverlayOptions);
                }
        }
    }

    public void showOrHideLineOptionsByLineLayerID(Integer lineLayerId, String hideOrshow) throws IllegalArgumentException,NullPointerException {
        if (lineLayerId == null )
            throw new IllegalArgumentException("linelayerId or lineoverlayOptions is null");
        LineLayer lineLayer = lineLayersMap.get(lineLayerId);
        if (lineLayer == null)
            throw new NullPointerException("lineLayersMap get layer by id returns null ");
        // The display is set before the lines check, so it changes even if a NullPointerException
        // follows. It is not written to SPUtils here.
        lineLayer.setDisplay(hideOrshow);
        ArrayList<LineLayer.LinesEntity> lines = lineLayer.getLines();
        if (lines == null)
            throw new NullPointerException("lineLayer.getLines() returns null ");
        for (LineLayer.LinesEntity entity : lines) {
            if (entity.getLineOverlay() == null) {
                LogUtils.e("entity.getLineOverlay() returns null");
                continue;
            }
            try {
                // Only the exact string show makes lines visible. Any other value, null included,
                // hides each overlay and also removes it from the map.
                if ("show".equals(hideOrshow)) {
                    entity.getLineOverlay().setVisible(true);
                } else {
                    entity.getLineOverlay().setVisible(false);
                    entity.getLineOverlay().remove();
                }
            }catch (Exception e){
                e.printStackTrace();
                MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context,e));
            }
        }
    }


    /**
     * 加载所有的图层
     */
    public void loadLineLayers(ArrayList<LineLayer> line_layers) {
        if (line_layers != null) {
            for (LineLayer lineLayer : line_layers) {
                String result = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "LINELAYER" + lineLayer.getId(), "");
                // Only the SPUtils.put below depends on this check. A visibility stored in an
                // earlier run wins over the layer's own display, and the map insert runs for every
                // layer whatever the check says.
                if (CheckUtil.isEmpty(result))
                    SPUtils.put(context, "LAYER_VISIBLE_LOCAL", "LINELAYER" + lineLayer.getId(), lineLayer.getDisplay());
                    // Layers with a null id are not stored, so later lookups by id cannot reach
                    // them.
                    if (Optional.fromNullable(lineLayer).isPresent() && Optional.fromNullable(lineLayer.getId()).isPresent())
                        lineLayersMap.put(lineLayer.getId(), lineLayer);
            }
        }
    }
    /**
     * 加载所有的线部件
     */
    public void drawLines(ArrayList<LineLayer> line_layers) throws NullPointerException {
        if (line_layers == null)
            throw new NullPointerException("line_layers is null");
        for (LineLayer lineLayer : line_layers) {
            if (lineLayer.getLines() == null)
                throw new NullPointerException("lineLayer.getLines() returns null");
            for (LineLayer.LinesEntity linesEntity : lineLayer.getLines()) {
                // The path is only split on semicolons here, and the point strings go into the
                // event unparsed.
                String pathRaw = linesEntity.getPath();
                // A NullPointerException here, for example from a null path, is reported and only
                // that line is skipped. A layer whose lines list is null throws out of the method
                // instead, leaving later layers undrawn.
                try {
                    String[] ppath1 = pathRaw.split(";");
                    // Visibility is looked up by the entity's own line_layer_id. When nothing is
                    // stored, the layer's display is used.
                    String result = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "LINELAYER" + linesEntity.getLine_layer_id(), "");
                    if (CheckUtil.isEmpty(result))
                        result = lineLayer.getDisplay();
                    DrawLineLayerEvent dlle = new DrawLineLayerEvent(lineLayer.getId(), lineLayer.getUniform_title(), ppath1, linesEntity, result);
                    EventBus.getDefault().post(dlle);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context,e));
                }
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        try {
            // The map can be null after setLineLayersMap(null), and this check covers that case.
            // Clearing drops the references to layers and entities but does not take any polyline
            // off the map.
            if (Optional.fromNullable(lineLayersMap).isPresent())
                lineLayersMap.clear();
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context,e));
        }
    }
}

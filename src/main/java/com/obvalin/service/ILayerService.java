package com.obvalin.service;

import androidx.collection.ArrayMap;

import com.obvalin.bean.MarkerLayer;

/**
 * Tracks the current layer type and id, plus sets of marker, line and region layer ids added
 * during the current simple-map session.
 */
public interface ILayerService {

    /**
     * 获取当前图层的模式
     *
     * @return
     */
    String getCurrentLayerType();

    /**
     * 设置当前图层的模式
     *
     * @param type
     */
    void setCurrentLayerType(String type);

    /**
     * 设置当前选择图层ID
     *
     * @param id
     */
    void setCurrentLayerId(String id);

    /**
     * 获取当前选择图层Id
     *
     * @return
     */
    String getCurrentLayerId();


    /**
     * 获取marker图层id
     *
     * @return
     */
    ArrayMap getSimpleArrayMap();

    /**
     * 设置Marker图层Id
     *
     * @param layerId
     */
    void setSimpleArrayMap(String layerId);

    /**
     * 删除本次添加的图层id
     */
    void clearSimapleArraymap();

    /**
     * 获取当前图层Id
     *
     * @return
     */
    ArrayMap getMapLineId();

    /**
     * 设置当前图层ID
     *
     * @param lineId
     */
    void setMapLineId(String lineId);

    /**
     * 清除图层Id
     */
    void clearMapLineId();


    /**
     * 获取当前图层Id
     *
     * @return
     */
    ArrayMap getMapRegionId();

    /**
     * 设置当前图层ID
     *
     * @param regionId
     */
    void setMapRegionId(String regionId);

    /**
     * 清除图层Id
     */
    void clearMapRegionId();

    /**
     * 获取当前地图的模式
     *
     * @return
     */
    boolean getSerach();

    /**
     * 设置当前地图的模式
     *
     * @param isSerach
     */
    void setSerach(boolean isSerach);


    /**
     * 所有标注图层，按图层ID
     *
     * @return
     */
    ArrayMap<String, MarkerLayer> getAllLayers();

    /**
     * 按ID查找标注图层
     *
     * @param id
     * @return
     */
    MarkerLayer findLayerById(String id);

    /**
     * 当前选择（正在编辑）的标注图层
     *
     * @return
     */
    MarkerLayer getEditingLayer();

    /**
     * 资源释放
     */
    void release();


}

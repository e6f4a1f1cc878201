package com.obvalin.bean;

/**
 * 协作频道的区域图层和区域消息（create/update/destroyRegionLayer、create/update/destroyRegion）。
 */
public class CoorRegionLayerMessageBean extends BaseCoorMessageBean {

}

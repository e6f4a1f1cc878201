package com.obvalin.bean;

/**
 * 协作频道的标注图层消息（create/update/destroyMarkerLayer）。
 */
public class CoorLayerMessageBean extends BaseCoorMessageBean {

}

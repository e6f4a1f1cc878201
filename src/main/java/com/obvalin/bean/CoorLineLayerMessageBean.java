package com.obvalin.bean;

/**
 * 协作频道的线图层和线消息（create/update/destroyLineLayer、create/update/destroyLine）。
 */
public class CoorLineLayerMessageBean extends BaseCoorMessageBean {

}

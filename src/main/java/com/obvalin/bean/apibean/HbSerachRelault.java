package com.obvalin.bean.apibean;

/**
 * 好办地图的搜索结果；代码不读取其中的字段。
 */
public class HbSerachRelault {
}

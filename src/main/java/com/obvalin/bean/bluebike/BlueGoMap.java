package com.obvalin.bean.bluebike;

/**
 * 蓝车任务地图的数据；代码不读取其中的字段。
 */
public class BlueGoMap {
}

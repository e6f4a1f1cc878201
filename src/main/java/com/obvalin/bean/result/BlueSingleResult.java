package com.obvalin.bean.result;

/**
 * 蓝车任务接口的返回；代码不读取其中的字段。
 */
public class BlueSingleResult {
}

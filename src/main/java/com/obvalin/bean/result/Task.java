package com.obvalin.bean.result;

/**
 * 蓝车任务频道的消息；代码不读取其中的字段。
 */
public class Task {
}

/*
 * Activity request: the target id, template id and content text, plus an optional address with
 * coordinates given as strings.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 发布动态；content 为模板字段编号到值的 JSON 文字，地址和坐标只在模板需要定位时发送。
 */
@Getter
@Setter
public class PostReply {
    private String id;
    private String content;
    private String template_id;
    private String address;
    private String lat;
    private String lng;
}

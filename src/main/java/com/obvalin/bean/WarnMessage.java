/*
 * Warning message that links a monitor id and a feature id with its content text and creation
 * time.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 一条预警消息，feature_type 为 Marker、Line 或 Region。
 */
@Getter
@Setter
public class WarnMessage {

    private String monitoring_id;
    private String feature_id;
    private String feature_type;
    private String content;
    private String created_at;
}

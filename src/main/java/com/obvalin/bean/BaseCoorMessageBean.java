/*
 * A base class whose type field every subclass shares. Lombok adds a getter and setter.
 */
package com.obvalin.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 协作频道消息的公共部分：type 为消息类型，如 createMarker、updateLineLayer。
 */
@Getter
@Setter
public class BaseCoorMessageBean implements Serializable {

    String type;
}

/*
 * Serializable location entry for a member: user id, name, phone, avatar and position, all kept as
 * strings.
 */
package com.obvalin.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 地图成员的实时位置，position 为 "lng,lat"，可为空。
 */
@Getter
@Setter
public class UserPositionsEntity implements Serializable {

    private String uid;
    private String uname;
    private String uphone;
    private String uavatar;
    private String position;
}

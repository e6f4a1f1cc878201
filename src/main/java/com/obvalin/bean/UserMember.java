/*
 * Map member with a numeric id, nickname, avatar, phone and role; the id is an int here.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 地图成员。
 */
@Getter
@Setter
public class UserMember {

    private int id;
    private String nickname;
    private String avatar;
    private String phone;
    private int role;   //0 管理员, 1 成员, 2 访客
}

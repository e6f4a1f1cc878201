package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 当前用户对地图、图层或要素的权限，type 为协作角色。
 */
@Getter
@Setter
public class Opperation {

    private int type;       //0 管理员, 1 成员, 2 访客
    private boolean isedit; //可否编辑
}

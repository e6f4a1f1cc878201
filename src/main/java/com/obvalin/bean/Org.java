package com.obvalin.bean;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 团队。
 */
@Getter
@Setter
public class Org {

    private String id;
    private String title;
    private int level;          //大于 0 为 VIP
    private int role;           //0 管理员, 1 成员
    private boolean is_frozen;  //冻结后不能使用团队地图，Lombok 生成 is_frozen()
    private int members_count;
    private ArrayList<Member> members;
}

package com.obvalin.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * 团队成员；成员列表中 type 为 1 的是字母标题行。
 */
@Getter
@Setter
public class Member implements MultiItemEntity {

    private String id;
    private String nickname;
    private String avatar;
    private String phone;
    private int role;       //0 管理员, 1 成员, 2 访客
    private String pinyin;  //昵称拼音，排序用
    private int type;       //0 成员, 1 字母标题

    @Override
    public int getItemType() {
        return type;
    }
}

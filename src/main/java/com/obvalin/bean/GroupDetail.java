/*
 * Group details: id, title, description, the creator as both an id and a User, and the member
 * list.
 */
package com.obvalin.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 群组详情及成员。
 */
@Getter
@Setter
public class GroupDetail {

    private String id;
    private String title;
    private String description;
    private String user_id;     //创建者id
    private User creator;
    private List<User> users;
}

/*
 * Holds the list of phone numbers to invite.
 */
package com.obvalin.bean.apibean;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 按手机号邀请地图成员。
 */
@Getter
@Setter
public class PostPhones {
    private ArrayList<String> phones;
}

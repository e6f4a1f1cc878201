package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 选择筛选条件后交给地图的消息：add 为 false 时取消该筛选项。
 */
@Getter
@Setter
public class FilerPostMes {

    private boolean add;
    private String id;      //筛选项id
    private FilerPost filerPost;
}

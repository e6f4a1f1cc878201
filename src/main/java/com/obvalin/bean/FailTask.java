package com.obvalin.bean;

import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;

/**
 * 失败任务，存在 fail.db 的 "FailTask" 表。
 */
@Table("FailTask")
public class FailTask implements Serializable {

    long id;
}

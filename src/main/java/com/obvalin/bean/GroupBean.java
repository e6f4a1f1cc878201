package com.obvalin.bean;

import java.io.Serializable;

/**
 * 群组，JoinedGroup 和 CreatedGroup 的父类。
 */
public class GroupBean implements Serializable {

}

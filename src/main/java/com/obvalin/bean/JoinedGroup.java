package com.obvalin.bean;

public class JoinedGroup extends GroupBean {

}

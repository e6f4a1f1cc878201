/*
 * Holds only the id string that the server assigns to the new record.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 新建记录的返回，带新记录的 id。
 */
@Getter
@Setter
public class Response {

    private String id;
}

/*
 * Realm-storable holder for a single error string, with Lombok-generated getter and setter.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 接口返回的错误信息 {"error": "..."}。
 */
@Getter
@Setter
public class ErrorMessage extends RealmObject {

    private String error;
}

/*
 * An empty class; its instances carry no data, only their type.
 */
package com.obvalin.bean.rxmessage;

public class UpdateNickName {
}

package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 上传位置的返回，location 为 false 时停止上传。
 */
@Getter
@Setter
public class LocatMessage {

    private boolean location;
}

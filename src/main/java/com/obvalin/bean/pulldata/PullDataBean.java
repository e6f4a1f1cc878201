/*
 * Changes are kept as raw Gson JsonObject values rather than one fixed class, since each has its
 * own shape, named by its type field.
 */
package com.obvalin.bean.pulldata;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * map/push_data 的返回：下次请求带回的 timestamp 和按顺序处理的变更。
 */
public class PullDataBean {

    private long timestamp;
    private List<JsonObject> data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<JsonObject> getData() {
        return data;
    }

    public void setData(List<JsonObject> data) {
        this.data = data;
    }
}

/*
 * Turns JSON text into the app's record, message and change-item beans, and objects back into
 * JSON, all through one static Gson. The only custom rule is the RealmString adapter, which
 * applies wherever that type appears, including inside lists, so a plain string and an object with
 * a string field both become a RealmString. Each named method is a one-line call to parse with its
 * target class and does no caching or extra processing, so every call builds its result afresh.
 */
package com.obvalin.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obvalin.bean.CompanyInfo;
import com.obvalin.bean.CoorLayerMessageBean;
import com.obvalin.bean.CoorLineLayerMessageBean;
import com.obvalin.bean.CoorRegionLayerMessageBean;
import com.obvalin.bean.FinishLoading;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinkServiceWarnMonitor;
import com.obvalin.bean.LinkServiceWarnMsg;
import com.obvalin.bean.User;
import com.obvalin.bean.UserPositionsEntity;
import com.obvalin.bean.pulldata.CreateLayerFeatures;
import com.obvalin.bean.pulldata.CreateLineLayer;
import com.obvalin.bean.pulldata.CreateLines;
import com.obvalin.bean.pulldata.CreateMarkerLayer;
import com.obvalin.bean.pulldata.CreateMarkers;
import com.obvalin.bean.pulldata.CreateRegionLayer;
import com.obvalin.bean.pulldata.CreateRegions;
import com.obvalin.bean.pulldata.DestoryLineLayer;
import com.obvalin.bean.pulldata.DestoryMarkerLayer;
import com.obvalin.bean.pulldata.DestoryRegionLayer;
import com.obvalin.bean.pulldata.DestroyLines;
import com.obvalin.bean.pulldata.DestroyMarkers;
import com.obvalin.bean.pulldata.DestroyRegions;
import com.obvalin.bean.pulldata.UpdateLineLayerAttrs;
import com.obvalin.bean.pulldata.UpdateLineLayerBase;
import com.obvalin.bean.pulldata.UpdateLineLayerStyle;
import com.obvalin.bean.pulldata.UpdateLines;
import com.obvalin.bean.pulldata.UpdateLinesAttrs;
import com.obvalin.bean.pulldata.UpdateLinesStyle;
import com.obvalin.bean.pulldata.UpdateMarkerLayerAttrs;
import com.obvalin.bean.pulldata.UpdateMarkerLayerBase;
import com.obvalin.bean.pulldata.UpdateMarkerLayerStyle;
import com.obvalin.bean.pulldata.UpdateMarkers;
import com.obvalin.bean.pulldata.UpdateMarkersAttrs;
import com.obvalin.bean.pulldata.UpdateMarkersStyle;
import com.obvalin.bean.pulldata.UpdateRegionLayerAttrs;
import com.obvalin.bean.pulldata.UpdateRegionLayerBase;
import com.obvalin.bean.pulldata.UpdateRegionLayerStyle;
import com.obvalin.bean.pulldata.UpdateRegions;
import com.obvalin.bean.pulldata.UpdateRegionsAttrs;
import com.obvalin.bean.pulldata.UpdateRegionsStyle;
import com.obvalin.bean.result.Task;
import com.obvalin.bean.rxmessage.CoorMarkerMessageBean;
import com.obvalin.util.RealmUtil.RealmString;

import java.io.IOException;

/**
 * JSON 与对象互转（Gson）：本地用户记录、拉取的变更项、Faye 消息。
 * 空串或 null 解析为 null；字符串列表 ["a","b"] 读入 RealmList<RealmString>。
 */
public class AnalysisJsonUtils {

    /**
     * A built Gson can be shared between threads, so this single static copy serves every caller.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(RealmString.class, new TypeAdapter<RealmString>() {
                @Override
                public void write(JsonWriter out, RealmString value) throws IOException {
                    // Writes a bare JSON string, not the object form, and JSON null for a null
                    // value; reading that string back takes the non-object branch below.
                    out.value(value == null ? null : value.getString());
                }

                @Override
                public RealmString read(JsonReader in) throws IOException {
                    // The null token is consumed so the reader stays in step, and that element
                    // becomes null.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    // Strings and numbers are both read as text, so 12 becomes "12"; a boolean or
                    // an array here makes nextString throw IllegalStateException.
                    if (in.peek() != JsonToken.BEGIN_OBJECT) {
                        return new RealmString(in.nextString());
                    }
                    // 对象形式 {"string":"a"}
                    RealmString realmString = new RealmString();
                    in.beginObject();
                    while (in.hasNext()) {
                        // Only the key "string" is kept and any other value is skipped whole, so
                        // {"string":"a","n":{"x":1}} yields "a". If the key repeats the last value
                        // wins, and if it is missing the RealmString keeps what its no-argument
                        // constructor set.
                        if (in.nextName().equals("string")) {
                            realmString.setString(in.nextString());
                        } else {
                            in.skipValue();
                        }
                    }
                    // Consumes the closing brace so the reader is positioned at the next element.
                    in.endObject();
                    return realmString;
                }
            })
            .create();

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, which reaches the caller of each named
     * method; fields absent from the JSON keep the values the bean starts with.
     */
    private static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A null object gives the text null, and any RealmString field is written through the
     * adapter's write.
     */
    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * These four parse message beans, one message's JSON text per call.
     */
    public static CoorLayerMessageBean coorLayerMessageBean(String json) { return parse(json, CoorLayerMessageBean.class); }
    public static CoorLineLayerMessageBean coorLineLayerMessageBean(String json) { return parse(json, CoorLineLayerMessageBean.class); }
    public static CoorMarkerMessageBean coorMarkerMessageBean(String json) { return parse(json, CoorMarkerMessageBean.class); }
    public static CoorRegionLayerMessageBean coorRegionLayerMessageBean(String json) { return parse(json, CoorRegionLayerMessageBean.class); }
    /**
     * Plain record beans, one JSON object each.
     */
    public static FinishLoading finishLoading(String json) { return parse(json, FinishLoading.class); }
    public static CompanyInfo getCompany(String json) { return parse(json, CompanyInfo.class); }
    public static User getUser(String json) { return parse(json, User.class); }
    public static UserPositionsEntity getUserPositionEntity(String json) { return parse(json, UserPositionsEntity.class); }
    public static LinkServiceWarnMonitor linkServiceMonitor(String json) { return parse(json, LinkServiceWarnMonitor.class); }
    public static LinkServiceWarnMsg linkServiceMsg(String json) { return parse(json, LinkServiceWarnMsg.class); }
    public static Task task(String json) { return parse(json, Task.class); }
    public static Layer getLayer(String json) { return parse(json, Layer.class); }
    /**
     * Change items for markers come first; the next two groups cover the same five kinds for lines
     * and then regions.
     */
    public static CreateMarkers getCreateMarkers(String json) { return parse(json, CreateMarkers.class); }
    public static UpdateMarkersAttrs getUpdateMarkersAttrs(String json) { return parse(json, UpdateMarkersAttrs.class); }
    public static DestroyMarkers getDestroyMarkers(String json) { return parse(json, DestroyMarkers.class); }
    public static UpdateMarkers getUpdateMarkers(String json) { return parse(json, UpdateMarkers.class); }
    public static UpdateMarkersStyle getUpdateMarkersStyle(String json) { return parse(json, UpdateMarkersStyle.class); }
    /**
     * Line items: create, attrs, update, destroy and style.
     */
    public static CreateLines getCreateLines(String json) { return parse(json, CreateLines.class); }
    public static UpdateLinesAttrs getUpdateLinesAttrs(String json) { return parse(json, UpdateLinesAttrs.class); }
    public static UpdateLines getUpdateLines(String json) { return parse(json, UpdateLines.class); }
    public static DestroyLines getDestroyLines(String json) { return parse(json, DestroyLines.class); }
    public static UpdateLinesStyle getUpdateLinesStyle(String json) { return parse(json, UpdateLinesStyle.class); }
    /**
     * Region items, the same five kinds in the same order as for lines.
     */
    public static CreateRegions getCreateRegions(String json) { return parse(json, CreateRegions.class); }
    public static UpdateRegionsAttrs getUpdateRegionsAttrs(String json) { return parse(json, UpdateRegionsAttrs.class); }
    public static UpdateRegions getUpdateRegions(String json) { return parse(json, UpdateRegions.class); }
    public static DestroyRegions getDestroyRegions(String json) { return parse(json, DestroyRegions.class); }
    public static UpdateRegionsStyle getUpdateRegionsStyle(String json) { return parse(json, UpdateRegionsStyle.class); }
    /**
     * Layer-level items: create and destroy for each of the three layer kinds, then base, attrs
     * and style updates.
     */
    public static CreateMarkerLayer getCreateMarkerLayer(String json) { return parse(json, CreateMarkerLayer.class); }
    public static CreateLineLayer getCreateLineLayer(String json) { return parse(json, CreateLineLayer.class); }
    public static CreateRegionLayer getCreateRegionLayer(String json) { return parse(json, CreateRegionLayer.class); }
    public static DestoryMarkerLayer getDestoryMarkerLayer(String json) { return parse(json, DestoryMarkerLayer.class); }
    public static DestoryLineLayer getDestoryLineLayer(String json) { return parse(json, DestoryLineLayer.class); }
    public static DestoryRegionLayer getDestoryRegionLayer(String json) { return parse(json, DestoryRegionLayer.class); }
    public static UpdateMarkerLayerBase getUpdateMarkerLayerBase(String json) { return parse(json, UpdateMarkerLayerBase.class); }
    public static UpdateMarkerLayerAttrs getUpdateMarkerLayerAttrs(String json) { return parse(json, UpdateMarkerLayerAttrs.class); }
    public static UpdateMarkerLayerStyle getUpdateMarkerLayerStyle(String json) { return parse(json, UpdateMarkerLayerStyle.class); }
    public static UpdateRegionLayerBase getUpdateRegionLayerBase(String json) { return parse(json, UpdateRegionLayerBase.class); }
    public static UpdateRegionLayerAttrs getUpdateRegionLayerAttrs(String json) { return parse(json, UpdateRegionLayerAttrs.class); }
    public static UpdateRegionLayerStyle getUpdateRegionLayerStyle(String json) { return parse(json, UpdateRegionLayerStyle.class); }
    /**
     * Parses UpdateLineLayerBase; callers have to use this method name, as no
     * getUpdateLineLayerBase exists in this class.
     */
    public static UpdateLineLayerBase getUpdateUpdateLineLayerBase(String json) { return parse(json, UpdateLineLayerBase.class); }
    public static UpdateLineLayerAttrs getUpdateLineLayerAttrs(String json) { return parse(json, UpdateLineLayerAttrs.class); }
    public static UpdateLineLayerStyle getUpdateLineLayerStyle(String json) { return parse(json, UpdateLineLayerStyle.class); }
    public static CreateLayerFeatures getCreateLayerFeatures(String json) { return parse(json, CreateLayerFeatures.class); }
}

/*
 * A Realm-stored map layer, holding its id, type, owner and map ids, titles, render style and a
 * set of optional style configs, along with the collaborators and the markers, lines and polygons
 * shown in it. Fields are package-private and reached through plain getters and setters. The
 * no-arg constructor fills id, type, user_id, title and uniform_title with empty strings, display
 * with "show", is_theme with false and every list with an empty RealmList, so those getters return
 * non-null on a new object. map_id, render_style, the configs and icons keep their Java defaults.
 */
package com.obvalin.bean;

import androidx.collection.ArrayMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Layer extends RealmObject {

    /**
     * Realm primary key, so no two stored layers can share it. The constructor sets it to an empty
     * string, so a second layer stored with that default would clash with the first on this key.
     */
    @PrimaryKey
    String id;  //图层id
    String type; //图层类型
    String user_id; //图层用户id
    String map_id;  //地图id
    String title; //图层名
    /**
     * The constructor does not set this, so a new layer has 0 here.
     */
    int render_style; //渲染风格
    String uniform_title;
    /**
     * This config object and the ones below stay null until set, so readers have to null-check
     * them before use.
     */
    UniformConfig uniform_config; //统一样式的数据
    RealmList<Attrfield> attr_fields; //自定义图层属性列表
    HeatmapConfig heatmap_config;   //热力图配置
    CategoryConfig category_config; //分类符号图展示属性配置
    TextConfig text_config; //文本的配置
    SortConfig sort_config; //分层排序配置
    LabelConfig label_config; //标注配置
    String display; // 显示状态，默认 show
    /**
     * Boxed Boolean, so getIs_theme can return null if null was set, though the constructor starts
     * it at false; callers that unbox it should check for null.
     */
    Boolean is_theme;

    RealmList<Peration> cooperation; //协作人
    RealmList<DMarker> markers; //需要在图层中显示的标注
    @Ignore ArrayMap<String, Icon> icons; //定制的icon
    RealmList<LinesEntity> lines; //需要在图层中显示的线
    RealmList<CusRegion> regions; //需要在图层中显示的多边形

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUniform_title() {
        return uniform_title;
    }

    public void setUniform_title(String uniform_title) {
        this.uniform_title = uniform_title;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public int getRender_style() {
        return render_style;
    }

    public void setRender_style(int render_style) {
        this.render_style = render_style;
    }

    public UniformConfig getUniform_config() {
        return uniform_config;
    }

    public void setUniform_config(UniformConfig uniform_config) {
        this.uniform_config = uniform_config;
    }

    public HeatmapConfig getHeatmap_config() {
        return heatmap_config;
    }

    public void setHeatmap_config(HeatmapConfig heatmap_config) {
        this.heatmap_config = heatmap_config;
    }

    public CategoryConfig getCategory_config() {
        return category_config;
    }

    public void setCategory_config(CategoryConfig category_config) {
        this.category_config = category_config;
    }

    public TextConfig getText_config() {
        return text_config;
    }

    public void setText_config(TextConfig text_config) {
        this.text_config = text_config;
    }

    public SortConfig getSort_config() {
        return sort_config;
    }

    public void setSort_config(SortConfig sort_config) {
        this.sort_config = sort_config;
    }

    public LabelConfig getLabel_config() {
        return label_config;
    }

    public void setLabel_config(LabelConfig label_config) {
        this.label_config = label_config;
    }

    public RealmList<Peration> getCooperation() {
        return cooperation;
    }

    public void setCooperation(RealmList<Peration> cooperation) {
        this.cooperation = cooperation;
    }

    public RealmList<DMarker> getMarkers() {
        return markers;
    }

    public void setMarkers(RealmList<DMarker> markers) {
        this.markers = markers;
    }

    /**
     * Typed as a raw ArrayMap, so callers get Object values and cast them to Icon themselves.
     */
    public ArrayMap getIcons() {
        return icons;
    }

    public void setIcons(ArrayMap icons) {
        this.icons = icons;
    }

    public RealmList<LinesEntity> getLines() {
        return lines;
    }

    public void setLines(RealmList<LinesEntity> lines) {
        this.lines = lines;
    }

    public RealmList<CusRegion> getRegions() {
        return regions;
    }

    public void setRegions(RealmList<CusRegion> regions) {
        this.regions = regions;
    }

    public RealmList<Attrfield> getAttr_fields() {
        return attr_fields;
    }

    public void setAttr_fields(RealmList<Attrfield> attr_fields) {
        this.attr_fields = attr_fields;
    }

    public Boolean getIs_theme() {
        return is_theme;
    }

    public void setIs_theme(Boolean is_theme) {
        this.is_theme = is_theme;
    }

    public Layer() {
        setId("");
        setType("");
        setUser_id("");
        setTitle("");
        setUniform_title("");
        setAttr_fields(new RealmList<>());
        setDisplay("show");
        setIs_theme(false);
        // Lists built here are unmanaged and become Realm-backed only when the layer is copied
        // into Realm.
        setCooperation(new RealmList<Peration>());
        setMarkers(new RealmList<DMarker>());
        setLines(new RealmList<LinesEntity>());
        setRegions(new RealmList<CusRegion>());
    }

}

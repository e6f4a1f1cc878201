/*
 * A drawn line stored in Realm, holding identity, label and titles, stroke style, owner,
 * collaborators, attributes, images, an optional route and the id of its layer. Its geometry is
 * the path string. Layer holds these lines in its lines list, and line_layer_id names the owning
 * layer from the line's side. The constructor fills uniform_title and the imgs, line_attrs and
 * cooperation lists, so their getters return non-null on a new object. Style, user, route, path
 * and the other strings start null.
 */
package com.obvalin.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LinesEntity extends RealmObject{
    /**
     * Primary key that stays null until set, unlike in Layer, whose constructor sets its id to an
     * empty string.
     */
    @PrimaryKey
    private String id;//线id
    private String label;//线名
    private LineStyleEntity line_style;
    private RealmList<Peration> cooperation;//协作人列表
    private User user;//所有者
    private String type;
    /**
     * The coordinates are kept as one string rather than as a list of points, so callers parse it.
     */
    private String path;//线坐标
    private RealmList<Attr> line_attrs;//线属性列表
    private String line_layer_id;
    private RealmList<Image> imgs;
    /**
     * Optional route that the constructor leaves null, so a line without a LineRoute returns null
     * here.
     */
    private LineRoute line_route;
    private String title;
    private String uniform_title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LineStyleEntity getLine_style() {
        return line_style;
    }

    public void setLine_style(LineStyleEntity line_style) {
        this.line_style = line_style;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLine_layer_id() {
        return line_layer_id;
    }

    public void setLine_layer_id(String line_layer_id) {
        this.line_layer_id = line_layer_id;
    }

    public RealmList<Image> getImgs() {
        return imgs;
    }

    public void setImgs(RealmList<Image> imgs) {
        this.imgs = imgs;
    }

    public RealmList<Attr> getLine_attrs() {
        return line_attrs;
    }

    public void setLine_attrs(RealmList<Attr> line_attrs) {
        this.line_attrs = line_attrs;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public RealmList<Peration> getCooperation() {
        return cooperation;
    }

    public void setCooperation(RealmList<Peration> cooperation) {
        this.cooperation = cooperation;
    }

    public LineRoute getLine_route() {
        return line_route;
    }

    public void setLine_route(LineRoute line_route) {
        this.line_route = line_route;
    }

    public String getUniform_title() {
        return uniform_title;
    }

    public void setUniform_title(String uniform_title) {
        this.uniform_title = uniform_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LinesEntity() {
        setUniform_title("");
        setImgs(new RealmList<Image>());
        setLine_attrs(new RealmList<Attr>());
        setCooperation(new RealmList<Peration>());
    }
}

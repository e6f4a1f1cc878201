/*
 * Declares the paired accessors through which Realm reads and writes each stored property of a
 * lines entity, one realmGet$ and one realmSet$ per field. The string fields hold plain values.
 * The User, LineRoute and LineStyleEntity accessors are links to single Realm objects, and the
 * RealmList accessors are ordered to-many links.
 */
package io.realm;

import com.obvalin.bean.Attr;
import com.obvalin.bean.Image;
import com.obvalin.bean.LineRoute;
import com.obvalin.bean.LineStyleEntity;
import com.obvalin.bean.Peration;
import com.obvalin.bean.User;

public interface com_obvalin_bean_LinesEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$uniform_title();
    public void realmSet$uniform_title(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public LineRoute realmGet$line_route();
    public void realmSet$line_route(LineRoute value);
    public LineStyleEntity realmGet$line_style();
    public void realmSet$line_style(LineStyleEntity value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * The cooperation, line_attrs and imgs lists take their element types from the imported model
     * classes, so changing a type means changing both the getter and the setter parameter.
     */
    public RealmList<Peration> realmGet$cooperation();
    public void realmSet$cooperation(RealmList<Peration> value);
    public String realmGet$line_layer_id();
    public void realmSet$line_layer_id(String value);
    public RealmList<Attr> realmGet$line_attrs();
    public void realmSet$line_attrs(RealmList<Attr> value);
    public RealmList<Image> realmGet$imgs();
    public void realmSet$imgs(RealmList<Image> value);
}

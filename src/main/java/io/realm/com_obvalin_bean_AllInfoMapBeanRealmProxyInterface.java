/*
 * Declares a realmGet$ and realmSet$ accessor pair for each persisted field of the AllInfoMapBean
 * model, and Realm's generated proxy class implements these so that reads and writes go through
 * the database. All getters come first, then the setters in the same field order, and each setter
 * takes the type its getter returns.
 */
package io.realm;

import com.obvalin.bean.Layer;
import com.obvalin.bean.Peration;
import com.obvalin.bean.Replytemplate;
import com.obvalin.bean.User;
import com.obvalin.util.RealmUtil.RealmString;

public interface com_obvalin_bean_AllInfoMapBeanRealmProxyInterface {
    String realmGet$aimei_branch();

    /**
     * List-valued string fields such as aimei_regions hold their strings as RealmString objects
     * inside a RealmList, not as a plain list of String.
     */
    RealmList<RealmString> realmGet$aimei_regions();

    String realmGet$base_map();

    RealmList<RealmString> realmGet$branch_layer_ids();

    String realmGet$center();

    RealmList<Peration> realmGet$cooperation();

    String realmGet$created_at();

    /**
     * creator links to a single User object, while cooperation, layers and reply_templates are
     * lists of linked objects.
     */
    User realmGet$creator();

    String realmGet$default_template_id();

    boolean realmGet$filter();

    String realmGet$id();

    String realmGet$is_cooperation();

    RealmList<Layer> realmGet$layers();

    /**
     * level is the only float field here, and its setter must keep the same primitive type as this
     * getter.
     */
    float realmGet$level();

    boolean realmGet$location();

    int realmGet$location_interval();

    int realmGet$location_timeout();

    String realmGet$mid();

    String realmGet$org_id();

    RealmList<Replytemplate> realmGet$reply_templates();

    String realmGet$role();

    int realmGet$sign_in_range();

    String realmGet$title();

    String realmGet$updated_at();

    void realmSet$aimei_branch(String value);

    void realmSet$aimei_regions(RealmList<RealmString> value);

    void realmSet$base_map(String value);

    void realmSet$branch_layer_ids(RealmList<RealmString> value);

    void realmSet$center(String value);

    void realmSet$cooperation(RealmList<Peration> value);

    void realmSet$created_at(String value);

    void realmSet$creator(User value);

    void realmSet$default_template_id(String value);

    void realmSet$filter(boolean value);

    void realmSet$id(String value);

    void realmSet$is_cooperation(String value);

    void realmSet$layers(RealmList<Layer> value);

    void realmSet$level(float value);

    void realmSet$location(boolean value);

    void realmSet$location_interval(int value);

    void realmSet$location_timeout(int value);

    void realmSet$mid(String value);

    void realmSet$org_id(String value);

    void realmSet$reply_templates(RealmList<Replytemplate> value);

    void realmSet$role(String value);

    void realmSet$sign_in_range(int value);

    void realmSet$title(String value);

    void realmSet$updated_at(String value);
}

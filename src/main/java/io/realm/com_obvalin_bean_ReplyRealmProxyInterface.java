/*
 * Declares the realmGet$/realmSet$ pair Realm uses for each stored property of a reply. The reply
 * names its subject through the replyable_type, replyable_id, replyable_title and
 * replyable_layer_id strings rather than an object link. It stores its position as lat/lng doubles
 * and holds images and content entries as to-many RealmList links. The author is kept as plain
 * strings (user, user_avatar, user_id), not as a linked User.
 */
package io.realm;

import com.obvalin.bean.Content;
import com.obvalin.bean.Image;

public interface com_obvalin_bean_ReplyRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$replyable_type();
    public void realmSet$replyable_type(String value);
    public String realmGet$replyable_id();
    public void realmSet$replyable_id(String value);
    /**
     * Primitive doubles cannot be null, so a reply with no position set still reads numeric
     * coordinates.
     */
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lng();
    public void realmSet$lng(double value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$replyable_title();
    public void realmSet$replyable_title(String value);
    public String realmGet$replyable_layer_id();
    public void realmSet$replyable_layer_id(String value);
    public RealmList<Image> realmGet$imgs();
    public void realmSet$imgs(RealmList<Image> value);
    public String realmGet$template_id();
    public void realmSet$template_id(String value);
    public RealmList<Content> realmGet$content();
    public void realmSet$content(RealmList<Content> value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$user_avatar();
    public void realmSet$user_avatar(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$created_time();
    public void realmSet$created_time(String value);
    public String realmGet$updated_time();
    public void realmSet$updated_time(String value);
    public String realmGet$month();
    public void realmSet$month(String value);
    public String realmGet$week();
    public void realmSet$week(String value);
    /**
     * Day and year are boxed Integers, so unlike the primitive fields they may be stored as null.
     */
    public Integer realmGet$day();
    public void realmSet$day(Integer value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public Integer realmGet$year();
    public void realmSet$year(Integer value);
    public String realmGet$replyType();
    public void realmSet$replyType(String value);
}

/*
 * Realm-stored uniform symbol style: color, size, symbol, bubble and clustering flags, stroke and
 * fill settings, and icon details given by id, name, url and size.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UniformConfig extends RealmObject
{


    /**
     * color : #f24a4a
     * size : 26
     * symbol : circle
     * bubble : false
     * is_cluster :  false
     * stroke_color ：
     * stroke_weight：
     * stroke_opacity :
     * stroke_style :
     * fill_color :
     * fill_opacity ：
     * icon_height :
     * icon_name :
     * icon_url  ：
     * icon_width :
     */

    private String color;
    /**
     * Boxed Integer lets the icon id, height and width hold null, which a plain int cannot.
     */
    private Integer icon_id;
    private String size;
    private String symbol;
    private boolean bubble;
    private boolean is_cluster;

    public boolean isIs_cluster() {
        return is_cluster;
    }
    /**
     * Stroke and fill values, including weights and opacities, are kept as strings.
     */
    private String stroke_color;
    private String stroke_weight;
    private String stroke_opacity;
    private String stroke_style;
    private String fill_color;
    private String fill_opacity;

    private Integer icon_height ;
    private String icon_name;
    private String icon_url;
    private Integer icon_width;

}

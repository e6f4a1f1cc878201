/*
 * Realm-stored text style: color, size, font, a decoration flag, and background and border colors,
 * matching the sample values in the field comment.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TextConfig extends RealmObject
{

    /**
     * color : #5a5a5a
     * size : 18
     * font : 2
     * show_decoration : true
     * background_color ：
     * border_color :
     */

    private String   color;
    private int      size;
    private int      font;
    private boolean  show_decoration;
    private String   background_color;
    private String   border_color;

}

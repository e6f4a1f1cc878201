/*
 * Text style for an id: colour, integer size and font, a decoration switch, and background and
 * border colours.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 文字样式。
 */
@Getter
@Setter
public class PostTextStyle {
    private String id;
    private String color;
    private int size;
    private int font;
    private boolean show_decoration;
    private String background_color;
    private String border_color;
}

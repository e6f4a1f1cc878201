/*
 * Builds Icon descriptions for map markers and keeps one process-wide ArrayMap reachable through
 * getInsatnce(). The static getIcon overloads need no instance: they build a relative image path
 * from category, size and status, and pick pixel dimensions from the size code. The instance map
 * is filled only by setArrayMap and emptied by release.
 */
package com.obvalin.service.impl;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.obvalin.bean.Icon;

public class IconService {

    private static IconService iconService;

    private ArrayMap arrayMap = new ArrayMap();

    private IconService() {

    }

    public static IconService getInsatnce() {
        if (iconService == null) {
            synchronized (IconService.class) {
                if (iconService == null) {
                    iconService = new IconService();

                }
            }

        }
        return iconService;

    }

    public ArrayMap getArrayMap() {
        return arrayMap;
    }


    /**
     * Merges into the held map rather than replacing it: existing keys are overwritten and the
     * others are kept. Any ArrayMap passes the cast because it extends SimpleArrayMap.
     */
    public void setArrayMap(ArrayMap map) {
        arrayMap.putAll((SimpleArrayMap) map);

    }

    public void release() {
        arrayMap.clear();
    }


    /**
     * Gives a default PNG path with a fixed category, size "s" and status "null", sized 20 by 33,
     * the same as getIcon(category, "s", "null", true).
     */
    public static Icon getIcon() {
        String category = "f86767";
        Icon icon = new Icon();
        String size = "s";
        String status = "null";
        icon.setHeight(33);
        icon.setWidth(20);
        icon.setUrl("/uploads/icons/default/" + category + "-" + size + "-" + status + ".png");


        return icon;
    }

    public static Icon getIcon(String category, String size, String status, boolean isDefault) {
        Icon icon = new Icon();
        if (isDefault) {
            icon.setUrl("/uploads/icons/default/" + category + "-" + size + "-" + status + ".png");
        } else {
            icon.setUrl("/uploads/icons/svg/" + category + "-" + size + "-" + status + ".svg");
        }
        // Size "s" gives 20x33, "m" 30x50 and "l" 35x58. Any other code leaves width and height
        // unset here, and a null size throws NullPointerException.
        if (size.equals("s")) {
            icon.setWidth(20);
            icon.setHeight(33);
        } else if (size.equals("m")) {
            icon.setWidth(30);
            icon.setHeight(50);
        } else if (size.equals("l")) {
            icon.setWidth(35);
            icon.setHeight(58);
        }
        return icon;
    }

}

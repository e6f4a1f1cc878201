/*
 * Message set only through the constructor; the name has a getter but no setter.
 */
package com.obvalin.bean.rxmessage;

/**
 * 选中的系统图标文件名。
 */
public class SystemIcon {

    String iconName;

    public SystemIcon(String iconName) {
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }
}

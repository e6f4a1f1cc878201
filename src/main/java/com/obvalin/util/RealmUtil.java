/*
 * Holds Realm model classes as static nested types: RealmString keeps one string so that lists of
 * strings can live in RealmList fields, and the other two models have no fields.
 */
package com.obvalin.util;

import io.realm.RealmObject;

/**
 * Realm 里保存用的小模型。
 */
public class RealmUtil {

    /**
     * RealmList 只能放 Realm 对象，字符串列表（枚举项、选项、图片编号、文件路径）用它包一层。
     */
    public static class RealmString extends RealmObject {
        private String string;

        /**
         * Realm needs a public no-argument constructor to create managed instances.
         */
        public RealmString() {
        }

        public RealmString(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }
    }

    /**
     * Realm 模块登记的模型，代码里没有读写。
     */
    public static class RealmIconMap extends RealmObject {
    }

    /**
     * Realm 模块登记的模型，代码里没有读写。
     */
    public static class RealmMapIcon extends RealmObject {
    }
}

/*
 * Null-or-empty checks for strings, collections and maps. Strings are trimmed first, so "  "
 * counts as empty while " a" does not.
 */
package com.obvalin.util;

import java.util.Collection;
import java.util.Map;

public class CheckUtil {

    /**
     * null、空串或只有空白都算空。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}

/*
 * Reads and writes typed SharedPreferences values; every put and get overload ends in its
 * four-argument form, which picks the editor or getter from the runtime class of the value or
 * default. Boolean, Integer, Long and Float are stored natively and anything else as its
 * toString() text, so a key must be read back with a default of the type it was written with, or
 * the Android getter throws ClassCastException. The company record is kept as one JSON string and
 * parsed on each read by AnalysisJsonUtils.
 */
package com.obvalin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvalin.bean.CompanyInfo;
import com.obvalin.bean.User;
import com.obvalin.common.StatciClass;

/**
 * SharedPreferences 读写。不带文件名的方法都用私有的 "obvalin" 文件（与 UserUtil、UserService
 * 相同）；不带 Context 的方法用 StatciClass.application。值按默认值的类型存取。
 */
public class SPUtils {

    /**
     * This is the same name the company methods hard-code, so all of them share one preferences
     * file.
     */
    private static final String FILE_NAME = "obvalin";

    /**
     * Stores the company JSON under "COMPANY" in the private "obvalin" preferences. apply()
     * writes to disk asynchronously.
     */
    public static void saveCompany(Context context, String json) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("obvalin", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("COMPANY", json).apply();
    }

    public static CompanyInfo getCompany(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("obvalin", Context.MODE_PRIVATE);
        // A missing entry hands "" to the parser.
        String json = sharedPreferences.getString("COMPANY", "");
        return AnalysisJsonUtils.getCompany(json);
    }

    /**
     * Goes through StatciClass.application, so that field must be set before the first call.
     */
    public static void put(String key, Object object) {
        put(StatciClass.application, FILE_NAME, key, object);
    }

    public static void put(Context context, String key, Object object) {
        put(context, FILE_NAME, key, object);
    }

    public static void put(Context context, String fileName, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, such as Double or a custom object, is stored as text; a null object
            // passes null to putString, which SharedPreferences treats as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply() updates the in-memory copy at once and writes the file in the background, so a
        // get right after a put already sees the value.
        editor.apply();
    }

    public static <T> T get(String key, T defaultObject) {
        return get(StatciClass.application, FILE_NAME, key, defaultObject);
    }

    public static <T> T get(Context context, String key, T defaultObject) {
        return get(context, FILE_NAME, key, defaultObject);
    }

    /**
     * 按默认值的类型读取；默认值为 null 时按字符串读取。
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String fileName, String key, T defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Object value;
        if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else {
            // A null default reads a string and returns null when the key is absent; a default of
            // any other type is turned into its text and read as a String.
            value = sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
        // The unchecked cast gives the caller back its own type only for the four boxed types and
        // String.
        return (T) value;
    }

    public static void remove(String key) {
        // Removes only from the default file, through the application context.
        StatciClass.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /**
     * 当前登录用户的 token，未登录时为 null。
     */
    public static String getToken(Context context) {
        // The token is read off the user record that UserUtil returns, not from a key of its own.
        User user = UserUtil.getUser(context);
        return user == null ? null : user.getToken();
    }
}

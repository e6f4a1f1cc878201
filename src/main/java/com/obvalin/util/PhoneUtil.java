/*
 * Checks the format of a mobile number and reads every phone number in the device contacts.
 */
package com.obvalin.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;

public class PhoneUtil {

    /**
     * 11 位手机号，1 开头、第二位 3-9。
     */
    public static boolean isMobileNO(String phone) {
        // matches needs the whole string to fit, so "13812345678" passes while "12812345678" and a
        // number with spaces fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 读通讯录：每个号码一项，键 "name" 和 "phone"（去掉空格和横线）。没有通讯录权限时抛 SecurityException。
     */
    public static ArrayList<HashMap<String, String>> getPeopleInPhone(Context context) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        // Projection order gives the name at index 0 and the number at index 1; a contact with
        // several numbers appears once per number.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // The provider may return null, which gives an empty list.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", cursor.getString(0));
                // A null number is stored as ""; "138 1234-5678" becomes "13812345678".
                map.put("phone", cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", ""));
                list.add(map);
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading throws.
            cursor.close();
        }
        return list;
    }
}

/*
 * Date helpers built on SimpleDateFormat with Locale.CHINA, making new formatters on each call;
 * the string forms return their input unchanged when parsing fails.
 */
package com.obvalin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    /**
     * 日期加减天数，返回 yyyy-MM-dd。
     */
    public static String calDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries across months and years: 2019-01-31 plus 1 gives 2019-02-01, and
        // 2019-03-01 minus 1 gives 2019-02-28.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 以 yyyy-MM-dd 开头的时间（如 "2019-01-01 10:00"）加减天数；解析不了时原样返回。
     */
    public static String calDate(String time, int days) {
        try {
            // parse reads only the leading date and ignores the rest, so the time part is dropped;
            // parsing is lenient, so 2019-13-01 rolls over to 2020-01-01.
            return calDate(new SimpleDateFormat(DAY, Locale.CHINA).parse(time), days);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 把 fromPattern 格式的时间改写成 toPattern 格式；解析不了时原样返回。
     */
    public static String format(String time, String fromPattern, String toPattern) {
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}

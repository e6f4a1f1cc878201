/*
 * Input checks for nicknames and share passwords, a phone check, and a byte-style length count;
 * null fails the name and password checks and counts as length 0.
 */
package com.obvalin.util;

public class StringUtils {

    public static boolean isMobileNO(String phone) {
        return PhoneUtil.isMobileNO(phone);
    }

    /**
     * 昵称：2-12 个字母、汉字或数字。
     */
    public static boolean isName(String name) {
        // matches() needs the whole string to fit, so a single space or symbol anywhere rejects
        // it.
        return name != null && name.matches("[a-zA-Z0-9\\u4e00-\\u9fa5]{2,12}");
    }

    /**
     * 地图分享密码：6-18 位字母或数字。
     */
    public static boolean isPwd(String pwd) {
        return pwd != null && pwd.matches("[a-zA-Z0-9]{6,18}");
    }

    /**
     * 字数按字节算：汉字等非 ASCII 字符算 2，其余算 1。
     */
    public static int getCharacterNum(String content) {
        return content == null ? 0 : CustomLengthFilter.getLength(content);
    }
}

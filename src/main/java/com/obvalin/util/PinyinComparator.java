/*
 * Sorts members into letter groups for an indexed list by comparing group rank, then type, then
 * pinyin.
 */
package com.obvalin.util;

import com.obvalin.bean.Member;

import java.util.Comparator;

/**
 * 成员按拼音首字母分组排序：以 "*****" 开头的"全部成员"在最前，然后 A-Z，
 * 非字母开头的归 "#" 组放最后；组内字母标题行在前，成员按拼音排。
 */
public class PinyinComparator implements Comparator<Member> {

    @Override
    public int compare(Member o1, Member o2) {
        int result = Integer.compare(rank(o1), rank(o2));
        if (result == 0) {
            // Reversed arguments, so a higher getType sorts first within a group.
            result = Integer.compare(o2.getType(), o1.getType());
        }
        if (result == 0) {
            // String.valueOf turns a null pinyin into "null", so it sorts as that word.
            result = String.valueOf(o1.getPinyin()).compareToIgnoreCase(String.valueOf(o2.getPinyin()));
        }
        return result;
    }

    /**
     * "全部成员" 为 0，A-Z 为 1-26，"#" 组为 27。
     */
    private int rank(Member member) {
        String pinyin = member.getPinyin();
        if (member.getNickname() != null && member.getNickname().startsWith("*****")) {
            return 0;
        }
        // Empty or null pinyin counts as '#'. For example, "zhang" gives 'Z' and rank 26, while
        // "3d" gives rank 27.
        char c = pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? c - 'A' + 1 : 27;
    }
}

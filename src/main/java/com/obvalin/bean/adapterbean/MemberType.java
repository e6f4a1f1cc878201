/*
 * Pairs a Member with a boolean added flag, using hand-written getters and setters; the flag
 * defaults to false, meaning not yet added.
 */
package com.obvalin.bean.adapterbean;

import com.obvalin.bean.Member;

/**
 * 邀请团队成员列表的一行：成员和是否已添加。
 */
public class MemberType {

    private Member member;
    /**
     * true 表示已添加。
     */
    private boolean type;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}

/*
 * Map member list that receives UserMember entries and removes one by position.
 */
package com.obvalin.uiview;

import com.obvalin.bean.UserMember;

import java.util.ArrayList;

public interface MapMemberView {

    void setMembers(ArrayList<UserMember> list);

    void remove(int pos);
}

/*
 * Layer members on BaseView, set as a whole Peration list or added one at a time.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Peration;

import java.util.ArrayList;

public interface MapMemberLayerView extends BaseView {

    void setMembers(ArrayList<Peration> list);

    void addMember(Peration peration);
}

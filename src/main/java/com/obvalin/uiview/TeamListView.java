/*
 * Team list screen that receives all Org entries and a single Org through separate callbacks.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Org;

import java.util.ArrayList;

public interface TeamListView{

    void setTeamList(ArrayList<Org> list);

    void getSingleOrg(Org org);
}

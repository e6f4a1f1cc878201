/*
 * Team detail screen that receives an Org to show its members.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Org;

public interface TeamDetailView{

    void setTeamMember(Org org);
}

/*
 * Supplies an organisation's MemberType entries to the invite screen as a list.
 */
package com.obvalin.uiview;

import com.obvalin.bean.adapterbean.MemberType;

import java.util.List;

public interface InvitOrgMemberLayerView {

    void setOrg(List<MemberType> memberTypes);

}

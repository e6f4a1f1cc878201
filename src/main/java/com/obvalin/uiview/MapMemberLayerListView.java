/*
 * Layer membership list callbacks. They reload layers, and delete a member from a layer using
 * layer, member and user ids. They also confirm deletion, add members, and hide the delete
 * buttons.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Layer;

public interface MapMemberLayerListView {


    void getLayers();

    void deleteLayerMember(String layerId,String member_id,String uid);

    void deleteSuccess(String layer, String member);

    void addLayerMember(Layer layer);

    void setDeleBtnGone();
}

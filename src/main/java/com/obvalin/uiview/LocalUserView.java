/*
 * Supplies a list of UserPositionsEntity user positions to the view.
 */
package com.obvalin.uiview;

import com.obvalin.bean.UserPositionsEntity;

import java.util.List;

public interface LocalUserView {

    void setUserList(List<UserPositionsEntity> user);

}

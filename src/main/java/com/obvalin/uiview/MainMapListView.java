/*
 * Home screen contract listing maps. It receives pages of MapInfo with a clear flag, and tracks
 * loading and page state and an unread flag. It also shows or hides a message, sets organisations
 * and an empty state.
 */
package com.obvalin.uiview;

import com.obvalin.bean.MapInfo;
import com.obvalin.bean.Message;
import com.obvalin.bean.Org;

import java.util.ArrayList;

public interface MainMapListView {


    void setMapInfo(ArrayList<MapInfo> maps, boolean clear);

    void setLoading(boolean loading);

    void setPage(int page);

    void setUnreadMessage(boolean read);

    void showMessage(Message message);

    void hideMessage();

    void refreshingFalse();

    void setOrgs(ArrayList<Org> list);

    Org getOrg(String org_id);

    void setOrg(Org org);

    void setMapNull();


}

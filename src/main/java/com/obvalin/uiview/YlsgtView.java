/*
 * Callbacks for the template map page: the full info bean, visit records, contacts and check-ins,
 * navigation, marker detail and record clicks.
 */
package com.obvalin.uiview;

import com.baidu.mapapi.map.Marker;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.bean.ylsgt.Punch;
import com.obvalin.bean.ylsgt.ReplyList;

import java.util.ArrayList;

/**
 * 模板地图（ylsgt）：标注详情、拜访记录、联系人、签到。
 */
public interface YlsgtView extends BaseView {

    void parseAllInfoBean(AllInfoMapBean allInfoMapBean);

    /**
     * Visit records page through setPage while check-ins use setPunchPage, so the two lists keep
     * separate page numbers.
     */
    void setActive(ArrayList<ReplyList> replyLists);

    void setContacts(ArrayList<Contact> contacts);

    void setPunches(ArrayList<Punch> punches);

    void setLoading(boolean isLoading);

    void setPage(int page);

    void setPunchPage(int page);

    /**
     * 导航方式：WEB_NAVIGATION、GAODE_NAVIGATION、BAIDU_NAVIGATION
     */
    void locateGetLatLng(String way);

    void setMarkerDeatil(String gtMarker);

    void showDongMarker(Marker marker);

    void onClick(ReplyList replyList);
}

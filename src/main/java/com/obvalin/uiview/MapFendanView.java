/*
 * Map search screen callbacks. They show the map bean, search by keywords and show errors. They
 * also receive a SortResult, Baidu suggestion entries and a LatLng to centre on, and manage a
 * dialog.
 */
package com.obvalin.uiview;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.SortResult;

import java.util.List;

public interface MapFendanView {

    void setMapinfo(AllInfoMapBean bean);

    void srachFendan(String keywords);

    void showErrorMessage(String erroMessage);

    void setSortResult(SortResult result);

    void setResult(List<SuggestionResult.SuggestionInfo> result);

    void setCenter(LatLng latLng);

    void hideDialog();

    void showDialog();
}

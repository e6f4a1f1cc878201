/*
 * Extends BaseMapView for a search screen that takes an HbSerachRelault result and sets filter
 * values as strings, including an area range given as a minimum and a maximum.
 */
package com.obvalin.uiview;

import com.obvalin.bean.apibean.HbSerachRelault;

public interface MapHaobanView  extends BaseMapView{

    void setSerachRealut(HbSerachRelault result);

    void setTiaoGone();

    void setMare(String mare);

    void setDeac(String deac);

    void setMetro(String metro);

    void setArea(String arena_min,String arena_max);

    void setPrice(String price);

    void setStatus(String status);

    void showDialog();

    void hideDialog();

    void clearSuccessImag();
}

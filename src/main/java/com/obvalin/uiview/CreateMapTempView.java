/*
 * Exchanges map creation templates: the view reports its chosen template string and receives a
 * list of templates.
 */
package com.obvalin.uiview;

import com.obvalin.bean.MapCreatTemp;

import java.util.ArrayList;

public interface CreateMapTempView {

    String getTemp();

    void setTempCont(ArrayList<MapCreatTemp> mapCreatTemps);

}

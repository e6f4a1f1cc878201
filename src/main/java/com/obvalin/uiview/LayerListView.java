/*
 * Layer list on BaseView that refreshes its list and receives layers as a RealmList.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Layer;

import io.realm.RealmList;

public interface LayerListView extends BaseView {

    void setLayerList();

    void setLayerHolders(RealmList<Layer> list);

}

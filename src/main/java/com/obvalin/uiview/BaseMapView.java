/*
 * Combines BaseView's Realm storage and dialog helpers with ClusterView's marker hooks, and adds
 * the contract for the main map screen. It hands out the BaiduMap and the line and region
 * controls. It takes map data as an AllInfoMapBean, plus filter items and search results. It also
 * covers layer members, images, activity replies, monitors and marker details.
 */
package com.obvalin.uiview;

import androidx.collection.ArrayMap;

import com.baidu.mapapi.map.BaiduMap;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.FilerPostMes;
import com.obvalin.bean.FilterItems;
import com.obvalin.bean.FilterResults;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Peration;
import com.obvalin.bean.Reply;
import com.obvalin.bean.WarnMonitor;
import com.obvalin.mapdraw.LineControl;
import com.obvalin.mapdraw.RegionControl;

import java.util.ArrayList;

public interface BaseMapView extends BaseView, ClusterView {

    BaiduMap getBaiduMap();

    RegionControl getRegionControl();

    LineControl getLineControl();

    void setFilterItems(FilterItems items);

    void parseAllInfoBean(AllInfoMapBean bean);

    void setVisitorView(); //游客显示view

    void setGuidClik();

    void setLayerMembers(ArrayList<Peration> list, String id, String type, String name);  //设置图层下的成员

    void addFeaturesMember(String userId,String markerId, String layerId, String type);

    void setLin_nullVisible(boolean open);

    /**
     * The argument is a plain Object, so an implementation has to check its runtime type before
     * using it as a specific bean.
     */
    void updateData(Object object);

    void showLinecontrol(boolean show);

    void updataFeaturePeration(Peration peration,String markerId,String layerId);

    void clearFeaturePeration(String featureId,String layerId);

    void stopLocateUpLoad();

    void startDirection(String endInfo);

    void setAroudnGone();

    void setSerach(FilerPostMes postMes,String keyword);

    void setOtherViewGone(boolean show);

    void showSacle();

    void setSerachResults(FilterResults results);

    void showImage(ImageShow object);

    void updateImage(String id,String path);

    void setImageSuccess(Image image);

    void uploadImage();

    void setActive(ArrayList<Reply> list);

    /**
     * The type string selects what to show around the point given by the latitude and longitude
     * pair.
     */
    void setAroundContent(String type, double lat, double lng);

    void setMarkerDetail(DMarker marker, String type);

    /**
     * ArrayMap is used as a raw type here, so the compiler checks neither key nor value types at
     * call sites.
     */
    void setClusterMarker(ArrayMap markers);

    void setDongNewMap();

    DMarker getShowMarker();

    void setCheckout();

    String getLayerId();

    String getId();

    void setMonitors(ArrayList<WarnMonitor> list);


}

/*
 * Task map screen on BaseView built around BlueGoMap and BikesBean data. Task type changes go
 * through two setTaskType overloads. Task markers are added one at a time and deleted singly or by
 * a list of ids. It also covers starting and stopping location upload, messages and dialogs, and
 * clearing the map and adapter.
 */
package com.obvalin.uiview;

import com.obvalin.bean.DMarker;
import com.obvalin.bean.bluebike.BikesBean;
import com.obvalin.bean.bluebike.BlueGoMap;

import java.util.ArrayList;
import java.util.List;

public interface TaskMapView extends BaseView {

    void deleMarker(String markerId,int position);

    void setTaskType(int task_type);

    void setAllFinish();

    void setMapInfo(BlueGoMap blueGoMap);

    void startLocateUpLoad();

    void stopLocateUpLoad();

    void showDialog(String message);

    void deleMarkerTask(List<String> markerIds);

    /**
     * Overload that adds a display name to the numeric task type.
     */
    void setTaskType(int task_type,String task_type_name);

    void showMessage();

    void hideMessage();

    void addMarker(BikesBean bike); //添加一个新的车

    void clearMap();

    void updateTadkType(String flagType,String deadline,int max_completed_num); //队伍更改任务属性

    void deleMarkerSuccess(int remainComplete,String imagId); //删除一个任务

    void getNearDmarkers(ArrayList<DMarker> arrayList); //本地研究打点最近的点

    void clearAdapter();
}

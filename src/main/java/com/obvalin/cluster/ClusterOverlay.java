/*
 * Groups map points from several layers into clusters and keeps one Baidu map marker per cluster.
 * Raw points are stored per layer in mClusterItems. A full recount is queued on the
 * "calculateCluster" thread when the map stops moving, a layer is removed, shown or hidden, or a
 * point is deleted. That recount rebuilds mClusters from the points inside the visible bounds and
 * hands a snapshot to the "addMarker" thread, which draws it. Single additions and updates take a
 * shorter path that touches only one cluster; the constructor starts both threads, so onDestroy is
 * what stops them and removes the drawn markers.
 */
package com.obvalin.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Icon;
import com.obvalin.bean.LabelConfig;
import com.obvalin.bean.TextConfig;
import com.obvalin.service.ILayerService;
import com.obvalin.service.impl.IconService;
import com.obvalin.service.impl.LayerConfigService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.uiview.ClusterView;
import com.obvalin.util.LableUtil;
import com.obvalin.util.MarkerTextUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.ScreenUtils;
import com.obvalin.widget.glide.LoadImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聚合中心点管理。
 */
public class ClusterOverlay implements
        BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    public ArrayMap<String, List<DMarker>> mClusterItems = new ArrayMap<>();// 聚合点的原始数据集合
    private ClusterClickListener mClusterClickListener;
    private BaiduMap mAMap;
    private int mClusterSize;
    /**
     * Clustering radius in meters, equal to mClusterSize screen pixels at the current zoom; for
     * example, if 60 pixels span 300 meters, points closer than 300 meters to a cluster center
     * join that cluster.
     */
    private double mClusterDistance;
    /**
     * Clusters built by the last pass, keyed by layer id; each layer's list is cleared at the
     * start of every full pass.
     */
    private ArrayMap<String, List<Cluster>> mClusters = new ArrayMap<>();
    /**
     * Markers currently drawn: single-point markers are keyed by the point id, multi-point markers
     * by the first point id followed by the count.
     */
    private ArrayMap<String, Marker> mAddMarkers = new ArrayMap<>();
    private HandlerThread mMarkerHandlerThread = new HandlerThread(
            "addMarker");
    private HandlerThread mSignClusterThread = new HandlerThread(
            "calculateCluster");
    private Handler mMarkerhandler;
    private Handler mSignClusterHandler;
    /**
     * Set to true by assignClusters and onDestroy so that a running full pass stops at its next
     * point; the pass itself resets it to false when it starts.
     */
    private boolean mIsCanceled = false;
    private Context mContext;

    private boolean isCluster = true;

    public ArrayMap<String, Integer> aimeiTypeMap = new ArrayMap<>();

    public ArrayMap<Integer, Boolean> aimeiTypeShowMap = new ArrayMap<>();

    /**
     * The host view; it is used to restore the highlight on the checked marker after a redraw.
     */
    private ClusterView basemapview;

    /**
     * Supplies the search state and the set of matching ids that calculateClusters uses as a
     * filter.
     */
    ILayerService layerService = LayerService.getInstance();

    /**
     * 构造函数
     *
     * @param amap         BaiduMap对象
     * @param clusterItems 聚合元素的数据
     * @param clusterSize  聚合范围的像素大小
     */
    public ClusterOverlay(BaiduMap amap, ArrayMap<String, List<DMarker>> clusterItems, int clusterSize, Context context) {
        // A null argument becomes an empty map, so later lookups never see a null mClusterItems.
        if (clusterItems != null) {
            mClusterItems = clusterItems;
        } else {
            mClusterItems = new ArrayMap<String, List<DMarker>>();
        }
        mContext = context;
        // The context must also implement ClusterView; otherwise this cast throws
        // ClassCastException.
        basemapview = (ClusterView) context;
        mClusters = new ArrayMap<>();
        // Gives every initial layer an empty cluster list, because the calculation code calls
        // mClusters.get(layerId) and needs a list there.
        for (String key : mClusterItems.keySet()) {
            mClusters.put(key, new ArrayList<Cluster>());
        }
        mAMap = amap;
        mClusterSize = clusterSize;
        Projection proj = mAMap.getProjection();
        final LatLng markerPosition;
        final LatLng leftMarkerPosition;
        // Projects the top-left screen corner and the point mClusterSize pixels below it to
        // coordinates, so the distance between them is the pixel radius expressed in meters.
        markerPosition = proj.fromScreenLocation(new Point(0, 0));
        leftMarkerPosition = proj.fromScreenLocation(new Point(0, mClusterSize));

        mClusterDistance = (float) DistanceUtil.getDistance(markerPosition,
                leftMarkerPosition);
        mAMap.setOnMapStatusChangeListener(this);
        mAMap.setOnMarkerClickListener(this);
        // The threads must be started and the handlers created before assignClusters posts the
        // first calculation.
        initThreadHandler();
        assignClusters();
    }

    /**
     * 设置聚合点的点击事件
     */
    public void setOnClusterClickListener(
            ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    /**
     * 添加一个聚合点
     *
     * @param clusterItem
     */
    public void addClusterItem(DMarker clusterItem) {
        // Queues the point instead of adding it here; it joins mClusterItems only when the
        // calculation thread handles the message.
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_SINGLE_CLUSTER;
        message.obj = clusterItem;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * 删除图层中某个聚合点
     *
     * @param id
     */

    public void deleteClusterItem(String id, String layerId) {
        if (mClusterItems.containsKey(layerId)) {
            // Walks backwards so that removing an element does not shift the next one to be
            // checked; every point with a matching id is removed.
            for (int i = mClusterItems.get(layerId).size() - 1; i >= 0; i--) {
                if (mClusterItems.get(layerId).get(i).getId().equals(id)) {
                    mClusterItems.get(layerId).remove(i);
                }
            }
        }
        // The following full pass also removes the old markers, because addClusterToMap clears
        // every drawn marker first.
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_CLUSTER;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * 删除图层中某个聚合点
     * 删除后不重绘
     *
     * @param id
     */
    public void deleteClusterItemSingle(String id, String layerId) {
        // Removes the point but queues no redraw, so the map keeps showing it until resetDraw or
        // another full pass runs.
        if (mClusterItems.containsKey(layerId)) {
            for (int i = mClusterItems.get(layerId).size() - 1; i >= 0; i--) {
                if (mClusterItems.get(layerId).get(i).getId().equals(id)) {
                    mClusterItems.get(layerId).remove(i);
                }
            }
        }
    }

    public void resetDraw() {
        // Unlike assignClusters, this does not remove pending calculations or raise the cancel
        // flag, so each call queues its own full pass.
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_CLUSTER;
        mSignClusterHandler.sendMessage(message);
    }

    public void updateClusterItem(DMarker clusterItem) {
        String layer_id = clusterItem.getMarker_layer_id();

        String id = clusterItem.getId();
        boolean isHave = false;
        // Nothing happens when the point's layer is unknown.
        if (mClusterItems.containsKey(layer_id)) {
            for (int i = 0; i < mClusterItems.get(layer_id).size(); i++) {
                if (mClusterItems.get(layer_id).get(i).getId().equals(id)) {
                    mClusterItems.get(layer_id).set(i, clusterItem);
                    isHave = true;
                }
            }
            // A point with no stored match takes the add path instead.
            if (!isHave) {
                addClusterItem(clusterItem);
            } else {
                // Only clusters that hold exactly this point are redrawn; a point inside a
                // multi-point cluster keeps its old position on screen until the next full pass.
                for (int j = 0; j < mClusters.get(clusterItem.getMarker_layer_id()).size(); j++) {
                    Cluster c = mClusters.get(clusterItem.getMarker_layer_id()).get(j);
                    if (c.getClusterCount() == 1) {
                        if (c.getClusterItems().get(0).getId().equals(clusterItem.getId())) {

                            // The old marker is removed first so the point is not drawn twice.
                            if (c.getMarker() != null && !c.getMarker().isRemoved()) {
                                c.getMarker().remove();
                            }
                            // The replacement cluster is centered on the point's new coordinates.
                            Cluster cluster = new Cluster(new LatLng(clusterItem.getLat(), clusterItem.getLng()));
                            cluster.addClusterItem(clusterItem);
                            mClusters.get(clusterItem.getMarker_layer_id()).set(j, cluster);
                            Message message = Message.obtain();
                            message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
                            message.obj = cluster;
                            mMarkerhandler.sendMessage(message);
                        }
                    }
                }
            }
        }
    }

    public void addLayer(String layerId) {

        // put replaces any existing lists for this id, so re-adding a layer discards its stored
        // points.
        mClusterItems.put(layerId, new ArrayList<DMarker>());
        mClusters.put(layerId, new ArrayList<Cluster>());
    }

    public void removeLayer(String layerId) {
        if (mClusterItems.containsKey(layerId)) {
            mClusterItems.remove(layerId);
        }
        if (mClusters.containsKey(layerId)) {
            mClusters.remove(layerId);
        }
        // The recount redraws without the removed layer, because every old marker is cleared
        // before the new clusters are drawn.
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_CLUSTER;
        mSignClusterHandler.sendMessage(message);
    }

    public void showOrHideLayer() {
        Message message = Message.obtain();
        // Visibility is read from SPUtils during the recount, so the hide flag must be stored
        // before this is called.
        message.what = SignClusterHandler.CALCULATE_CLUSTER;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * 停止计算线程，清理已添加的Marker和缓存
     */
    public void onDestroy() {
        // Raising the flag first makes a pass that is already running stop at its next point;
        // pending messages are then dropped before the loopers quit.
        mIsCanceled = true;
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerhandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();

        for (Marker marker : mAddMarkers.values()) {
            marker.remove();
        }
        mAddMarkers.clear();
        // Evicting the cache calls entryRemoved for each entry, which recycles the cached bitmaps.
        mLruCache.evictAll();
    }

    private void initThreadHandler() {
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        // A HandlerThread has a looper only after start, so the handlers are created after both
        // threads start.
        mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(
                mSignClusterThread.getLooper());
    }

    @Override
    public void onMapStatusChangeStart(MapStatus cameraPosition) {

    }

    @Override
    public void onMapStatusChange(MapStatus cameraPosition) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus cameraPosition) {
        setRender();
    }


    public void setRender() {
        // Zooming changes how many meters a pixel covers, so the radius is measured again before
        // reclustering.
        Projection proj = mAMap.getProjection();
        final LatLng markerPosition;
        final LatLng leftMarkerPosition;
        markerPosition = proj.fromScreenLocation(new Point(0, 0));
        leftMarkerPosition = proj.fromScreenLocation(new Point(0, mClusterSize));
        mClusterDistance = (float) DistanceUtil.getDistance(markerPosition,
                leftMarkerPosition);
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns true on every path, so the map's own click handling never runs for these
        // markers.
        if (mClusterClickListener == null) {
            return true;
        }
        try {
            // The key must match the one used in addSingleClusterToMap; if reading the bundle
            // throws, the click is still consumed and no callback is made.
            Cluster cluster = (Cluster) marker.getExtraInfo().getSerializable("aaaa");
            if (cluster != null) {
                mClusterClickListener.onMarkerClick(marker,
                        cluster.getClusterItems());
            } else {
                mClusterClickListener.onMarkerClick(marker, null);
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /**
     * 对marker进行管理
     */
    class MarkerHandler extends Handler {
        /**
         * Message codes for the drawing thread: redraw everything, add one cluster, or refresh one
         * cluster's icon.
         */
        static final int ADD_CLUSTER_LIST = 0;
        static final int ADD_SINGLE_CLUSTER = 1;
        static final int UPDATE_SINGLE_CLUSTER = 2;

        MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case ADD_CLUSTER_LIST:
                    ArrayMap<String, List<Cluster>> clusterss = (ArrayMap<String, List<Cluster>>) message.obj;
                    addClusterToMap(clusterss);
                    break;
                case ADD_SINGLE_CLUSTER:
                    Cluster cluster = (Cluster) message.obj;
                    addSingleClusterToMap(cluster);
                    break;
                case UPDATE_SINGLE_CLUSTER:
                    Cluster cluster1 = (Cluster) message.obj;
                    updateCluster(cluster1);
                default:
                    break;
            }
        }
    }

    /**
     * 处理聚合计算的事件
     */
    class SignClusterHandler extends Handler {
        /**
         * Message codes for the calculation thread: a full recount, or placement of one new point.
         */
        static final int CALCULATE_CLUSTER = 0;
        static final int CALCULATE_SINGLE_CLUSTER = 1;

        SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case CALCULATE_CLUSTER:
                    calculateClusters();
                    break;
                case CALCULATE_SINGLE_CLUSTER:
                    try {
                        // If the point's layer has no list, get returns null and the add throws;
                        // the empty catch then drops the point silently.
                        DMarker clusterItem = (DMarker) message.obj;
                        mClusterItems.get(clusterItem.getMarker_layer_id()).add(clusterItem);
                        calculateSingleCluster(clusterItem);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param clusters 需要被添加的Marker的集合
     */
    private void addClusterToMap(final ArrayMap<String, List<Cluster>> clusters) {
        // Removes every drawn marker through a copy of the values; the stale entries in
        // mAddMarkers are replaced by key as the new markers are put.
        ArrayList<Marker> removeMarkers = new ArrayList<Marker>();
        removeMarkers.addAll(mAddMarkers.values());
        for (Marker marker : removeMarkers) {
            marker.remove();
        }
        removeMarkers.clear();
        // Draws the clusters of each layer from the snapshot, not from mClusters, which the
        // calculation thread may already be rebuilding.
        for (int i = 0; i < clusters.size(); i++) {
            List<Cluster> clusters2 = clusters.valueAt(i);
            for (Cluster cluster : clusters2) {
                addSingleClusterToMap(cluster);
            }
        }

    }

    private void addSingleClusterToMap(Cluster cluster) {
        List<DMarker> clusterItems = cluster.getClusterItems();
        // The first point supplies the id used for the marker's key and bundle.
        DMarker marker = clusterItems.get(0);
        LatLng latlng = cluster.getCenterLatLng();
        MarkerOptions markerOptions = new MarkerOptions();
        Bundle bundle = new Bundle();
        // Stores the whole cluster on the marker so that onMarkerClick can hand its points to the
        // listener.
        bundle.putSerializable("aaaa", cluster);
        try {
            markerOptions.icon(getBitmapDes(cluster)).position(
                    latlng);
            Marker mAddCluster = (Marker) mAMap.addOverlay(markerOptions);
            if (cluster.getClusterCount() == 1) {
                DMarker cm = cluster.getClusterItems().get(0);
                bundle.putString("DMARKER_ID ", marker.getId());
                bundle.putString("layer_id", marker.getMarker_layer_id());
                // Restores the highlight when the redrawn point is the one currently checked in
                // the host view.
                if (basemapview.getCheckedMarkerId() != null && basemapview.getCheckedMarkerId().equals(cluster.getClusterItems().get(0).getId())) {
                    basemapview.showDongMarker(mAddCluster);
                }
                mAddMarkers.put(marker.getId(), mAddCluster);
                String lableName = "";
                int lableStyle = 0;
                if (LayerConfigService.getInstance().getMapLayerLable().containsKey(cm.getMarker_layer_id())) {
                    LabelConfig labelConfig = LayerConfigService.getInstance().getMapLayerLable().get(cm.getMarker_layer_id());
                    lableStyle = labelConfig.getStyle_type();
                    lableName = LableUtil.getLableText(cm, labelConfig.getField());
                }
                // A visible label without a text config moves the anchor left as the label grows:
                // a 4-character label gives 1/(4×2) = 0.125 horizontally and 0.8 vertically. Other
                // markers are centered.
                if (lableStyle != 1 && !lableName.equals("") && !LayerConfigService.getInstance().mapTextConfig.containsKey(cm.getMarker_layer_id())) {
                    mAddCluster.setAnchor(1.0f / (lableName.length() * 2.0f), 0.8f);
                } else {
                    mAddCluster.setAnchor(0.5f, 0.5f);
                }
            } else {
                // Appends the count to the id, so a cluster of 5 led by point "17" is stored under
                // "175".
                mAddMarkers.put(marker.getId() + cluster.getClusterCount(),
                        mAddCluster);
            }
            mAddCluster.setExtraInfo(bundle);
            // Keeps the marker on the cluster so that updateCluster and updateClusterItem can
            // change or remove it later.
            cluster.setMarker(mAddCluster);
        } catch (Exception e) {
            // On any failure the cluster stays without a marker and only an empty log line is
            // written.
            Log.e("", "");
        }
    }

    /**
     * 计算每个区域内的点聚合
     */
    private void calculateClusters() {
        for (int i = 0; i < mClusters.size(); i++) {
            mClusters.valueAt(i).clear();
        }
        // If assignClusters runs again during this pass, the flag returns to true and the loop
        // below stops early, leaving the newer queued pass to draw.
        mIsCanceled = false;
        LatLngBounds mapBounds = mAMap.getMapStatus().bound;

        try {
            List<DMarker> clusterList = new ArrayList<>();
            // 统计可见区域内未隐藏的点数，超过200个时强制聚合
            int layerSize = 0;
            // The first pass counts visible points in every non-hidden layer, without the search
            // filter. For example, 150 and 60 visible points give 210, which is above 200 and
            // forces clustering on all layers.
            for (List<DMarker> clusterss : mClusterItems.values()) {
                clusterList.addAll(clusterss);
            }
            for (DMarker clusterItem : clusterList) {

                String layerId = clusterItem.getMarker_layer_id();
                // A layer counts as hidden only when its stored value is exactly "hide"; missing
                // values default to the empty string.
                String markerHide = (String) SPUtils.get("marker_layer" + layerId, "");
                if (markerHide.equals("hide")) {
                    continue;
                }
                LatLng latlng = new LatLng(clusterItem.getLat(), clusterItem.getLng());
                if (mapBounds.contains(latlng)) {
                    layerSize += 1;
                }

            }
            boolean defaultLayerCluster = layerSize > 200;

            for (int i = 0; i < mClusterItems.size(); i++) {
                String layerId = mClusterItems.keyAt(i);

                String markerHide = (String) SPUtils.get("marker_layer" + layerId, "");

                if (markerHide.equals("hide")) {
                    continue;
                }
                for (DMarker clusterItem : mClusterItems.valueAt(i)) {
                    if (mIsCanceled) {
                        return;
                    }
                    // While a search is active, only points whose id is in the search map are
                    // placed.
                    if (layerService.getSerach()) {
                        if (!layerService.getSimpleArrayMap().containsKey(clusterItem.getId())) {
                            continue;
                        }
                    }
                    LatLng latlng = new LatLng(clusterItem.getLat(), clusterItem.getLng());
                    if (mapBounds.contains(latlng)) {

                        // A layer is clustered when the 200-point rule applies or the layer has a
                        // cluster config, and only while isCluster is set; otherwise each point
                        // gets its own cluster.
                        if ((defaultLayerCluster || LayerConfigService.getInstance().mapLayerCluster.containsKey(layerId)) && isCluster) {

                            // First-fit grouping: a point joins the first existing cluster within
                            // the radius, so the result depends on the order of the points.
                            Cluster cluster = getCluster(latlng, mClusters.get(layerId));
                            if (cluster != null) {
                                cluster.addClusterItem(clusterItem);
                            } else {
                                cluster = new Cluster(latlng);
                                cluster.addClusterItem(clusterItem);
                                mClusters.get(layerId).add(cluster);
                            }
                        } else {
                            Cluster cluster = new Cluster(latlng);
                            cluster.addClusterItem(clusterItem);
                            mClusters.get(layerId).add(cluster);
                        }

                    }

                }
            }

            // Copies each list so that the next pass's clear does not empty lists the drawing
            // thread is still reading; the Cluster objects themselves are shared.
            ArrayMap<String, List<Cluster>> oldClustersList = new ArrayMap<>();
            for (int i = 0; i < mClusters.size(); i++) {
                List<Cluster> clusteroldList = new ArrayList<Cluster>();
                clusteroldList.addAll(mClusters.valueAt(i));
                oldClustersList.put(mClusters.keyAt(i), clusteroldList);
            }

            Message message = Message.obtain();
            message.what = MarkerHandler.ADD_CLUSTER_LIST;
            message.obj = oldClustersList;
            // A pass cancelled after the loops still sends nothing, so it draws nothing.
            if (mIsCanceled) {
                return;
            }
            // Any exception above ends the pass without a redraw, and the old markers stay on the
            // map.
            mMarkerhandler.sendMessage(message);
        } catch (Exception e) {

        }
    }

    /**
     * 把集合按照一定像素范围分组，放到缓存中
     */
    private void assignClusters() {
        // Collapses a burst of map moves into one pending pass: the flag stops the running pass,
        // and any queued pass is replaced by a single new one.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER);
    }

    /**
     * 将新增的点按照一定像素范围放到每个区域的集合中
     */
    private void calculateSingleCluster(DMarker clusterItem) {
        LatLngBounds mapBounds = mAMap.getMapStatus().bound;
        LatLng latlng = new LatLng(clusterItem.getLat(), clusterItem.getLng());
        // A point outside the view is stored but not drawn until a full pass finds it inside the
        // bounds.
        if (!mapBounds.contains(latlng)) {
            return;
        }
        // Only the layer's cluster config is checked here; the 200-point rule, the hide flag and
        // the search filter are not applied to a single addition.
        if (LayerConfigService.getInstance().mapLayerCluster.containsKey(clusterItem.getMarker_layer_id())) {
            Cluster cluster = getCluster(latlng, mClusters.get(clusterItem.getMarker_layer_id()));
            if (cluster != null) {
                cluster.addClusterItem(clusterItem);
                Message message = Message.obtain();
                message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER;
                message.obj = cluster;
                // Any pending icon refresh is dropped in favour of this one, and the 5 ms delay
                // lets rapid additions end in one refresh.
                mMarkerhandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER);
                mMarkerhandler.sendMessageDelayed(message, 5L);
            } else {
                cluster = new Cluster(latlng);
                mClusters.get(clusterItem.getMarker_layer_id()).add(cluster);
                cluster.addClusterItem(clusterItem);
                Message message = Message.obtain();
                message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
                message.obj = cluster;
                mMarkerhandler.sendMessage(message);
            }
        } else {

            Cluster cluster = new Cluster(latlng);
            mClusters.get(clusterItem.getMarker_layer_id()).add(cluster);
            cluster.addClusterItem(clusterItem);
            Message message = Message.obtain();
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
            message.obj = cluster;
            mMarkerhandler.sendMessage(message);

        }
    }

    /**
     * 根据一个中心点和范围获得对应的Cluster
     *
     * @param clusterCenterPoint 需要判断的中心点
     * @param clusterList
     * @return 在此范围内的Cluster(可能为null)
     */
    private Cluster getCluster(LatLng clusterCenterPoint, List<Cluster> clusterList) {
        // Scans in list order and returns the first cluster whose center is strictly within the
        // radius, or null for an empty list. With a radius of 300 meters, a center 299 meters away
        // matches and one 300 meters away does not.
        for (Cluster cluster : clusterList) {
            LatLng centerPoint = cluster.getCenterLatLng();
            if (DistanceUtil.getDistance(clusterCenterPoint,
                    centerPoint) < mClusterDistance) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * Caches at most 80 multi-point icons, keyed by the point count, because clusters with the
     * same count share the same picture.
     */
    private LruCache<Integer, BitmapDescriptor> mLruCache = new LruCache<Integer, BitmapDescriptor>(
            80) {
        @Override
        protected void entryRemoved(boolean evicted, Integer key,
                                    BitmapDescriptor oldValue, BitmapDescriptor newValue) {
            // Called on eviction, replacement and evictAll, so a bitmap is recycled once its
            // descriptor leaves the cache.
            oldValue.getBitmap().recycle();
        }
    };

    /**
     * 将多个聚合点绘制成一个图片，或绘制一个聚合点内容
     *
     * @param cluster 聚合点
     * @return
     */
    private BitmapDescriptor getBitmapDes(Cluster cluster) {

        BitmapDescriptor bitmapDes;
        int num = cluster.getClusterCount();
        if (num == 1) {
            DMarker clusterItem = cluster.getClusterItems().get(0);
            // A layer text config takes precedence over icons and labels; a null title is drawn as
            // an empty string.
            if (LayerConfigService.getInstance().mapTextConfig.containsKey(clusterItem.getMarker_layer_id())) {
                TextConfig textConfig = LayerConfigService.getInstance().mapTextConfig.get(clusterItem.getMarker_layer_id());
                String title;
                if (clusterItem.getTitle() != null) {
                    title = clusterItem.getTitle();
                } else {
                    title = "";
                }
                return MarkerTextUtil.getBitDesr(mContext, title, textConfig);
            }
            Icon icon;
            // Uses the point's own icon, else looks one up by icon id; if the lookup throws, the
            // default icon is used.
            if (clusterItem.getIcon() != null) {
                icon = clusterItem.getIcon();
            } else {
                try {
                    icon = (Icon) IconService.getInsatnce().getArrayMap().get(clusterItem.getIcon_id());
                } catch (Exception e) {
                    icon = IconService.getIcon();
                }
            }
            int lableStyle = 0;
            String lableName = "";
            // A layer label config draws the icon and the label text together in the layer's
            // style.
            if (LayerConfigService.getInstance().getMapLayerLable().containsKey(clusterItem.getMarker_layer_id())) {
                LabelConfig labelConfig = LayerConfigService.getInstance().getMapLayerLable().get(clusterItem.getMarker_layer_id());
                lableStyle = labelConfig.getStyle_type();
                lableName = LableUtil.getLableText(clusterItem, labelConfig.getField());
                return LableUtil.getBitDesr(mContext, lableName, icon, lableStyle);
            } else {
                // SVG icons are rasterized directly, and other icons load from a URL scaled for
                // the screen; single-point icons are rebuilt on each call, not cached.
                if (icon.getUrl().endsWith("svg")) {
                    return BitmapDescriptorFactory.fromBitmap(LoadImage.getSvgBitmap(mContext, icon.getUrl()));
                } else {
                    return BitmapDescriptorFactory.fromBitmap(LoadImage.getBitmap(mContext, ScreenUtils.getScaleUrl(mContext, icon)));
                }
            }
        } else {
            // Multi-point icons are drawn once per count as a white 10sp number on a circle sized
            // by getDrawAble, then reused from the cache.
            bitmapDes = mLruCache.get(num);
            if (bitmapDes == null) {
                TextView textView = new TextView(mContext);
                if (num > 1) {
                    String tile = String.valueOf(num);
                    textView.setText(tile);
                }
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                int drawable = getDrawAble(num);
                textView.setBackgroundResource(drawable);
                bitmapDes = BitmapDescriptorFactory.fromView(textView);
                mLruCache.put(num, bitmapDes);
            }
        }
        return bitmapDes;
    }

    /**
     * Caches resolved drawable ids by size bucket, numbered 1 to 5.
     */
    private Map<Integer, Integer> mapResouse = new ArrayMap<>();

    private void updateCluster(Cluster cluster) {

        // Relies on the cluster's marker having been set by an earlier add on the same thread.
        BitmapDescriptor bitmapDes = getBitmapDes(cluster);
        cluster.getMarker().setIcon(bitmapDes);
    }

    /**
     * Picks the background by count: 1 gives the single-point icon, 2–9, 10–49, 50–99 and 100 or
     * more give progressively larger circles. For example, 37 falls in bucket 3, and counts of
     * zero or below fall in the 2–9 bucket.
     */
    public int getDrawAble(int clusterNum) {

        if (clusterNum == 1) {
            Integer integer = mapResouse.get(1);

            if (integer == null) {
                integer = R.drawable.icon_local_l;
                mapResouse.put(1, integer);
            }
            return integer;
        } else if (clusterNum < 10) {
            Integer integer = mapResouse.get(2);
            if (integer == null) {
                integer = R.drawable.shape_circle_20;
                mapResouse.put(2, integer);
            }
            return integer;
        } else if (clusterNum < 50) {
            Integer integer = mapResouse.get(3);
            if (integer == null) {
                integer = R.drawable.shape_circle_23;
                mapResouse.put(3, integer);
            }
            return integer;
        } else if (clusterNum < 100) {
            Integer integer = mapResouse.get(4);
            if (integer == null) {
                integer = R.drawable.shape_circle_25;
                mapResouse.put(4, integer);
            }
            return integer;
        } else {
            Integer integer = mapResouse.get(5);
            if (integer == null) {
                integer = R.drawable.shape_circle_28;
                mapResouse.put(5, integer);
            }
            return integer;
        }
    }
}

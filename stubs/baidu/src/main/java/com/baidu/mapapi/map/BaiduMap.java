/* Stand-in for the Baidu Map SDK's BaiduMap (the real SDK is not served and renders natively): keeps status, overlays and listeners; draws nothing. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    static final float MIN_ZOOM = 4, MAX_ZOOM = 21;

    final CopyOnWriteArrayList<Overlay> overlays = new CopyOnWriteArrayList<>();
    HeatMap heatMap;
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private volatile LatLng target = new LatLng(39.914935, 116.403119);
    private volatile float zoom = 12;
    private int mapType = MAP_TYPE_NORMAL;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private OnMapLoadedCallback loadedCallback, loadedCalled;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapTouchListener touchListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        o.visible = options.visible;
        o.extraInfo = options.extraInfo;
        o.zIndex = options.zIndex;
        o.map = this;
        overlays.add(o);
        return o;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    public void addHeatMap(HeatMap heatMap) {
        if (this.heatMap != null) this.heatMap.map = null;
        this.heatMap = heatMap;
        heatMap.map = this;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        hideInfoWindow();
    }

    public MapStatus getMapStatus() {
        Projection p = getProjection();
        LatLng sw = p.fromScreenLocation(new Point(0, view.getHeight()));
        LatLng ne = p.fromScreenLocation(new Point(view.getWidth(), 0));
        return new MapStatus(target, zoom, new LatLngBounds.Builder().include(sw).include(ne).build());
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng t = target;
        float z = zoom;
        if (update.bounds != null) {
            t = update.bounds.getCenter();
            float fit = Projection.zoomToFit(update.bounds.northeast.latitude - update.bounds.southwest.latitude,
                    update.bounds.northeast.longitude - update.bounds.southwest.longitude, t.latitude, view.getWidth(), view.getHeight());
            if (!Float.isNaN(fit) && view.getWidth() > 0) z = fit;
        }
        if (update.target != null) t = update.target;
        if (!Float.isNaN(update.zoom)) z = update.zoom;
        target = t;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z + update.zoomBy));
        main.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusChangeListener;
                if (l == null) return;
                l.onMapStatusChangeStart(getMapStatus());
                l.onMapStatusChangeStart(getMapStatus(), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                l.onMapStatusChange(getMapStatus());
                l.onMapStatusChangeFinish(getMapStatus());
            }
        });
    }

    /** Applied at once, as there is nothing to animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window.view != null) {
            Point p = getProjection().toScreenLocation(window.position);
            window.view.measure(0, 0);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = p.x - window.view.getMeasuredWidth() / 2;
            lp.topMargin = p.y - window.view.getMeasuredHeight() + window.yOffset;
            view.addView(window.view, lp);
        }
    }

    public void hideInfoWindow() {
        if (infoWindow != null && infoWindow.view != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /** Layer order and clickability only matter to drawing; nothing is drawn. */
    public void setLayerClickable(MapLayer layer, boolean clickable) {
    }

    public void switchLayerOrder(MapLayer a, MapLayer b) {
    }

    /** The map draws nothing, so the snapshot holds only the views shown on it (such as an info window). */
    public void snapshot(final SnapshotReadyCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(b));
                callback.onSnapshotReady(b);
            }
        });
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (view.laidOut) onLaidOut();
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        mapClickListener = l;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener l) {
        mapLongClickListener = l;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
        statusChangeListener = l;
    }

    public void setOnMapTouchListener(OnMapTouchListener l) {
        touchListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener l) {
        polylineClickListener = l;
    }

    /** Called by the MapView after each layout: each loaded callback is called once, posted to the main thread. */
    void onLaidOut() {
        final OnMapLoadedCallback cb = loadedCallback;
        if (cb == null || cb == loadedCalled) return;
        loadedCalled = cb;
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.onMapLoaded();
            }
        });
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    /** A tap goes to the info window, else the top marker under it, else a polyline near it, else the map. */
    void onTap(int x, int y) {
        Projection p = getProjection();
        InfoWindow w = infoWindow;
        if (w != null && w.bitmap != null && w.listener != null) {
            Point a = p.toScreenLocation(w.position);
            Bitmap b = w.bitmap.getBitmap();
            if (Math.abs(x - a.x) <= b.getWidth() / 2 && y <= a.y + w.yOffset && y >= a.y + w.yOffset - b.getHeight()) {
                w.listener.onInfoWindowClick();
                return;
            }
        }
        for (int i = overlays.size() - 1; i >= 0 && markerClickListener != null; i--) {
            Overlay o = overlays.get(i);
            if (!(o instanceof Marker) || !o.visible) continue;
            Marker m = (Marker) o;
            BitmapDescriptor icon = m.shownIcon();
            if (icon == null || m.position == null) continue;
            Point a = p.toScreenLocation(m.position);
            float left = a.x - m.anchorX * icon.getBitmap().getWidth(), top = a.y - m.anchorY * icon.getBitmap().getHeight();
            if (x >= left && x <= left + icon.getBitmap().getWidth() && y >= top && y <= top + icon.getBitmap().getHeight()) {
                markerClickListener.onMarkerClick(m);
                return;
            }
        }
        for (int i = overlays.size() - 1; i >= 0 && polylineClickListener != null; i--) {
            Overlay o = overlays.get(i);
            if (o instanceof Polyline && o.visible && nearLine(p, ((Polyline) o).points, x, y, Math.max(10, ((Polyline) o).width))) {
                polylineClickListener.onPolylineClick((Polyline) o);
                return;
            }
        }
        // No tap here ever reaches onMapPoiClick, because this stub has no base-map points of
        // interest; in the Baidu SDK, a tap on such a point calls onMapPoiClick instead of
        // onMapClick.
        if (mapClickListener != null) mapClickListener.onMapClick(p.fromScreenLocation(new Point(x, y)));
    }

    void onLongPress(int x, int y) {
        if (mapLongClickListener != null) mapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(new Point(x, y)));
    }

    private static boolean nearLine(Projection p, List<LatLng> points, int x, int y, int tolerance) {
        for (int i = 1; points != null && i < points.size(); i++) {
            Point a = p.toScreenLocation(points.get(i - 1)), b = p.toScreenLocation(points.get(i));
            double dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len));
            if (Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy)) <= tolerance) return true;
        }
        return false;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMapStatusChangeListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        default void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}

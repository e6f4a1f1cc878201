/*
 * Application entry point. onCreate sets StatciClass.application and initialises Realm, the Baidu
 * map SDK, Universal Image Loader, Fresco, FileDownloader and Bugly before any activity runs. The
 * class also holds search data in static lists that pages read and write through static accessors.
 * It keeps, too, the activity to return to after viewing or picking images.
 */
package com.obvalin.ui;

import android.app.Activity;
import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.baidu.mapapi.SDKInitializer;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obvalin.R;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.LinesEntity;
import com.obvalin.common.StatciClass;
import com.tencent.bugly.Bugly;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * 应用入口：初始化数据库、地图、图片加载、下载库和版本更新；保存搜索页之间传递的结果。
 */
public class BaseApplication extends Application {

    //要素搜索的数据源（按图层类型）
    private static ArrayList<DMarker> sortMarkerSearchList = new ArrayList<>();
    /**
     * The source lists start empty and are handed out by reference, so callers fill and clear them
     * in place.
     */
    private static ArrayList<LinesEntity> sortLinesEntitySearchList = new ArrayList<>();
    private static ArrayList<CusRegion> sortCusRegionSearchList = new ArrayList<>();

    //搜索结果
    private static ArrayList<DMarker> searchResultDmarkers;
    /**
     * The result lists stay null until a setter stores one, so readers must handle null.
     */
    private static ArrayList<LinesEntity> searchResultLines;
    private static ArrayList<CusRegion> searchResultCusRegion;

    //看大图、选图片后要回到的页面
    private Activity curActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        StatciClass.application = this;
        // Must run before any Realm.getDefaultInstance call, which BaseActivity.onCreate makes.
        Realm.init(this);
        // On a schema change the stored database is deleted rather than migrated, so local data is
        // lost.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        // The Baidu map SDK has to be initialised before any map view is created.
        SDKInitializer.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Fresco.initialize(this);
        FileDownloader.setup(this);
        //版本更新（设置页“检查更新”）
        Bugly.init(this, getString(R.string.bugly_app_id), false);
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    /**
     * An instance field, not a static one, so it is reached through the Application object.
     */
    public void setCurActivity(Activity curActivity) {
        this.curActivity = curActivity;
    }

    public static ArrayList<DMarker> getSortMarkerSearchList() {
        return sortMarkerSearchList;
    }

    public static ArrayList<LinesEntity> getSortLinesEntitySearchList() {
        return sortLinesEntitySearchList;
    }

    public static ArrayList<CusRegion> getSortCusRegionSearchList() {
        return sortCusRegionSearchList;
    }

    public static ArrayList<DMarker> getSearchResultDmarkers() {
        return searchResultDmarkers;
    }

    public static void setSearchResultDmarkers(ArrayList<DMarker> searchResultDmarkers) {
        BaseApplication.searchResultDmarkers = searchResultDmarkers;
    }

    public static ArrayList<LinesEntity> getSearchResultLines() {
        return searchResultLines;
    }

    public static void setSearchResultLines(ArrayList<LinesEntity> searchResultLines) {
        BaseApplication.searchResultLines = searchResultLines;
    }

    public static ArrayList<CusRegion> getSearchResultCusRegion() {
        return searchResultCusRegion;
    }

    public static void setSearchResultCusRegion(ArrayList<CusRegion> searchResultCusRegion) {
        BaseApplication.searchResultCusRegion = searchResultCusRegion;
    }
}

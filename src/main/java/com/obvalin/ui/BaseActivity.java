/*
 * Base for the app's activities. It opens the default Realm in onCreate and closes it in
 * onDestroy, so every Realm helper here, and every RealmResults it returns, is usable only between
 * those two calls. setContentView binds ButterKnife, the permission helpers wrap PermissionManager
 * with a tag and an explanation, and one reused ProgressDialog backs the wait helpers. The
 * permission lookups walk from an element to its layer to its map, and return the first
 * cooperation entry that matches the current user.
 */
package com.obvalin.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.Opperation;
import com.obvalin.bean.Peration;
import com.obvalin.bean.User;
import com.obvalin.uiview.BaseView;
import com.obvalin.util.UserUtil;
import com.obvalin.util.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * 所有页面的基类：页面期间打开 Realm，setContentView 后绑定 ButterKnife，
 * 提供 Realm 存取、等待框、权限申请和本地权限判断。
 */
public class BaseActivity extends FragmentActivity implements BaseView {

    /**
     * Opened once per activity instance; callers reach this same instance through getRealm.
     */
    public Realm realm;

    //地图基本信息是否已保存
    protected boolean saveStatus;

    /**
     * Created on first show and reused by every later call.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the default configuration set in BaseApplication.onCreate.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 不解绑：子类在 super.onDestroy() 之后还要用绑定的控件
        ButterKnife.bind(this);
    }

    /**
     * Registers a receiver of this app's own broadcasts. From API 33 it is registered as not
     * exported, so other apps cannot send it these actions; older versions have no such flag.
     */
    protected void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away so it is not leaked. Closing Realm here
        // makes results obtained from it unusable afterwards.
        hideCustomProgressDialog();
        realm.close();
        super.onDestroy();
    }

    public void toast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    public void showNoServerResponse(Context context) {
        Toast.makeText(context, "服务器无响应，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    public boolean getSaveMapInfoStatus() {
        return saveStatus;
    }

    public void setSaveMapInfoStatus(boolean saveStatus) {
        this.saveStatus = saveStatus;
    }

    public void showCameraPermission(PermissionManager.OnPermissionGrantCallback callback) {
        PermissionManager.newPermissionExplain("camera", this, "需要相机权限，允许后可正常拍照、选取照片加载到地图访问",
                callback, Manifest.permission.CAMERA);
    }

    public void showStoragePermission(PermissionManager.OnPermissionGrantCallback callback) {
        PermissionManager.newPermissionExplain("storage", this, "需要文件读写权限，允许后正常使用相册用于加载访问",
                callback, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void showPhoneCallPermission(PermissionManager.OnPermissionGrantCallback callback) {
        PermissionManager.newPermissionExplain("phone", this, "需要通話权限，允许后可快速使用系统拨号服务拨打访问电话",
                callback, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void saveRealm(RealmObject reply) {
        realm.beginTransaction();
        // copyToRealmOrUpdate needs a class with a primary key. An object whose key already exists
        // replaces the stored one.
        realm.copyToRealmOrUpdate(reply);
        realm.commitTransaction();
        // Only map-info objects set the saved flag; other types leave it unchanged.
        if (reply instanceof AllInfoMapBean) setSaveMapInfoStatus(true);
    }

    /**
     * 和 saveRealm 一样立即写入：调用方保存后马上按 id 读取。
     */
    @Override
    public void saveRealmThread(final RealmObject reply) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(reply);
            }
        });
    }

    @Override
    public <T extends RealmObject> RealmResults<T> getAllClass(Class<T> tClass) {
        return realm.where(tClass).findAll();
    }

    @Override
    public <T extends RealmObject> void deleteObject(String key, String id, Class<T> tClass) {
        // The query runs before the transaction. A key that matches nothing deletes nothing.
        RealmResults<T> results = realm.where(tClass).equalTo(key, id).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Override
    public <T extends RealmObject> void deleteAllObject(Class<T> tClass) {
        realm.beginTransaction();
        // Removes every object of the class, whereas deleteObject filters by key.
        realm.delete(tClass);
        realm.commitTransaction();
    }

    @Override
    public <T extends RealmObject> T getByKeySingle(String key, String id, Class<T> tClass) {
        // Returns null when nothing matches, and the permission helpers below branch on that null.
        return realm.where(tClass).equalTo(key, id).findFirst();
    }

    @Override
    public <T extends RealmObject> RealmResults<T> getByKeyAll(String key, String id, Class<T> tClass) {
        return realm.where(tClass).equalTo(key, id).findAll();
    }

    @Override
    public <T extends RealmObject> RealmResults<T> getClassIn(String key, ArrayList<String> list, Class<T> tClass) {
        // Matches each object whose field equals any one of the strings in the list.
        return realm.where(tClass).in(key, list.toArray(new String[0])).findAll();
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    @Override
    public void clearRealm() {
        realm.beginTransaction();
        // Wipes every class in the default Realm, not only the ones this activity uses.
        realm.deleteAll();
        realm.commitTransaction();
    }

    @Override
    public void showCustomProgrssDialog(String content) {
        showCustomProgrssDialog(content, true);
    }

    @Override
    public void showCustomProgrssDialog(String content, boolean cancel) {
        // Skips showing while the activity is finishing and its window is going away.
        if (isFinishing()) {
            return;
        }
        // There is one dialog per activity; later calls only change its message and its cancelable
        // flag.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(content);
        progressDialog.setCancelable(cancel);
        progressDialog.show();
    }

    @Override
    public void hideCustomProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden, so onDestroy can
        // call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 本地权限判断：当前用户在协作人列表里就可操作，type 为其角色（0 管理员, 1 成员, 2 访客）；
     * 要素上没有时看所在图层，图层上没有时看地图。返回 null 表示没有操作权限。
     */
    @Override
    public Opperation dmarkerOpperation(String markerId, String mapId) {
        DMarker dMarker = getByKeySingle("id", markerId, DMarker.class);
        // Example: if the marker's cooperation list has no entry for the user, the layer is
        // checked next. A layer entry with that user id and role 1 yields type 1, marked editable.
        Opperation opperation = dMarker == null ? null : findOpperation(dMarker.getCooperation(), currentUserId());
        return opperation != null ? opperation
                : markerLayerOpperation(dMarker == null ? "" : dMarker.getMarker_layer_id() + "", mapId);
    }

    @Override
    public Opperation regionOpperation(String regionId, String mapId) {
        CusRegion region = getByKeySingle("id", regionId, CusRegion.class);
        Opperation opperation = region == null ? null : findOpperation(region.getCooperation(), currentUserId());
        return opperation != null ? opperation
                : regionLayerOpperation(region == null ? "" : region.getRegion_layer_id() + "", mapId);
    }

    @Override
    public Opperation lineOpperation(String lineId, String mapId) {
        LinesEntity line = getByKeySingle("id", lineId, LinesEntity.class);
        Opperation opperation = line == null ? null : findOpperation(line.getCooperation(), currentUserId());
        return opperation != null ? opperation
                : lineLayerOpperation(line == null ? "" : line.getLine_layer_id() + "", mapId);
    }

    @Override
    public Opperation mapOpperation(String mapId) {
        // The user id is null when no user is stored, and findOpperation then returns null.
        return mapOpperation(mapId, currentUserId());
    }

    /**
     * 指定用户在地图上的权限
     */
    @Override
    public Opperation mapOpperation(String mapId, String userId) {
        // The map check is the last step of every chain, so a missing map ends in null, meaning no
        // permission.
        AllInfoMapBean map = getByKeySingle("id", mapId, AllInfoMapBean.class);
        return map == null ? null : findOpperation(map.getCooperation(), userId);
    }

    @Override
    public Opperation lineLayerOpperation(String layerId, String mapId) {
        // All three layer variants delegate to layerOpperation, so they behave identically.
        return layerOpperation(layerId, mapId);
    }

    @Override
    public Opperation regionLayerOpperation(String layerId, String mapId) {
        return layerOpperation(layerId, mapId);
    }

    @Override
    public Opperation markerLayerOpperation(String layerId, String mapId) {
        return layerOpperation(layerId, mapId);
    }

    private Opperation layerOpperation(String layerId, String mapId) {
        Layer layer = getByKeySingle("id", layerId, Layer.class);
        Opperation opperation = layer == null ? null : findOpperation(layer.getCooperation(), currentUserId());
        // The fallback checks the map for the current user.
        return opperation != null ? opperation : mapOpperation(mapId);
    }

    private String currentUserId() {
        User user = UserUtil.getUser(this);
        // Null when no user is stored, which makes every check built on it return null.
        return user == null ? null : user.getID();
    }

    private Opperation findOpperation(List<Peration> cooperation, String userId) {
        if (cooperation == null || userId == null) {
            return null;
        }
        for (Peration peration : cooperation) {
            // The first entry whose id equals the user wins; later duplicates are never read.
            if (userId.equals(peration.getId())) {
                Opperation opperation = new Opperation();
                // The role is copied as the type, and isedit is always true for a match, so any
                // non-null result counts as editable.
                opperation.setType(peration.getRole());
                opperation.setIsedit(true);
                return opperation;
            }
        }
        return null;
    }
}

/*
 * Base contract for screens that keep beans locally with Realm and show a custom progress dialog.
 * Generic helpers save objects and query, filter by a key field, or delete objects of any
 * RealmObject subclass. The Opperation factories build operation objects from ids for markers,
 * regions, lines, layers and maps.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Opperation;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;

public interface BaseView {

    void saveRealm(RealmObject reply);

    void saveRealmThread(RealmObject reply);

    <T extends RealmObject> RealmResults<T> getAllClass(Class<T> tClass);

    <T extends RealmObject> void deleteObject(String key, String id, Class<T> tClass);

    <T extends RealmObject> void deleteAllObject(Class<T> tClass);

    <T extends RealmObject> T getByKeySingle(String key, String id,Class<T> tClass);

    <T extends RealmObject> RealmResults<T> getByKeyAll(String key, String id,Class<T> tClass);

    <T extends RealmObject> RealmResults<T> getClassIn(String key, ArrayList<String> list, Class<T> tClass);

    /**
     * Returns the Realm instance itself, so callers can run queries beyond the typed helpers
     * above.
     */
    Realm getRealm();

    void clearRealm();

    void showCustomProgrssDialog(String content);

    /**
     * Overload of the dialog call that also takes a cancel flag.
     */
    void showCustomProgrssDialog(String content, boolean cancel);

    void hideCustomProgressDialog();

    Opperation dmarkerOpperation(String layerId, String markerId);

    Opperation regionOpperation(String layerId, String regionId);

    Opperation lineOpperation(String layerId, String lineId);

    Opperation mapOpperation(String mapId);

    /**
     * Overload of mapOpperation that also takes a layer id.
     */
    Opperation mapOpperation(String mapId, String layerId);

    Opperation lineLayerOpperation(String mapId, String layerId);

    Opperation regionLayerOpperation(String mapId, String layerId);

    Opperation markerLayerOpperation(String mapId, String layerId);


}

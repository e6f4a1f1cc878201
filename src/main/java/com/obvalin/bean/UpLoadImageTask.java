/*
 * Realm-stored record of an image upload: the layer, name and mind it belongs to, a type code, and
 * string lists of new ids, old ids and file paths.
 */
package com.obvalin.bean;

import com.obvalin.util.RealmUtil.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpLoadImageTask extends RealmObject{

    /**
     * id  : newMind.id()
     * layerId
     * name
     * mind: mindId
     * type:
     * newId:mindpoint.id/mindarea.id
     * oldId:existfiles.map{d->d.id}
     * filePath : file.path
     */

    @PrimaryKey
    private String id;
    private String layerId;
    private String name;
    private String mind;
    private int type;
    private RealmList<RealmString> newIds;
    private RealmList<RealmString> oldIds;

    /**
     * Holds a list of paths despite the singular name.
     */
    private RealmList<RealmString> filePath;
}

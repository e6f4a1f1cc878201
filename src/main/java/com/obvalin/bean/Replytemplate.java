/*
 * Realm-stored reply template holding a map id, a name, image and location flags with a tolerance,
 * and a list of field entries.
 */
package com.obvalin.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class Replytemplate extends RealmObject {

    @PrimaryKey
    private String id;
    private String map_id;
    private String name;
    private boolean has_img;
    private boolean has_geo;
    private int geo_tolerance;
    private RealmList<FieldsEntity> fields;

    private boolean editable; //是否可编辑

    public Replytemplate() {
        super();
        // Starts with an empty list, so getFields does not return null on a newly built object.
        fields = new RealmList<>();
    }

    public List<FieldsEntity> getFields() {
        return fields;
    }
}

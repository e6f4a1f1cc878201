/*
 * Realm-stored color, size and type strings with a clustering flag.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SortConfig extends RealmObject
{
    private String color;
    private String size;
    private String type;
    private boolean is_cluster;

    /**
     * Because this getter is written out, Lombok does not generate its own for is_cluster.
     */
    public boolean isIs_cluster() {
        return is_cluster;
    }
}

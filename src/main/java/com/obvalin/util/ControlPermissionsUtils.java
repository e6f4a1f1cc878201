/*
 * Resolves the current user's Opperation for a marker, layer or map. Each method loads the entity
 * by id from the local LiteOrm database and scans its cooperation list for an entry whose id
 * equals the logged-in user's id. Lookups cascade: a marker falls back to its layer, a layer falls
 * back to the map, and the map returns null. Each level opens and closes its own LiteOrm instance.
 */
package com.obvalin.util;

import android.content.Context;

import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.MarkerLayer;
import com.obvalin.bean.Opperation;
import com.obvalin.bean.Peration;
import com.litesuits.orm.LiteOrm;

public class ControlPermissionsUtils {

    /**
     * Every permission check opens a new cascade LiteOrm instance on the "obvalin" database.
     */
    public static LiteOrm getLiteOrm(Context context){
        return LiteOrm.newCascadeInstance(context, "obvalin");
    }




    /**
     * @Description: 根据地图ID来判断权限
     * @param context
     * @param mapId
     */

    public static Opperation mapOpperation(Context context,String mapId){
        LiteOrm liteOrm = getLiteOrm(context);
        AllInfoMapBean mapBeans = liteOrm.queryById(mapId, AllInfoMapBean.class);
        // Closed right after the single lookup; the loop below only reads the returned bean.
        liteOrm.close();
        if (mapBeans!=null){
            if (mapBeans.getCooperation()!=null){
                for (int j = 0; j < mapBeans.getCooperation().size(); j++){

                    Peration peration = mapBeans.getCooperation().get(j);
                    //自己
                    if (peration.getId().equals(UserUtil.getUser(context).getId())){
                        Opperation opperation = new Opperation();
                        opperation.setType(peration.getRole());
                        // A match always reports editable, with the entry's role as the type.
                        opperation.setIsedit(true);
                        return opperation;
                    }
                }
            }
        }
        // Null when the map is not stored, has no cooperation list, or lists no entry for this
        // user, so callers must handle null.
        return null;
    }


    /**
     * @Description: 根据图层ID来判断权限
     * @param context
     * @param markerLayerId
     * @param mapId
     */


    public static Opperation markerLayerOpperation(Context context,String markerLayerId,String mapId){
        LiteOrm liteOrm = getLiteOrm(context);
        MarkerLayer markerLayer = liteOrm.queryById(markerLayerId, MarkerLayer.class);
        liteOrm.close();
        if (markerLayer!=null){
            if (markerLayer.getCooperation()!=null){
                for (int j = 0; j < markerLayer.getCooperation().size(); j++){

                    Peration peration = markerLayer.getCooperation().get(j);
                    //自己
                    if (peration.getId().equals(UserUtil.getUser(context).getId())){
                        Opperation opperation = new Opperation();
                        opperation.setType(peration.getRole());
                        opperation.setIsedit(true);
                        return opperation;
                    }
                }
            }
        }
        // No match on the layer itself, so the map-level permission decides.
        return mapOpperation(context,mapId);
    }

    /**
     * @Description: 根据标注ID来判断权限
     * @param context
     * @param markerId
     * @param mapId
     */

    public static Opperation dmarkerOpperation(Context context,String markerId,String mapId){
        LiteOrm liteOrm = getLiteOrm(context);
        DMarker dMarker = liteOrm.queryById(markerId, DMarker.class);
        liteOrm.close();
        if (dMarker!=null){
            if (dMarker.getCooperation()!=null){
                for (int j = 0; j < dMarker.getCooperation().size(); j++){

                    Peration peration = dMarker.getCooperation().get(j);
                    //自己
                    if (peration.getId().equals(UserUtil.getUser(context).getId())){
                        Opperation opperation = new Opperation();
                        opperation.setType(peration.getRole());
                        opperation.setIsedit(true);
                        return opperation;
                    }
                }
            }
        }
        // Reached only when the marker itself gave no match; its stored layer id drives the next
        // level.
        if (dMarker!=null){
            // String concatenation turns the layer id into the query key, e.g. 7 becomes "7".
            return markerLayerOpperation(context,dMarker.getMarker_layer_id()+"",mapId);
        }else {
            // Without a stored marker there is no layer id, so an empty id is passed and
            // resolution still continues through the layer-then-map chain.
            return markerLayerOpperation(context,"",mapId);
        }

    }
}

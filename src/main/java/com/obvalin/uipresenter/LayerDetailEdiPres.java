/*
 * Deletes one attribute field from a marker, line or region layer by calling the delete endpoint
 * that matches the layer type, on the io scheduler with results on the main thread. On success the
 * row is found again by attribute id in the view's current field list and its index is reported to
 * the view. Failures open the retrofit error dialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.Attrfield;
import com.obvalin.uiview.LayerDetailEdiAtyView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LayerDetailEdiPres extends BasePress {
    LayerDetailEdiAtyView layerDetailEdiAtyView;
    Context context;

    public LayerDetailEdiPres(Context context) {
        this.context = context;
        // The context must implement LayerDetailEdiAtyView or the cast throws at construction.
        layerDetailEdiAtyView = (LayerDetailEdiAtyView) context;
    }

    /**
     * Each delete reports the row that its field holds when the response arrives, so overlapping
     * deletes each remove their own row.
     */
    private Observer<JsonElement> observerFor(final String attribute_id) {
        return new Observer<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonElement jsonElement) {
                // The field list comes from getMarkerLayer() for all three layer types and is read
                // when the reply arrives, not when the request is sent.
                List<Attrfield> fields = layerDetailEdiAtyView.getMarkerLayer().getAttr_fields();
                // Example: deleting b from fields [a, b, c] reports index 1, but if a was removed
                // first the list is [b, c] and it reports 0; if b is no longer present, nothing is
                // reported.
                for (int i = 0; i < fields.size(); i++) {
                    if (attribute_id.equals(fields.get(i).getId())) {
                        layerDetailEdiAtyView.setDeleteSuccess(i);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.showRetrofitErrorDialog(context, e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    public void deleteAttr(String layerType, String map_id, String layer_id, String attribute_id, int position) {
        // Any other layerType sends no request.
        if (layerType.equals("marker_layer")) {
            apiService.deleteLayerAttr(UserUtil.getUser(context).getToken(), map_id, layer_id, attribute_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observerFor(attribute_id));
        } else if (layerType.equals("line_layer")) {
            apiService.deleteLineLayerAttr(UserUtil.getUser(context).getToken(), map_id, layer_id, attribute_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observerFor(attribute_id));
        } else if (layerType.equals("region_layer")) {
            apiService.deleteRegionLayerAttr(UserUtil.getUser(context).getToken(), map_id, layer_id, attribute_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observerFor(attribute_id));
        }

    }
}

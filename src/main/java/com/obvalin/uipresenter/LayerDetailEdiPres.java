package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.uiview.LayerDetailEdiAtyView;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Deletes a layer attribute through the endpoint for its layer type and reports the deleted row's
 * position to the view.
 */
public class LayerDetailEdiPres extends BasePress {
    LayerDetailEdiAtyView layerDetailEdiAtyView;
    Context context;
    int position;

    public LayerDetailEdiPres(Context context) {
        this.context = context;
        layerDetailEdiAtyView = (LayerDetailEdiAtyView) context;
    }

    /**
     * One observer is shared by every delete. It reads the position field when a response arrives,
     * so overlapping deletes all report the position from the latest call.
     */
    Observer<JsonElement> observer = new Observer<JsonElement>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(JsonElement jsonElement) {
            layerDetailEdiAtyView.setDeleteSuccess(position);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    public void deleteAttr(String layerType, String map_id, String layer_id, String attribute_id, int position) {
        // This must be set before subscribing, because the shared observer reads it.
        this.position = position;
        // An unknown layerType sends no request, and the view gets no callback.
        if (layerType.equals("marker_layer")) {
            apiService.deleteLayerAttr(UserUtil.getUser(context).getToken(), map_id, layer_id, attribute_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (layerType.equals("line_layer")) {
            apiService.deleteLineLayerAttr(UserUtil.getUser(context).getToken(), map_id, layer_id, attribute_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (layerType.equals("region_layer")) {
            apiService.deleteRegionLayerAttr(UserUtil.getUser(context).getToken(), map_id, layer_id, attribute_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }
}

/*
 * Sends create and edit requests for a map layer's attribute fields, and title changes for the
 * layer, then reacts on the main thread. The layer type is read from the view on each call. For
 * attribute requests it gets an added s and is sent with the request, and for a title change it
 * picks one of three endpoints. Edits and title changes hide the keyboard and finish the hosting
 * activity on success, while a new attribute only passes the server's job_id back to the view.
 * Every error goes to the retrofit error dialog.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;

import com.obvalin.bean.apibean.PostLayerAttrs;
import com.obvalin.bean.apibean.PutLayerAttr;
import com.obvalin.bean.apibean.PutLayerAttrs;
import com.obvalin.uiview.LayerAttrEditView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LayerAttrEditPress extends BasePress {
    Context context;
    LayerAttrEditView layerAttrEditView;

    public LayerAttrEditPress(Context context) {
        this.context = context;
        // The context is both the view and the Activity closed on success, so it must be an
        // Activity implementing LayerAttrEditView.
        layerAttrEditView = (LayerAttrEditView) context;
    }

    /**
     * 编辑图层属性
     */
    public void putLayerAttr(String mapId, String layerId, String attr_id, String attr_name, String attr_type, ArrayList<String> enum_items, boolean is_unique) {
        // Unlike the create body below, this body carries attr_id to name the attribute being
        // changed.
        PutLayerAttrs attr = new PutLayerAttrs();
        attr.setMid(mapId);
        attr.setId(layerId);
        attr.setAttr_id(attr_id);
        attr.setAttr_name(attr_name);
        attr.setAttr_type(attr_type);
        // enum_items is attached only for the enum type and stays unset for any other type, even
        // if a list was passed; attr_type must not be null because equals is called on it.
        if (attr_type.equals("enum")) {
            attr.setEnum_items(enum_items);
        }
        attr.setIs_unique(is_unique);
        // Example: a layer type of marker_layer becomes marker_layers in the request.
        addSubscription(apiService.putLayerAttr(UserUtil.getUser(context).getToken(), layerAttrEditView.getLayerType() + "s", attr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonObject) {
                        // On success the keyboard is hidden and then the screen closes; the reply
                        // body is not read.
                        layerAttrEditView.hideSoftInput();
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 新增图层属性,返回job_id
     */
    public void postLayerAttr(String mapId, String layerId, String attr_name, String attr_type, ArrayList<String> enum_items, boolean is_unique) {
        // The progress dialog opens before the request; here only the error path hides it, and on
        // success the id goes to setJob_id instead.
        layerAttrEditView.showDialog();
        PostLayerAttrs attrs = new PostLayerAttrs();
        attrs.setMid(mapId);
        attrs.setId(layerId);
        attrs.setAttr_name(attr_name);
        attrs.setAttr_type(attr_type);
        if (attr_type.equals("enum"))
            attrs.setEnum_items(enum_items);
        attrs.setIs_unique(is_unique);
        addSubscription(apiService.postLayerAttr(UserUtil.getUser(context).getToken(), layerAttrEditView.getLayerType() + "s", attrs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        layerAttrEditView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The reply is turned back into text so org.json can read it; for example
                        // {"job_id":"42"} yields 42.
                        String jsonstr = jsonElement.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonstr);
                            // getString throws if job_id is absent; the exception is printed and
                            // setJob_id is not called, so the view receives no id.
                            String job_id = jsonObject.getString("job_id");
                            layerAttrEditView.setJob_id(job_id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * 修改图层标题
     */

    public void editLayerTitle(String mapId, String layerId, String title) {

        // Only mid, id and title are set, and the same body goes to whichever endpoint matches the
        // layer type.
        PutLayerAttr attr = new PutLayerAttr();
        attr.setMid(mapId);
        attr.setId(layerId);
        attr.setTitle(title);

        // A layer type other than marker_layer, line_layer or region_layer sends nothing and gives
        // no feedback.
        String layerType = layerAttrEditView.getLayerType();
        if (layerType.equals("marker_layer")) {
            addSubscription(apiService.putLayerAttribute(UserUtil.getUser(context).getToken(), attr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<JsonElement>() {
                        // Errors are shown in a dialog, and the activity stays open with the entered title.
                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }

                        @Override
                        public void onNext(JsonElement jsonObject) {

                            // The keyboard is hidden and the screen closed only after the server
                            // accepts the title.
                            layerAttrEditView.hideSoftInput();
                            ((Activity) context).finish();

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else if (layerType.equals("line_layer")) {

            addSubscription(apiService.putLineLayerAttribute(UserUtil.getUser(context).getToken(), attr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<JsonElement>() {
                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }

                        @Override
                        public void onNext(JsonElement jsonObject) {

                            // The line layer branch ends the same way as the marker branch:
                            // keyboard hidden, then activity finished.
                            layerAttrEditView.hideSoftInput();
                            ((Activity) context).finish();

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else if (layerType.equals("region_layer")) {

            addSubscription(apiService.putRegionLayerAttribute(UserUtil.getUser(context).getToken(), attr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<JsonElement>() {
                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }

                        @Override
                        public void onNext(JsonElement jsonObject) {
                            // The region layer branch also closes the screen only on a successful
                            // reply.
                            layerAttrEditView.hideSoftInput();
                            ((Activity) context).finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }
}

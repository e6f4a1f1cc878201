/*
 * Presenter that saves a new map title and, on success, spreads it three ways before closing the
 * screen. It sends an UPDATE_MAP_INFO broadcast, updates the map info cached in the MapService
 * singleton when one exists, and returns the title to the caller as the Activity result. The
 * context must be both an EditMapInfoView and an Activity.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvalin.R;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uiview.EditMapInfoView;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class EditMapInfoPress extends BasePress {
    Context context;
    EditMapInfoView editMapInfoView;
    private IMapService iMapService;

    public EditMapInfoPress(Context context) {
        this.context = context;
        editMapInfoView = (EditMapInfoView) this.context;
        iMapService = MapService.getInstance();
    }

    /**
     * 修改标题，发送请求
     *
     * @param mapId
     * @param title
     */
    public void editInfo(String mapId, final String title) {
        editMapInfoView.showCustomProgrssDialog(context.getString(R.string.dealing));
        // Null is passed for the two trailing arguments, so only the map id and title are
        // supplied.
        addSubscription(apiService.putMapinfo(UserUtil.getUser(context).getToken(), mapId, title,null,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement object) {
                editMapInfoView.hideCustomProgressDialog();
                // Two intents are built: `intent` is broadcast to other listeners, and `data`
                // carries the title back to whoever started this Activity.
                Intent data = new Intent();
                Intent intent = new Intent();
                intent.setAction("UPDATE_MAP_INFO");
                intent.putExtra("MAP_TITLE", title);
                context.sendBroadcast(intent);
                // With no cached map info, the broadcast and the result are the only places the
                // new title is sent.
                if (iMapService.getMapInfo() != null) {
                    iMapService.getMapInfo().setTitle(title);
                }
                Bundle bundle = new Bundle();
                bundle.putString("MAP_TITLE", title);
                data.putExtras(bundle);
                ((Activity) context).setResult(Activity.RESULT_OK,data);
                ((Activity) context).finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog is hidden; the Activity stays open and no result is
                // set.
                editMapInfoView.hideCustomProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}

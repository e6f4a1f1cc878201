/*
 * Presenter for a map screen: it loads map info for an id through the API and hands it to the
 * view, and it shows a dialog that lists layers, lets the user pick the current layer, then opens
 * ChooseMarkerAddrActivity at a coordinate. The context is cast both to AimeiMapView and to
 * Activity, so it must be an Activity that implements AimeiMapView. Requests are registered
 * through BasePress.addSubscription, and the chosen layer id lives in the LayerService singleton,
 * which AimeiChoiceLayerAdapter reads to draw its check marks.
 */
package com.obvalin.aimei.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.AimeiChoiceLayerAdapter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.aimei.EditLayer;
import com.obvalin.service.impl.LayerService;
import com.obvalin.ui.ChooseMarkerAddrActivity;
import com.obvalin.uipresenter.BasePress;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AimeiMapPress extends BasePress {
    Context context;
    AimeiMapView aimeiMapView;

    public AimeiMapPress(Context context) {
        this.context = context;
        // Throws ClassCastException at construction if the context does not implement
        // AimeiMapView.
        aimeiMapView = (AimeiMapView) context;

    }


    public void getAimeiMapinfo(String mid) {
        aimeiMapView.showCustomProgrssDialog(context.getString(R.string.wait_ing), false);
        // The request carries the logged-in user's token; it runs on the IO scheduler and its
        // callbacks return on the main thread so they can touch the view.
        addSubscription(apiService.getAimeiMapinfo(UserUtil.getUser(context).getToken(), mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AllInfoMapBean>() {
                    @Override
                    public void onNext(AllInfoMapBean allInfoMapBean) {
                        aimeiMapView.setMapInfo(allInfoMapBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The waiting dialog goes, and the error is shown in its own dialog.
                        aimeiMapView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void showChoiceLayerDialog(String mid, double lat, double lng, ArrayMap<String, EditLayer> editLayersMap){
        // A finishing activity cannot host a new dialog, so nothing is shown then.
        if (((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog dlg;
        dlg = new AlertDialog.Builder(context).create();
        // The dialog is shown first, then its window is sized to 254 dp wide with wrapped height
        // and given dialog_layer as its content, so the lookups below search that layout.
        dlg.show();
        Window window = dlg.getWindow();
        window.setLayout(DensityUtil.dip2px(context,254),WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_layer);

        RecyclerView recyclerView = window.findViewById(R.id.rc_layer);
        TextView dialog_confirm = window.findViewById(R.id.dialog_confirm);
        TextView dialog_cancel = window.findViewById(R.id.dialog_cancel);
        // Labels are set crosswise: the dialog_confirm view shows the cancel text and only
        // dismisses, while dialog_cancel shows the confirm text and opens the address picker.
        dialog_confirm.setText(context.getString(R.string.cancle));
        dialog_cancel.setText(context.getString(R.string.sure));

        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the map id and coordinate under the keys "mid", "MARKER_LAT" and
                // "MARKER_LNG"; the picker is started before the dialog is dismissed.
                Intent intent = new Intent(context, ChooseMarkerAddrActivity.class);
                intent.putExtra("mid", mid);
                intent.putExtra("MARKER_LAT", lat);
                intent.putExtra("MARKER_LNG", lng);
                context.startActivity(intent);
                dlg.dismiss();
            }
        });




        // Rows follow the map's value iteration order; the list is a new copy, so the map itself
        // is not changed.
        List<EditLayer> editLayers = new ArrayList<>(editLayersMap.values());
        AimeiChoiceLayerAdapter aimeiChoiceLayerAdapter =new AimeiChoiceLayerAdapter();
        aimeiChoiceLayerAdapter.setNewData(editLayers);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(aimeiChoiceLayerAdapter);
        aimeiChoiceLayerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //保存选择图层的编号
                LayerService.getInstance().setCurrentLayerId(aimeiChoiceLayerAdapter.getData().get(position).getLayerId());
                aimeiChoiceLayerAdapter.notifyDataSetChanged();
            }
        });
    }
}

/*
 * Shows a swipeable list of maps in which each entry is either a map row or, for a null slot, a
 * loading spinner. getItemViewType picks the row type, and onBindViewHolder fills map rows and
 * wires two handlers. Tapping a row closes it if it is swiped open, warns if its organisation
 * (looked up through the hosting MainMapListView) is frozen, or else opens one of three map
 * screens chosen by viewer_template. The swipe-revealed bottom panel lets an owner (role 0) delete
 * the map through HttpMethods, after which the entry is removed from mapInfos. The constructor's
 * context must be the host screen implementing MainMapListView and, for the phone action, an
 * Activity.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.obvalin.R;
import com.obvalin.api.HttpMethods;
import com.obvalin.bean.MapInfo;
import com.obvalin.bean.Org;
import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.ApplyExtensionActivity;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.ui.MapFenDanActivity;
import com.obvalin.ui.YlsgtActivity;
import com.obvalin.uiview.MainMapListView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MainMaplistAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {


    /**
     * Backing list in which a null entry marks a loading row at that position. setOrg stores the
     * caller's list itself rather than a copy, so both sides share one object.
     */
    public   ArrayList<MapInfo> mapInfos=new ArrayList<>();
    public Context context;
    public MainMapListView mainMapListView;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder to choose the
     * inflated layout.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;


    /**
     * Casts the context to MainMapListView, so construction fails with ClassCastException unless
     * the context implements it. The swipe manager created here is what bindView, isOpen and
     * closeItem use below.
     */
    public MainMaplistAdapter(Context context) {
        this.context=context;
        mainMapListView= (MainMapListView) context;
        mItemManger=new SwipeItemRecyclerMangerImpl(this);
    }



    /**
     * Swaps in the list and redraws every row; the delete handler also calls it with the same list
     * to refresh after a removal.
     */
    public void setOrg(ArrayList<MapInfo> mapInfos) {
        this.mapInfos = mapInfos;
        notifyDataSetChanged();
    }

    /**
     * A null entry yields VIEW_PROG, so appending null shows a spinner row at the end.
     */
    @Override
    public int getItemViewType(int position) {
        if(mapInfos.get(position) != null){
            return VIEW_ITEM;
        }else {
            return VIEW_PROG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if(viewType == VIEW_ITEM){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_crime_child, parent, false);

            vh = new CrimeChildViewHolder(v);
        }else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_progressbar, parent, false);

            vh = new ProgressViewHolder(v);
        }


        return vh;

    }

    @Override
    public int getItemCount() {
        return mapInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For spinner rows mapInfo is null; it is only read inside the CrimeChildViewHolder
        // branch.
        final MapInfo mapInfo=mapInfos.get(position);
        if(holder instanceof CrimeChildViewHolder) {


            // Registers the row with the swipe manager under this position, so the isOpen and
            // closeItem calls in the handlers can address it by position.
            mItemManger.bindView(((CrimeChildViewHolder) holder).itemView, position);
            LoadImage.loadRound(context, mapInfo.getAvatar(), ((CrimeChildViewHolder) holder).iv_head,3);
            ((CrimeChildViewHolder) holder).mCrimeDateText.setText(mapInfo.getTitle());
            ((CrimeChildViewHolder) holder).tv_data.setText("更新时间:" + mapInfo.getUpdated_at().substring(0, 10));

            ((CrimeChildViewHolder) holder).rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        return;
                    }
                    // When the row is swiped open, a tap only closes it and does not open the map.
                    if(mItemManger.isOpen(position)){
                        mItemManger.closeItem(position);
                    }else {
                        //若果已过期，判断
                        Org  org=mainMapListView.getOrg(mapInfo.getOrg_id());
                        if(org!=null&&org.is_frozen()){
                            // Only role 0 gets the label whose button opens ApplyExtensionActivity
                            // with the org id; every other role's button just dismisses the
                            // dialog.
                            final int role= org.getRole();
                            final String str=role==0 ? "申请延期" :  "我知道了";
                            DialogUtil.showAlertConfirm(context, R.drawable.ic_rabbit, context.getString(R.string.expirationReminder, org.getTitle()), str,"联系客服", new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (role == 0) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, ApplyExtensionActivity.class);
                                        intent.putExtra("org_id", org.getId());
                                        context.startActivity(intent);
                                    }
                                    getAlertDialog().dismiss();
                                }
                            }, new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Asks for CALL_PHONE with an explanation text. When the
                                    // permission is granted, it opens the dialer with a fixed
                                    // number already entered; ACTION_DIAL does not place the call
                                    // itself. A denial does nothing, and the dialog is dismissed
                                    // right after the request starts, without waiting for the
                                    // result.
                                    PermissionManager.newPermissionExplain("phone", (Activity) context, "需要通話权限，允许后可快速使用系统拨号服务拨打访问电话", new PermissionManager.OnPermissionGrantCallback() {
                                        @Override
                                        public void onGranted() {
                                            //系统拨号
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000"));
                                            context.startActivity(intent);
                                        }
                                        //监听权限申请结果
                                        @Override
                                        public void onDenied() {

                                        }
                                    },android.Manifest.permission.CALL_PHONE);


                                    getAlertDialog().dismiss();

                                }
                            });
                        }else if(mapInfo.getViewer_template()!=null&&mapInfo.getViewer_template().equals("fendan")){
                            Intent intent = new Intent();
                            intent.putExtra("mid",mapInfo.getMid());
                            intent.setClass(context, MapFenDanActivity.class);
                            context.startActivity(intent);
                        }else if(mapInfo.getViewer_template()!=null&&mapInfo.getViewer_template().equals("elesa_ganter")){
                            Intent intent = new Intent();
                            intent.putExtra("mid",mapInfo.getMid());
                            intent.setClass(context, YlsgtActivity.class);
                            intent.putExtra("MAP_LEVEL",mapInfo.getLevel());
                            intent.putExtra("MAP_CENTER",mapInfo.getCenter());
                            context.startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent();
                            intent.putExtra("mid", mapInfo.getMid());
                            intent.setClass(context, BaseMapActivity.class);
                            intent.putExtra("TEMPLATE", mapInfo.getViewer_template());
                            intent.putExtra("MAP_LEVEL", mapInfo.getLevel());
                            intent.putExtra("MAP_CENTER", mapInfo.getCenter());
                            context.startActivity(intent);
                        }
                    }
                }
            });

                ((CrimeChildViewHolder) holder).rl_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //不是所有者提示不能删除
                        if (mapInfo.getRole() != 0) {
                            DialogUtil.showAlertConfirm(context, context.getString(R.string.delmap_warn));
                        }else {

//取消 确定
                            DialogUtil.showbtnAlertConfirmt(context, context.getString(R.string.deletmap_war), context.getString(R.string.confirm), context.getString(R.string.cancle), new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletes using the saved user token and the mid at this
                                    // position. On success onNext closes the swiped row, removes
                                    // the entry and redraws through setOrg; on failure onError
                                    // shows the error and the list is left as it was.
                                    HttpMethods.getInsatnce().deleteMap(UserUtil.getUser(context).getToken(), mapInfos.get(position).getMid(), new Observer<JsonElement>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(JsonElement value) {
                                            mItemManger.closeItem(position);
                                            mapInfos.remove(position);
                                            setOrg(mapInfos);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            DialogUtil.showRetrofitErrorDialog(context, e);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                    // The confirm dialog closes as soon as the request is sent, so
                                    // the row disappears later, when onNext runs.
                                    getAlertDialog().dismiss();
                                }
                            }, new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel also snaps the swiped row shut so the delete panel
                                    // does not stay exposed.
                                    mItemManger.closeItem(position);
                                    getAlertDialog().dismiss();
                                }
                            });
                        }

                    }
                });



        }
    }
    /**
     * Swipe-state tracker created in the constructor and used during binding and in the click
     * handlers.
     */
    SwipeItemRecyclerMangerImpl mItemManger;

    /**
     * Returns the same id for every position; it must match the SwipeLayout id that
     * CrimeChildViewHolder looks up.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swip_layout;
    }
    public class CrimeChildViewHolder extends RecyclerView.ViewHolder {
        public  SwipeLayout swipeLayout;
        public RelativeLayout rl_bottom,rl_all;
        public TextView mCrimeDateText;
        public   ImageView iv_head;
        public   TextView tv_data;

        public CrimeChildViewHolder(View itemView) {
            super(itemView);
            swipeLayout=itemView.findViewById(R.id.swip_layout);
            //set show mode.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            //add drag edge.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, itemView.findViewById(R.id.rl_bottom));
            rl_bottom=itemView.findViewById(R.id.rl_bottom);
            rl_all=itemView.findViewById(R.id.rl_all);

            mCrimeDateText = (TextView) itemView.findViewById(R.id.child_list_item_crime_date_text_view);
            iv_head= (ImageView) itemView.findViewById(R.id.iv_head);
            tv_data= (TextView) itemView.findViewById(R.id.tv_data);
        }
    }

    /**
     * Holder for null slots; it only shows the pb_bottom spinner and receives no binding.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder{

        public ProgressBar progressBar;
        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_bottom);
        }
    }
}

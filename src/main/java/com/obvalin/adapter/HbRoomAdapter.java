/*
 * Fills a ListView-style list of room replies for one map marker and handles the per-row image and
 * menu taps. setReplies supplies the list together with the map id, marker id and edit mode, and
 * then redraws. For each row, getView reads the reply's labelled content fields into texts with
 * placeholders and shows the reply's first image. The image tap opens a gallery of all the reply's
 * images. In edit mode, the menu tap offers edit, which opens PublishDynamicActivity with the
 * reply, or delete. Delete asks for confirmation, calls the server, and on success removes the
 * reply and redraws. Objects pass to the next screen through the shared Session, keyed by the
 * string put in the intent.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.bean.Content;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Reply;
import com.obvalin.bean.Replytemplate;
import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.PicImagGalleryActivity;
import com.obvalin.ui.PublishDynamicActivity;
import com.obvalin.uiview.MapHaobanView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Session;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 动态adapter
 */

public class HbRoomAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater inflater;
    /**
     * The rows shown. setReplies replaces the list as a whole, and a successful delete removes
     * from it in place.
     */
    public ArrayList<Reply> replies = new ArrayList<>();
    /**
     * Views of the row most recently filled by getView. Each call overwrites them before use, so
     * they are only valid during that call.
     */
    TextView tv_roomnum,tv_mare,tv_price,tv_decor,tv_status,tv_phone;
    ImageView iv_room,iv_msg_menu;
    private String mapId = "";
    private String markerId = "";
    /**
     * Set through setReplies. When true, each row shows the menu icon that opens the edit and
     * delete dialog.
     */
    private boolean isEdit = false;
    public MapHaobanView haobanView;

    public HbRoomAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        haobanView=(MapHaobanView)context;
    }

    /**
     * Keeps the given list object itself plus the ids that the edit screen receives, then asks the
     * list to redraw.
     */
    public void setReplies(String mapId, String markerId,ArrayList<Reply> replies, boolean isEdit) {
        this.replies = replies;
        this.mapId = mapId;
        this.markerId = markerId;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int i) {
        return replies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when no recycled row is given. A recycled row keeps its old texts, image
        // and listeners, so every view below is rewritten.
        if (view == null) {
            view = inflater.inflate(R.layout.item_haoban_active, null);
        }
        // One listener serves both this row's image and its menu icon. It holds the position the
        // row was bound at.
        OnClick onClick=new OnClick(i);

        final Reply reply = replies.get(i);
        tv_roomnum = BaseViewHolder.get(view, R.id.tv_roomnum);
        iv_room = BaseViewHolder.get(view, R.id.iv_room);
        tv_mare = BaseViewHolder.get(view, R.id.tv_mare);
        tv_price= BaseViewHolder.get(view, R.id.tv_price);
        tv_decor = BaseViewHolder.get(view, R.id.tv_decor);
        tv_status = BaseViewHolder.get(view, R.id.tv_status);
        tv_phone= BaseViewHolder.get(view, R.id.tv_phone);
        iv_msg_menu = BaseViewHolder.get(view, R.id.iv_msg_menu);

        // The reply's fields by their label; a field without a value counts as empty.
        HashMap<String, String> contentMap = new HashMap<>();
        for (Content content : reply.getContent()) {
            contentMap.put(content.getField(), content.getValue() == null ? "" : content.getValue());
        }
        // A missing field and an empty or null value both give the same placeholder. For example,
        // a 标题 of "" shows 房间号:未知.
        if(contentMap!=null){
            if (contentMap.containsKey("标题")) {
                String roomnum = contentMap.get("标题");
                tv_roomnum.setText("房间号:" + (roomnum.equals("") ? "未知" : roomnum));
            }
            else {
                tv_roomnum.setText("房间号:"+"未知");
            }
            if (contentMap.containsKey("面积")) {
                // The unit is appended before the test, so an empty value yields exactly "m²",
                // which is shown as "-m²". A value of "30" shows as "30m²".
                String mare = contentMap.get("面积")+"m²";
                tv_mare.setText(mare.equals("m²")?"-m²":mare);
            }
            else {
                tv_mare.setText("-m²");
            }
            if (contentMap.containsKey("价格")) {
                // Same rule as the area: an empty value shows as "-元/m²·天", and "2.5" shows as
                // "2.5元/m²·天".
                String price = contentMap.get("价格")+"元/m²·天";
                tv_price.setText(price.equals("元/m²·天")?"-元/m²·天":price);
            }
            else {
                tv_price.setText("-元/m²·天");
            }
            if (contentMap.containsKey("装修")) {
                String decor = contentMap.get("装修");
                tv_decor.setText("装修:" + (decor.equals("") ? "未知" : decor));
            }
            else {
                tv_decor.setText("装修:"+"未知");
            }
            if (contentMap.containsKey("状态")) {
                String status= contentMap.get("状态");
                tv_status.setText("状态:" + (status.equals("") ? "未知" : status));
            }
            else {
                tv_status.setText("状态:"+"未知");
            }
            if (contentMap.containsKey("电话")) {
                String phone = contentMap.get("电话");
                tv_phone.setText(phone.equals("") ? "未知" : phone);
            }
            else {
                tv_phone.setText("未知");
            }
        }

        // Only the first image is loaded. With no images, the placeholder is set and the listener
        // is removed, so a recycled row cannot open another reply's gallery.
        if(reply.getImgs()!=null&&reply.getImgs().size()!=0){
            LoadImage.load(context, ((Image) reply.getImgs().get(0)).getUrl(), iv_room);
            iv_room.setOnClickListener(onClick);
        }else {
            iv_room.setImageResource(R.drawable.ic_none110);
            iv_room.setOnClickListener(null);
        }

        // The menu icon is only visible in edit mode, but its listener is attached in both modes.
        if (isEdit) {
            iv_msg_menu.setVisibility(View.VISIBLE);
        } else {
            iv_msg_menu.setVisibility(View.GONE);
        }

        iv_msg_menu.setOnClickListener(onClick);

        return view;
    }
    class  OnClick implements View.OnClickListener{
        int  position;
        public OnClick(int position) {
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            if(!Util.isFastClick()){
                switch (v.getId()) {

                    case R.id.iv_room:
                        // Copies every image of the tapped reply into an ImageShow. That object is
                        // handed to the gallery through Session under the key named in the extra,
                        // with ONLY_SHOW set to true.
                        ImageShow imageShow = new ImageShow();
                        imageShow.getImgs().addAll(replies.get(position).getImgs());
                        Intent intent_img = new Intent();
                        intent_img.setClass(context, PicImagGalleryActivity.class);
                        intent_img.putExtra("IMAGESHOW", "IMAGESHOW");
                        Session.getSession().put("IMAGESHOW", imageShow);
                        intent_img.putExtra("ONLY_SHOW", true);
                        context.startActivity(intent_img);  //跳转
                        break;
                    case R.id.iv_msg_menu:
                        boolean  show;
                        // show is true when the reply has no template id, or when its template,
                        // looked up by id through the view, is not editable. It is passed as the
                        // last argument of showTwoLine.
                        if(replies.get(position).getTemplate_id()==null){
                            show=true;
                        }else {
                           Replytemplate replytemplate= haobanView.getByKeySingle("id", replies.get(position).getTemplate_id(), Replytemplate.class);
                            if(replytemplate.isEditable()==false){
                                show=true;
                            }else {
                                show=false;
                            }
                        }
                        DialogUtil.showTwoLine(context, "编辑", "删除", new CusClickListener() {
                            @Override
                            public void onClick(View v) {  //编辑
                                // Passes the reply to PublishDynamicActivity through Session under
                                // "REPLY", with the map and marker ids as extras, then closes the
                                // menu dialog.
                                Intent intent = new Intent();
                                intent.setClass(context, PublishDynamicActivity.class);
                                intent.putExtra("map_id", mapId);
                                intent.putExtra("MARKER_ID", markerId);
                                intent.putExtra("REPLY", "REPLY");
                                Session session = Session.getSession();
                                session.put("REPLY", replies.get(position));
                                context.startActivity(intent);
                                getAlertDialog().dismiss();  //关闭弹框
                            }
                        }, new CusClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!Util.isFastClick()){
                                    // Opens the confirmation dialog and then closes this menu. The
                                    // reply is removed only after the server answers.
                                    deleteReply(position, replies.get(position));
                                    getAlertDialog().dismiss();
                                }
                            }
                        },show);
                        break;
                }

            }
        }
    }
    /**
     * Asks for confirmation, then sends the delete request with the current user's token and the
     * reply's id. Any exception thrown while showing the dialog is printed and otherwise dropped.
     */
    private void deleteReply(final int i, final Reply reply) {
        try {
            DialogUtil.showbtnAlertConfirm(context, "确定要删除么?", new CusClickListener() {
                @Override
                public void onClick(View v) {
                    //删除一条回复
                    if(!Util.isFastClick()){
                        // The request runs on the io scheduler, and its result arrives on the main
                        // thread, where the list and dialogs may be touched.
                        Api.createApiService()
                                .delterReply(UserUtil.getUser(context).getToken(),  reply.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableObserver<JsonElement>() {
                                    @Override
                                    public void onComplete() {
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        // For an HTTP failure, the error body is parsed as JSON
                                        // and its "error" value is shown. A body that cannot be
                                        // read or parsed, or any other failure, shows the generic
                                        // 数据连接失败 message.
                                        if (e instanceof HttpException) {
                                            ResponseBody body = ((HttpException) e).response().errorBody();
                                            try {
                                                JSONObject jsonObject = new JSONObject(new String(body.bytes()));
                                                DialogUtil.showAlertConfirm(context, jsonObject.get("error").toString());
                                            } catch (Exception e1) {
                                                DialogUtil.showAlertConfirm(context, "数据连接失败");
                                            }
                                        } else {
                                            DialogUtil.showAlertConfirm(context, "数据连接失败");

                                        }
                                    }
                                    @Override
                                    public void onNext(JsonElement jsonElement) {
                                        // Removes the reply whose menu was tapped, then redraws
                                        // through setReplies with unchanged ids and mode.
                                        replies.remove(reply);
                                        setReplies(mapId, markerId, replies, isEdit);
                                    }
                                });
                        // Closes the confirmation immediately, without waiting for the server's
                        // response.
                        getAlertDialog().dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

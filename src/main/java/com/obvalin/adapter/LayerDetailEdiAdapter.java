/*
 * Shows a layer's attribute names as editable rows and deletes an attribute on the server when its
 * row's delete icon is confirmed. The hosting context must also be a LayerDetailEdiAtyView, which
 * supplies the marker layer, the progress dialog, and receives the updated list and job id. Each
 * row's text watcher writes typed text straight back into attrs at the row's current position. A
 * confirmed delete sends the map mid, layer id and attribute name, and removes the row locally
 * only after a 2xx response.
 */
package com.obvalin.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.obvalin.R;
import com.obvalin.bean.ErrorMessage;
import com.obvalin.common.URLS;
import com.obvalin.listener.CusClickListener;
import com.obvalin.uiview.LayerDetailEdiAtyView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.HttpUtils;
import com.obvalin.util.TostUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class LayerDetailEdiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Backing list for the rows; edits and server deletions change it in place, and getAttrs
     * returns this same instance.
     */
    public ArrayList<String> attrs=new ArrayList<>();
    public String layerId;
    private String mapMid;
    LayerDetailEdiAtyView layerDetailEdiAtyView;
    /**
     * Length at which the edit warning appears; the check is >=, so exactly 30 characters already
     * triggers it.
     */
    private int MAX_DETAIL_COUNT=30;
    private boolean showEdit=false;
    /**
     * Casts the context to LayerDetailEdiAtyView, so constructing this adapter with any other
     * context throws ClassCastException.
     */
    public LayerDetailEdiAdapter(Context context) {
        this.context = context;
        layerDetailEdiAtyView=(LayerDetailEdiAtyView)context;
    }

    /**
     * Copies the caller's items into the existing list rather than keeping the caller's list, and
     * records the layer id and map mid later sent with delete requests.
     */
    public void setAttrs(ArrayList<String> attrs,String id,String mid){
        if (null!=this.attrs){
            this.attrs.clear();
        }else {
            this.attrs=new ArrayList<>();
        }
        this.attrs.addAll(attrs);
        this.layerId=id;
        this.mapMid=mid;
        notifyDataSetChanged();
    }

    /**
     * Unlike the three-argument overload, this keeps the caller's list itself, so later edits and
     * deletes here also change the caller's list.
     */
    public void setAttrs(ArrayList<String> attrs){
        this.attrs=attrs;
        notifyDataSetChanged();
    }

    public void setShowEdit(boolean showEdit){
        this.showEdit=showEdit;
        notifyDataSetChanged();
    }

    public ArrayList<String> getAttrs(){
        return attrs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layer_detailedit, parent, false);
        // Every holder gets its own watcher instance, which stays bound to that holder and is
        // re-pointed at a new row on each bind.
        RecyclerView.ViewHolder vh = new ViewHolder(v,new MyCustomEditTextListener());
        return vh;
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }

    /**
     * The watcher's position is updated before setText because the watcher is already attached,
     * and setText fires onTextChanged; in the other order the new text would be written into the
     * slot of the row this holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder)holder).myCustomEditTextListener.updatePosition(position);
        ((ViewHolder) holder).tv_layer_name.setText(attrs.get(position));
        // In edit mode the row equal to the marker layer's uniform title is never editable or
        // deletable; other rows are editable, and they show the delete icon only when there are
        // more than two attributes. For example, with three attributes, two rows show the icon;
        // with two, none do.
        if (showEdit){
            if (attrs.size()<=2){
                if (attrs.get(position).equals(layerDetailEdiAtyView.getMarkerLayer().getUniform_title())){
                    ((ViewHolder)holder).img_delete.setVisibility(View.GONE);
                    ((ViewHolder)holder).tv_layer_name.setEnabled(false);
                }else {
                    ((ViewHolder)holder).img_delete.setVisibility(View.GONE);
                    ((ViewHolder)holder).tv_layer_name.setEnabled(true);
                }
            }else {
                if (attrs.get(position).equals(layerDetailEdiAtyView.getMarkerLayer().getUniform_title())){
                    ((ViewHolder)holder).img_delete.setVisibility(View.GONE);
                    ((ViewHolder)holder).tv_layer_name.setEnabled(false);
                }else {
                    ((ViewHolder)holder).img_delete.setVisibility(View.VISIBLE);
                    ((ViewHolder)holder).tv_layer_name.setEnabled(true);
                }
            }
        }else {
            ((ViewHolder)holder).img_delete.setVisibility(View.GONE);
            ((ViewHolder) holder).tv_layer_name.setEnabled(false);
        }
        // A new listener is made on every bind so the click uses the position this holder shows
        // now.
        final OnClick listener=new OnClick(position);
        ((ViewHolder) holder).img_delete.setOnClickListener(listener);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private EditText tv_layer_name;
        private ImageView img_delete;
        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View itemView,MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            tv_layer_name=(EditText) itemView.findViewById(R.id.tv_layer_name);
            img_delete=(ImageView)itemView.findViewById(R.id.img_delete);
            this.myCustomEditTextListener = myCustomEditTextListener;
            this.tv_layer_name.addTextChangedListener(myCustomEditTextListener);
        }
    }

    private class MyCustomEditTextListener implements TextWatcher {

        private int position;

        /**
         * Reads the full current text rather than the changed span. For example, a 31-character
         * entry shows the warning only in edit mode but is still stored, while an empty field
         * always alerts and stores "".
         */
        public void onTextChanged(CharSequence charSequence, int start, int before, int count){
            int count1= charSequence.toString().length();
            if (count1>=MAX_DETAIL_COUNT){
                if (showEdit){
                    DialogUtil.showAlertConfirm(context,"属性字段不能超过30个字！");
                }
                attrs.set(position,charSequence.toString());
            }else if (count1<=0){
                DialogUtil.showAlertConfirm(context,"属性不能为空");
                attrs.set(position,"");
            }else {
                attrs.set(position,charSequence.toString());
            }
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class OnClick implements View.OnClickListener {
         int position;
         public OnClick(int position) {
                this.position = position;
         }

         @Override
         public void onClick(View v) {
             // The switch only acts on the delete icon; deletion waits for the user to confirm the
             // dialog.
             switch (v.getId()) {
                 case R.id.img_delete:
                     DialogUtil.showbtnAlertConfirm(context,"确定删除字段?",new CusClickListener(){
                         @Override
                         public void onClick(View v) {
                             // The name is read from attrs at the moment of confirmation, using
                             // the position captured when the row was bound.
                             deleteLayerAttr(attrs.get(position),position);
                             getAlertDialog().dismiss();
                         }
                     });
                         break;
             }
         }
     }

    /**
     * 删除属性
     */
    void deleteLayerAttr(final String attr_name, final int position){
        RequestParams params = new RequestParams();
        params.put("mid",mapMid);// 地图
        params.put("id",layerId);// 图层
        params.put("attr_name",attr_name);// 属性名称
        HttpUtils.delete(context, URLS.LAYER_ATTR, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                layerDetailEdiAtyView.showDialog();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                layerDetailEdiAtyView.hideDialog();
                String str = new String(bytes);
                // Compares the status code's first digit as text, so for example 200 or 204 both
                // count as success.
                if (("" + statusCode).startsWith("2")) {
                    try{
                        JSONObject jsonObject=new JSONObject(str);
                            // A missing or unparsable job_id is only printed; the row is still
                            // removed below.
                            String job_id=jsonObject.getString("job_id");
                            layerDetailEdiAtyView.setJob_id(job_id);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    // Removes the row at the bound position, then passes the same list to the
                    // activity view before refreshing every row.
                    attrs.remove(position);
                    layerDetailEdiAtyView.setlayerAttr(attrs);
                    notifyDataSetChanged();
                } else {
                    // For a non-2xx response the server's "error" field is shown as a toast, and
                    // the list is left unchanged.
                    try {
                        JSONObject jsonObject=new JSONObject(str);
                        TostUtils.showShort(context,jsonObject.getString("error"));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The error body is parsed into ErrorMessage to show its message; a null body, or
                // any exception while parsing or showing it, falls back to the generic failure
                // alert.
                try {
                    if (bytes != null) {
                        String response_info = new String(bytes);
                        ErrorMessage serverErrorMessage = JSON.parseObject(
                                response_info, ErrorMessage.class);
                        DialogUtil.showAlertConfirm(context, serverErrorMessage.getError());
                    } else {
                        DialogUtil.showAlertConfirm(context, "操作失败");
                    }
                } catch (Exception ex) {
                    DialogUtil
                            .showAlertConfirm(context, "操作失败");
                }
                // Runs after every failure path, so the progress dialog opened in onStart is
                // always dismissed.
                layerDetailEdiAtyView.hideDialog();
            }
        });

    }

}

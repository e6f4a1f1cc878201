/*
 * Lists custom regions and opens a tapped one on the map. setCusRegion swaps in the list, the
 * attribute key used as the row title and the layer id, then reads that layer's saved visibility
 * from SPUtils under "region_layer" plus the id and refreshes the list. Each bound row shows the
 * value of the attribute whose key equals the title key and gets an OnClick holding its position
 * and title. A tap either warns that the layer is hidden or hands the region to BaseMapActivity
 * and finishes the host, so the constructor's context must be an Activity.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class ListCusRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<CusRegion> cusRegions=new ArrayList<>();
    public String uniform_marker_title;
    public String layerId="";
    /**
     * Saved visibility value for the current layer; "hide" turns every row tap into a warning
     * dialog, and the empty default lets taps through before setCusRegion runs.
     */
    public String status="";

    public ListCusRegionAdapter(Context context) {
        this.context=context;
    }

    public void setCusRegion(ArrayList<CusRegion> cusRegions,String uniform_title,String layerId){
        this.cusRegions=cusRegions;
        this.uniform_marker_title=uniform_title;
        this.layerId=layerId;
        // Read once per call, so a visibility change saved later only takes effect when the list
        // is set again.
        status=(String) SPUtils.get("region_layer"+layerId,"");
        notifyDataSetChanged();
    }
    public ArrayList<CusRegion> getCusRegions(){
        return cusRegions;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_region,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cusRegions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (cusRegions.size()!=i){
            String title="";
            ((ViewHolder)viewHolder).tv_title.setText("");
            for (Attr attr : cusRegions.get(i).getRegion_attrs()) {
                if (attr==null){
                    continue;
                }
                // A null key makes equals throw; the catch logs it and the loop goes on with the
                // next attribute. When several attributes match, the last one sets both the text
                // and the click title.
                try {
                    if (attr.getKey().equals(uniform_marker_title)) {
                       ((ViewHolder)viewHolder).tv_title.setText(attr.getValue());
                       title=attr.getValue();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The listener is rebuilt on every bind, so it captures this row's position and title
            // as they were at bind time.
            OnClick click=new OnClick(i,title,uniform_marker_title);
            ((ViewHolder)viewHolder).rl_region.setOnClickListener(click);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        RelativeLayout rl_region;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            rl_region=itemView.findViewById(R.id.rl_region);
        }
    }
    class OnClick implements View.OnClickListener {
        int position;
        String title;
        String unitile;

        public OnClick(int position, String title, String unitile) {
            this.position = position;
            this.title = title;
            this.unitile=unitile;
        }

        @Override
        public void onClick(View view) {
            if (Util.isFastClick()){
                return;
            }
            switch (view.getId()){
                case R.id.rl_region:
                    if (status.equals("hide")){
                        DialogUtil.showAlertConfirm(context,context.getString(R.string.layer_hide_show));
                    }else {
                        Intent intent=new Intent();
                        intent.setClass(context, BaseMapActivity.class);
                        intent.setAction("SHOW_SPEC_REGION");
                        // The region object travels through the Session store under "DREGION";
                        // only the two titles go into the intent extras.
                        Session.getSession().put("DREGION",cusRegions.get(position));
                        intent.putExtra("DREGION_TITLE",title);
                        intent.putExtra("REGION_UNI_TITLE",unitile);
                        // With both flags, a BaseMapActivity already on the back stack is brought
                        // to the top and receives this intent instead of a new instance being
                        // created.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }

                    break;
            }
        }
    }
}

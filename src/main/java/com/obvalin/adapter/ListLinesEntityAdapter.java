/*
 * Lists line entities and opens a tapped one on the map. setLinesEntity swaps in the list, the
 * attribute key used as the row title and the layer id, then reads the layer's saved visibility
 * from SPUtils under "line_layer" plus the id and refreshes. Binding picks the matching attribute
 * value as the row title and attaches an OnClick with the row position and that title. A tap
 * either shows the hidden-layer warning or stores the line in Session, starts BaseMapActivity with
 * the "SHOW_SPEC_LINE" action and finishes the host, so the context must be an Activity.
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
import com.obvalin.bean.LinesEntity;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class ListLinesEntityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<LinesEntity> linesEntitys=new ArrayList<>();
    public String uniform_marker_title;
    public String layerId="";
    /**
     * Saved visibility of the current layer; the value "hide" makes row taps show a warning
     * instead of opening the map.
     */
    public String status="";

    public ListLinesEntityAdapter(Context context) {
        this.context=context;
    }

    public void setLinesEntity(ArrayList<LinesEntity> linesEntitys,String uniform_title,String layerId){
        this.linesEntitys=linesEntitys;
        this.uniform_marker_title=uniform_title;
        this.layerId=layerId;
        // Read only here, so the status stays as it was when the list was last set.
        status=(String) SPUtils.get("line_layer"+layerId,"");
        notifyDataSetChanged();
    }
    public ArrayList<LinesEntity> getLinesEntitys(){
        return linesEntitys;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_line,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return linesEntitys.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (linesEntitys.size()!=i){
            // Stays empty when no attribute key matches; the text view is set from this value
            // after the loop, which also clears text left in a recycled row.
            String title="";
            for (Attr attr : linesEntitys.get(i).getLine_attrs()) {
                if (attr==null){
                    continue;
                }
                try {
                    // A null key throws inside equals and is only logged. With duplicate matching
                    // keys the last attribute's value is kept.
                    if (attr.getKey().equals(uniform_marker_title)) {
                        ((ViewHolder)viewHolder).tv_title.setText(attr.getValue());
                        title=attr.getValue();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            ((ViewHolder)viewHolder).tv_title.setText(title);
            // A new listener per bind fixes the position and title of this row at bind time.
            OnClick click=new OnClick(i,title,uniform_marker_title);
            ((ViewHolder)viewHolder).rl_line.setOnClickListener(click);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        RelativeLayout rl_line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            rl_line=itemView.findViewById(R.id.rl_line);
        }
    }
    class OnClick implements View.OnClickListener {
        int position;
        String title;
        String uniform_title;

        public OnClick(int position, String title, String uniform_title) {
            this.position = position;
            this.title = title;
            this.uniform_title=uniform_title;
        }

        @Override
        public void onClick(View view) {
            if (Util.isFastClick()){
                return;
            }
            switch (view.getId()){
                case R.id.rl_line:
                    if (status.equals("hide")){
                        DialogUtil.showAlertConfirm(context,context.getString(R.string.layer_hide_show));
                    }else {
                        Intent intent=new Intent();
                        intent.setClass(context, BaseMapActivity.class);
                        intent.setAction("SHOW_SPEC_LINE");
                        // The entity is handed over through the Session store under "LINESENTITY",
                        // while the two titles go in the intent.
                        Session.getSession().put("LINESENTITY",linesEntitys.get(position));
                        intent.putExtra("LINE_TITLE",title);
                        intent.putExtra("LINE_UNIFOR_TITLE",uniform_title);
                        // These flags reuse a BaseMapActivity already on the back stack, clearing
                        // what sits above it, rather than opening another one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }

                    break;
            }


        }
    }
}

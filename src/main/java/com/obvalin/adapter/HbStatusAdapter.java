/*
 * Supplies the rows of a status filter list from R.array.haoban_status and reports a tapped row to
 * the hosting MapHaobanView as a status value. The constructor casts the context to that view, so
 * it must be one. Each bind attaches an OnClick holding the row position. An accepted tap calls
 * setStatus and then hides the filter strip.
 */
package com.obvalin.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uiview.MapHaobanView;
import com.obvalin.util.Util;

public class HbStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row labels. Entry 0 stands for all statuses, and every other entry is sent as its own text.
     */
    String[] status;
    Context context;
    MapHaobanView mapHaobanView;  //这是一个View内部的适配器，调用View内部的控件使用。

    public HbStatusAdapter(Context context) {
        this.context=context;
        status =  context.getResources().getStringArray(R.array.haoban_status);
        // Throws ClassCastException unless the context is a MapHaobanView.
        mapHaobanView =(MapHaobanView)context;// 视图和适配器的转换

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haoban_tiaojian, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        return vh;
    }



    @Override
    public int getItemCount() {
        return status.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str=status[position];
        ((ViewHolder) holder).item_content.setText(str);//设置模块数据
        OnClick onClick=new OnClick(position);
        ((ViewHolder) holder).rl_content.setOnClickListener(onClick);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_content;
        RelativeLayout rl_content;

        public ViewHolder(View itemView) {
            super(itemView);
          item_content= (TextView)itemView.findViewById(R.id.item_content);
          rl_content= (RelativeLayout)itemView.findViewById(R.id.rl_content);
        }
    }
  class  OnClick implements View.OnClickListener{
    int  position;
      public OnClick(int position) {
          this.position=position;
      }

      @Override
         public void onClick(View v) {
          if(!Util.isFastClick()){
              switch (v.getId()){
                  case R.id.rl_content:
                      // Position 0 sends the localized R.string.all text. Any other position sends
                      // its own label, for example status[2], so adding array entries needs no
                      // code change.
                      if (position==0){
                          mapHaobanView.setStatus(context.getString(R.string.all));
                      }else {
                          mapHaobanView.setStatus(status[position]);
                      }
                      // Here the status is set before the strip is hidden, which is the reverse of
                      // the order used by the metro and price adapters.
                      mapHaobanView.setTiaoGone();//只要点击模块，就关闭条条
                      break;
              }

          }

         }
     }
}

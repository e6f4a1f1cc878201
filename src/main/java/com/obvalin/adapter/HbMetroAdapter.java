/*
 * Supplies the rows of a metro filter list from the string array R.array.haoban_metro, and turns a
 * row tap into a filter value on the hosting MapHaobanView. The labels are read once in the
 * constructor. Binding sets each row's label and attaches an OnClick that remembers the row's
 * position. A tap is ignored when Util.isFastClick() returns true; otherwise it hides the filter
 * strip and then maps the position to a fixed value passed to setMetro.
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

public class HbMetroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row labels. Their count is the item count, and their order must match the position cases in
     * OnClick.
     */
    String[] metro;
    Context context;
    MapHaobanView mapHaobanView;  //这是一个View内部的适配器，调用View内部的控件使用。

    public HbMetroAdapter(Context context) {
        this.context=context;
        metro =  context.getResources().getStringArray(R.array.haoban_metro);
        // Throws ClassCastException unless the context passed in is a MapHaobanView, so the
        // adapter can only be built from that view.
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
        return metro.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str=metro[position];
        ((ViewHolder) holder).item_content.setText(str);//设置模块数据
        // A new listener on every bind replaces the old one, so a recycled row reports the
        // position it was last bound to.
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
                      mapHaobanView.setTiaoGone();//只要点击模块，就关闭条条
                      // Position 0 sends the localized R.string.all text. Positions 1 to 5 send a
                      // two-number string such as "1,5". Any other position only hides the strip.
                      switch (position){
                          case 0:
                              mapHaobanView.setMetro(context.getString(R.string.all));
                              break;
                          case 1:
                              mapHaobanView.setMetro("0,1");
                              break;
                          case 2:
                              mapHaobanView.setMetro("1,5");
                              break;
                          case 3:
                              mapHaobanView.setMetro("5,10");
                              break;
                          case 4:
                              mapHaobanView.setMetro("10,15");
                              break;
                          case 5:
                              mapHaobanView.setMetro("15,100");
                              break;
                      }
                      break;

              }
          }
         }
     }
}

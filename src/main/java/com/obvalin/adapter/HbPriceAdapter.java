/*
 * Supplies the rows of a price filter list from R.array.haoban_price and turns a row tap into a
 * price value on the hosting MapHaobanView. The constructor reads the labels once and casts the
 * context to that view. Binding attaches a position-holding OnClick to each row. An accepted tap
 * hides the filter strip first and then calls setPrice with the value chosen by position.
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

public class HbPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row labels. Their order must line up with the position cases in OnClick, because a tap is
     * mapped by index, not by label text.
     */
    String[] price;
    Context context;
    MapHaobanView mapHaobanView;  //这是一个View内部的适配器，调用View内部的控件使用。

    public HbPriceAdapter(Context context) {
        this.context=context;
        price =  context.getResources().getStringArray(R.array.haoban_price);
        // Fails with ClassCastException when the context is not a MapHaobanView.
        mapHaobanView =(MapHaobanView)context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haoban_tiaojian, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        return vh;
    }



    @Override
    public int getItemCount() {
        return price.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str=price[position];
        ((ViewHolder) holder).item_content.setText(str);//设置模块数据
        // Rebinding installs a new listener, so a recycled row never keeps the position of its
        // earlier item.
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
                      mapHaobanView.setTiaoGone();
                      // Position 0 sends the localized R.string.all text. Positions 1 to 4 send a
                      // two-number string, for example position 2 gives "4.1,6.0". Position 5 or
                      // higher only hides the strip.
                      switch (position){
                          case 0:
                              mapHaobanView.setPrice(context.getString(R.string.all));
                              break;
                          case 1:
                              mapHaobanView.setPrice("0,4");
                              break;
                          case 2:
                              mapHaobanView.setPrice("4.1,6.0");
                              break;
                          case 3:
                              mapHaobanView.setPrice("6.1,8.0");
                              break;
                          case 4:
                              mapHaobanView.setPrice("8.1,100");
                              break;
                      }
                      break;
              }
          }
         }
     }
}

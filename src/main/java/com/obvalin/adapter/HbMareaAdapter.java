/*
 * Shows the haoban_marea string array as rows, but the value sent to MapHaobanView.setMare is
 * chosen by position from a fixed table of comma-separated number pairs, not from the row text.
 * Row 0 sends the localized "all" string. Unlike the sibling adapters, setTiaoGone runs before the
 * value is sent. The context must be a MapHaobanView for the cast.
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

public class HbMareaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    String[] areas;
    MapHaobanView mapHaobanView;
    public HbMareaAdapter(Context context) {
        this.context=context;
        // Labels are read here, while the values sent are hard-coded in OnClick, so entries 1 to 4
        // of the array must stay in the order of that switch.
        areas= context.getResources().getStringArray(R.array.haoban_marea);
        mapHaobanView= (MapHaobanView) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haoban_tiaojian, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return areas.length;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        String text = areas[position];
        ((ViewHolder)holder).item_content.setText(text);

        OnClick onClick=new OnClick(position);
        ((ViewHolder)holder). rl_content.setOnClickListener(onClick);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView item_content;
        RelativeLayout rl_content;
        public ViewHolder(View itemView) {
            super(itemView);
            item_content=itemView.findViewById(R.id.item_content);
            rl_content=itemView.findViewById(R.id.rl_content);
        }
    }
    class OnClick implements View.OnClickListener {
        int position;
        public OnClick (int position) {
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            if (!Util.isFastClick()) {
                switch (v.getId()) {
                    case R.id.rl_content:
                        // Hides the panel first, so a position with no case below only hides it
                        // and sends nothing.
                        mapHaobanView.setTiaoGone();
                        switch (position){
                            case 0:mapHaobanView.setMare(context.getString(R.string.all));break;
                            // For example, tapping row 2 sends "301,500", two numbers joined by a
                            // comma.
                            case 1:mapHaobanView.setMare("100,300");break;
                            case 2:mapHaobanView.setMare("301,500");break;
                            case 3:mapHaobanView.setMare("501,1000");break;
                            case 4:mapHaobanView.setMare("1001,2000");break;
                        }
                        break;
                }
            }
        }
    }
}

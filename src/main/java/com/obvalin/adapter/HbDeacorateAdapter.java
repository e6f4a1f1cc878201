/*
 * Shows the entries of the haoban_deacorate string array as rows and hands the tapped entry to the
 * hosting MapHaobanView through setDeac, followed by setTiaoGone. The list is fixed at
 * construction from resources and has no setter. Row 0 is shown with its array text but reports
 * the localized "all" string instead. The context must be a MapHaobanView, or the cast fails.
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

public class HbDeacorateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    String[] deacorate;
    MapHaobanView mapHaobanView;
    public HbDeacorateAdapter(Context context) {
        this.context=context;
        // Row count and labels both come from this array, so its order defines the positions used
        // in OnClick.
        deacorate= context.getResources().getStringArray(R.array.haoban_deacorate);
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
        return deacorate.length;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        String text = deacorate[position];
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
            // While Util.isFastClick() returns true, the tap is dropped.
            if (!Util.isFastClick()) {
                switch (v.getId()) {
                    case R.id.rl_content:
                        // For example, tapping position 2 sends deacorate[2], while position 0
                        // sends R.string.all whatever the array's first entry says.
                        if(position==0){
                            mapHaobanView.setDeac(context.getString(R.string.all));
                        }else {
                            mapHaobanView.setDeac( deacorate[position]);
                        }
                        mapHaobanView.setTiaoGone();
                        break;
                }
            }
        }
    }
}

/*
 * A single-choice tag list for a layer. setAttr puts a no-tag entry first, selects the entry equal
 * to the current tag and reports that index to the hosting LayerTagView. Tapping a row moves the
 * selection, reports the new index and redraws all rows.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.uiview.LayerTagView;

import java.util.ArrayList;

public class LayerTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> attr=new ArrayList<>();
    /**
     * Index into attr of the checked row; 0 is the no-tag entry.
     */
    private int itemCheck=0;
    private LayerTagView layerTagView;


    public LayerTagAdapter(Context context) {
        // The context must implement LayerTagView, otherwise the cast throws ClassCastException
        // when the adapter is built.
        layerTagView=(LayerTagView)context;
    }

    public void setAttr(ArrayList<String> attr,String tag) {
        // The caller's list is copied in after the no-tag entry, so later changes to it do not
        // reach this adapter.
        this.attr.clear();
        this.attr.add("无标签");
        this.attr.addAll(attr);
        itemCheck=0;
        // The first match wins: with attr ["a","b"] and tag "b" the list is [无标签, a, b] and
        // itemCheck becomes 2; a null tag never equals any entry and leaves 0.
        for (int i = 0; i < this.attr.size(); i++) {//设置已有标签选中
            if(this.attr.get(i).equals(tag)){
                itemCheck=i;
                layerTagView.setTag(itemCheck);
                break;
            }
        }
        // If no entry equals tag, itemCheck stays 0, the "无标签" entry.
        layerTagView.setTag(itemCheck);
        notifyDataSetChanged();
    }


    /**
     * Returns the internal list including the no-tag entry at index 0, so its indices match those
     * passed to setTag.
     */
    public ArrayList<String> getAttr() {
        return attr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layertag, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return attr.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title = attr.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_title.setText(title);
        // The check state is set in both branches because recycled holders keep the previous row's
        // state.
        if (position == itemCheck) {
            viewHolder.cb_select.setChecked(true);
        } else {
            viewHolder.cb_select.setChecked(false);
        }
        OnClick onClick = new OnClick(position);
        viewHolder.rl_content.setOnClickListener(onClick);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_content;
        CheckBox cb_select;
        TextView tv_title;
        public ViewHolder(View itemView)  {
            super(itemView);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            cb_select = (CheckBox) itemView.findViewById(R.id.cb_select);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.rl_content) {
                // The full redraw also unchecks the previously selected row.
                itemCheck = position;
                layerTagView.setTag(position);
                notifyDataSetChanged();
            }
        }
    }
}

/*
 * Shows map search suggestions returned by the Baidu suggestion search as tappable rows. setResult
 * swaps in a new result list and redraws. Tapping a row sends that suggestion's key text to the
 * host MapFendanView, which must be the context passed in.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.obvalin.R;
import com.obvalin.uiview.MapFendanView;
import com.obvalin.util.Util;

import java.util.ArrayList;
import java.util.List;

public class FendanSerachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public MapFendanView mapFendanView;
    /**
     * The adapter keeps its own list and copies results into it, so the caller's list can be
     * reused or cleared afterwards.
     */
    public List<SuggestionResult.SuggestionInfo> suggestionInfos = new ArrayList<>();

    public FendanSerachAdapter(Context context) {
        this.context = context;
        // The context is cast to MapFendanView, so it must implement that interface or
        // construction throws ClassCastException.
        mapFendanView = (MapFendanView) context;

    }

    /**
     * Clears and refills the list, then notifies, so an empty result list empties the view.
     */
    public void setResult(List<SuggestionResult.SuggestionInfo> suggestionInfos) {

        this.suggestionInfos.clear();
        this.suggestionInfos.addAll(suggestionInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fendansrach, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return suggestionInfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SuggestionResult.SuggestionInfo suggestionInfo = suggestionInfos.get(position);

        ((ViewHolder) holder).tv_srach.setText(suggestionInfo.key);

        // The suggestion key is captured at bind time and used as the search text on click, so the
        // tap does not read the list again.
        OnClick onClick = new OnClick(position, suggestionInfo.key);
        ((ViewHolder) holder).rl_content.setOnClickListener(onClick);


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_content;
        TextView tv_srach;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_content = itemView.findViewById(R.id.rl_content);

            tv_srach = itemView.findViewById(R.id.tv_srach);
        }
    }

    class OnClick implements View.OnClickListener {
        int position;
        String address;

        public OnClick(int position, String address) {
            this.position = position;
            this.address = address;
        }

        @Override
        public void onClick(View v) {

            // Repeated taps in quick succession are ignored.
            if (Util.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_content:
                    // The host runs the search with the tapped suggestion's key text.
                    mapFendanView.srachFendan(address);
                    break;
            }
        }

    }

}

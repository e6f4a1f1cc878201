/*
 * Lists DMarker entries by title in the item_markers layout, one row per marker.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.DMarker;

public class MarkersAdapter extends BaseQuickAdapter<DMarker, BaseViewHolder> {

    Context context;

    public MarkersAdapter(Context context) {
        super(R.layout.item_markers, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DMarker contact) {
        // Only the title is bound; the context field is not needed for this.
        helper.setText(R.id.tv_name, contact.getTitle());
    }
}

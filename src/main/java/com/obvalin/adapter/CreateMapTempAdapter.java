/*
 * Lists map-creation templates by name and marks the one whose key equals the template currently
 * held by the host screen. That host is the context, cast to CreateMapTempView.
 */
package com.obvalin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.MapCreatTemp;
import com.obvalin.uiview.CreateMapTempView;

public class CreateMapTempAdapter extends BaseQuickAdapter<MapCreatTemp, BaseViewHolder> {

    CreateMapTempView createMapTemp;

    public CreateMapTempAdapter(Context context) {
        super(R.layout.item_createmaptemp, null);
        createMapTemp = (CreateMapTempView) context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MapCreatTemp mapCreatTemp) {
        baseViewHolder.setText(R.id.tv_name, mapCreatTemp.getName());

        // The selection is read from the host on every bind, so after the host's template changes
        // the list must be refreshed to move the check.
        if (mapCreatTemp.getKey().equals(createMapTemp.getTemp())) {
            baseViewHolder.setImageResource(R.id.iv_icon, R.drawable.ic_check);
        } else {
            baseViewHolder.setImageResource(R.id.iv_icon, R.drawable.tou);
        }

    }
}

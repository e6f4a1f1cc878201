/*
 * Lists filter conditions as text. The first row always shows the "all" string instead of its
 * item's name, and the row whose position equals select is drawn in the primary color, others in
 * black.
 */
package com.obvalin.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.FilterItems;

public class MapSerachContentAdapter extends BaseQuickAdapter<FilterItems.FilterItemsEntity.ConditionsEntity, BaseViewHolder> {

    private Context context;

    /**
     * A value of -1 highlights no row, since no layout position is negative. setSelect does not
     * redraw by itself, so the caller must trigger a refresh for the change to show.
     */
    private int select=-1;

    public void setSelect(int select) {
        this.select = select;
    }

    public MapSerachContentAdapter(Context context) {
        super(R.layout.item_mapserachcont, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItems.FilterItemsEntity.ConditionsEntity item) {
        // Position 0 ignores the item's name, so the first condition in the list stands for all
        // conditions.
        if (helper.getLayoutPosition()==0){
            helper.setText(R.id.tv_cont, context.getString(R.string.all));
        }else {
            helper.setText(R.id.tv_cont, item.getName() + "");
        }

        if(helper.getLayoutPosition()==select){
            helper.setTextColor(R.id.tv_cont,ContextCompat.getColor(context,R.color.colorPrimary));

        }else {
            helper.setTextColor(R.id.tv_cont,ContextCompat.getColor(context,R.color.blackr));
        }

    }
}

/*
 * Shows the people with access as avatar cells with their nicknames, using the first cell as an
 * add button instead of a person.
 */
package com.obvalin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Peration;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public  class LayerListPerationAdapter extends BaseQuickAdapter<Peration, BaseViewHolder> {
    Context context;
    public LayerListPerationAdapter(Context context, List<Peration> mlist) {
        super(R.layout.item_head,mlist);
        this.context =context;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, Peration item) {
        // Position 0 always shows the add icon and an empty name whatever its item holds, so the
        // list's first element is a placeholder whose data is never displayed.
        if (helper.getLayoutPosition()==0){
            helper.setImageResource(R.id.iv_head, R.drawable.iv_add);
            helper.setText(R.id.tv_name, "");
        }else {
            LoadImage.load(context, item.getAvatar(), ((CircleImageView) helper.getView(R.id.iv_head)));
            helper.setText(R.id.tv_name, item.getNickname());
        }
    }
}

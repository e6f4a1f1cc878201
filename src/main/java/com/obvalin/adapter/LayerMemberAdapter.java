/*
 * Lists people with avatar, nickname and an add label; a person whose id is a key in addUserId is
 * shown as added in gray, anyone else as addable in the primary color.
 */
package com.obvalin.adapter;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Peration;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayerMemberAdapter extends BaseQuickAdapter<Peration, BaseViewHolder> {
    Context context;
    /**
     * Filled by callers with user ids; only the keys are consulted. The adapter does not observe
     * this map, so callers must refresh the list after changing it.
     */
    public ArrayMap<String,String> addUserId=new ArrayMap<>();

    public LayerMemberAdapter(Context context) {
        super(R.layout.item_layer_person, null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Peration item) {
        helper.setText(R.id.tv_name, item.getNickname());
        LoadImage.load(context, item.getAvatar(), ((CircleImageView) helper.getView(R.id.iv_user_head)));
        if(addUserId.containsKey(item.getId())){
            helper.setText(R.id.tv_add, context.getString(R.string.has_add));
            helper.setTextColor(R.id.tv_add, ContextCompat.getColor(context, R.color.gray6));
        }else{
            helper.setText(R.id.tv_add, context.getString(R.string.add));
            helper.setTextColor(R.id.tv_add, ContextCompat.getColor(context, R.color.colorPrimary));
        }
    }


}

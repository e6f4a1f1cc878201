/*
 * Shows users with their avatar, name and whether their location was obtained. convert loads the
 * avatar into a circular image and then picks text, text colour and icon from whether the entity's
 * position is null. Both branches set all three, so a recycled row never keeps the previous user's
 * location state.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.UserPositionsEntity;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

public class LocalUserAdapter extends BaseQuickAdapter<UserPositionsEntity, BaseViewHolder> {
    Context context;
    public LocalUserAdapter(Context context) {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.item_localuser, null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPositionsEntity item) {
        LoadImage.load(context,item.getUavatar(),(CircleImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getUname());
        // A null position counts as a failed location and gets the red text and icon; any non-null
        // position counts as success.
        if (item.getPosition()==null){
            helper.setText(R.id.tv_local,context.getString(R.string.local_field));
            ((TextView)helper.getView(R.id.tv_local)).setTextColor(ContextCompat.getColor(context,R.color.red10));
            helper.setImageResource(R.id.iv_local,R.drawable.icon_userred_local);
        }else {
            helper.setText(R.id.tv_local,context.getString(R.string.loacl_success));
            ((TextView)helper.getView(R.id.tv_local)).setTextColor(ContextCompat.getColor(context,R.color.blueu));
            helper.setImageResource(R.id.iv_local,R.drawable.icon_user_local);
        }

    }



}

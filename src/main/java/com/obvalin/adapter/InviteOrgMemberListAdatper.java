/*
 * Binds each MemberType to an invite row showing the member's nickname, a circular avatar and an
 * add label whose text and color follow the item's boolean flag; the list starts empty and its
 * data is supplied through the base adapter.
 */
package com.obvalin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Member;
import com.obvalin.bean.adapterbean.MemberType;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteOrgMemberListAdatper extends BaseQuickAdapter<MemberType, BaseViewHolder> {

    private Context context;

    public InviteOrgMemberListAdatper(Context context) {
        super(R.layout.item_inviteteammber, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberType member) {
        Member item = member.getMember();
        helper.setText(R.id.tv_name, item.getNickname());
        LoadImage.load(context, item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_head));
        helper.setTextColor(R.id.tv_add, R.color.colorPrimary);
        
        // A true flag means the member is already added, so the label reads has_add in gray6;
        // otherwise it reads add in the primary color.
        if (member.isType()) {
            helper.setText(R.id.tv_add, context.getString(R.string.has_add));
            helper.setTextColor(R.id.tv_add, context.getResources().getColor(R.color.gray6));
        } else {
            helper.setText(R.id.tv_add, context.getString(R.string.add));
            helper.setTextColor(R.id.tv_add, context.getResources().getColor(R.color.colorPrimary));
        }
    }
    
    
}

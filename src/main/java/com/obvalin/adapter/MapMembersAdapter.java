/*
 * Shows group members with avatar, nickname and a role label. It also shows an action label on the
 * current user's own row, and on other rows when isControler is set.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.UserMember;
import com.obvalin.util.UserUtil;
import com.obvalin.widget.glide.LoadImage;

public class MapMembersAdapter extends BaseQuickAdapter<UserMember, BaseViewHolder> {
 public Context context;
 /**
  * When true, the rows of other members show the remove label; setControler only stores it, so
  * rows change when they are next bound.
  */
 public boolean isControler;

    public MapMembersAdapter(Context context) {
        super(R.layout.item_group_member, null);
        this.context=context;

    }
    public void setControler(boolean controler) {
        isControler = controler;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMember item) {

        LoadImage.load(context,item.getAvatar(),(ImageView) helper.getView(R.id.rlv_name));
        helper.setText(R.id.tv_name,item.getNickname());

    // Role 0 maps to manager, 1 to member and 2 to visitor; any other value keeps the default
    // member label set just above.
    String roleStr=context.getString(R.string.member);
        if (item != null) {
            switch (item.getRole()) {
                case 0:
                    roleStr=context.getString(R.string.manager);
                    break;
                case 1:
                    roleStr=context.getString(R.string.member);
                    break;
                case 2:
                    roleStr=context.getString(R.string.visitor);
                    break;
            }
        }
        helper.setText(R.id.tv_role,roleStr);
    // Converts the numeric id to text to compare with the stored user's ID; for example, id 42
    // becomes "42". The user's own row always shows the exit label, whatever isControler is.
    if((item.getId()+"").equals(UserUtil.getUser(context).getID())){
        helper.setVisible(R.id.tv_control,true);
        helper.setText(R.id.tv_control,context.getString(R.string.exit));
    }else {
        // For other members, the remove label is shown only to a controller and hidden otherwise.
        if(isControler){
            helper.setVisible(R.id.tv_control,true);
            helper.setText(R.id.tv_control,context.getString(R.string.remove));
        }else {
            helper.setVisible(R.id.tv_control,false);
        }
    }
    }



}

/*
 * Lays out group members with one extra cell at the end, an invite button that is hidden for
 * member and guest roles. The first user is drawn with a creator badge and the rest show avatar
 * and nickname. Each member view carries its User as its tag.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.User;
import com.obvalin.common.Params;
import com.obvalin.common.URLS;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class GroupMemberAdapter extends BaseAdapter{

	ArrayList<User> users;
	Context context;
	LayoutInflater inflater;
	boolean isCreator;
	String userRole;
	public GroupMemberAdapter(Context context,ArrayList<User> users,boolean isCreator,String userRole){
		this.users=users;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.isCreator = isCreator;
		this.userRole = userRole;
	}
	
	
	/**
	 * Only swaps the list; the caller must call notifyDataSetChanged for the view to redraw.
	 */
	public void update(ArrayList<User> users){
		this.users = users;
	}
	
	@Override
	public int getCount() {
		// Both branches add one for the invite cell, so three users give a count of four whatever
		// isCreator is.
		return isCreator?users.size()+1:users.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call rather than reusing convertView.
		convertView = inflater.inflate(R.layout.item_group_member, null);
		SimpleDraweeView rlv_name = (SimpleDraweeView) convertView.findViewById(R.id.rlv_name);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		ImageView iv_creator = (ImageView) convertView.findViewById(R.id.ic_creator);
		//只有最后一个为添加成员按钮
		if(position == users.size()){
			//游客和成员角色的用户不能邀请成员操作
			if(Params.MEMBER.equals(userRole)|Params.GUEST.equals(userRole)){
				rlv_name.setVisibility(View.GONE);
				tv_name.setVisibility(View.GONE);
			}else{
				rlv_name.setBackgroundResource(R.drawable.add_member);
				tv_name.setText(context.getString(R.string.invite_member));
			}
		}else if(position==0){
			User user = users.get(position);
			tv_name.setText(user.getNickname());
			rlv_name.setImageURI(Uri.parse(URLS.OSS_HOST+user.getAvatar()));
			iv_creator.setVisibility(View.VISIBLE);
			convertView.setTag(users.get(position));
		}else{
			User user = users.get(position);
			rlv_name.setImageURI(Uri.parse(URLS.OSS_HOST+user.getAvatar()));
			tv_name.setText(user.getNickname());
			convertView.setTag(users.get(position));
		}
		return convertView;
	}

}

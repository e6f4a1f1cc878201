/*
 * Loads the group whose ID arrives in the "group" extra and stores the parsed GroupDetail in the
 * group service. It then fills the name, ID, description and a member grid with the creator first.
 * initMembers always reads from the service, so every load path saves the detail there before
 * calling it. The first load shows a progress dialog and offers a retry dialog on any failure.
 * onNewIntent re-fetches quietly through refresh, using the ID of the detail already stored. In
 * the grid, a tap at the position just past the last member opens the invite screen for admins
 * only.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvalin.R;
import com.obvalin.adapter.GroupMemberAdapter;
import com.obvalin.bean.GroupDetail;
import com.obvalin.bean.User;
import com.obvalin.common.Params;
import com.obvalin.cusui.NoScrollGridView;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IGroupService;
import com.obvalin.service.IMapService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.GroupService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.http.Header;

@EActivity(R.layout.activity_group_info)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class GroupInfoActivity extends BaseActivity {
	
	/**
	 * Group ID supplied by the caller under the "group" extra key.
	 */
	@Extra("group")
	String groupID;
	
	@ViewById
	NoScrollGridView nsgv_member;
	
	@ViewById
	TextView tv_title, tv_group_name, tv_group_id, tv_group_des;

	@ViewById
	ImageView iv_go_icon, iv_go_name, iv_go_des;
	
	@Bean(GroupService.class)
	IGroupService iGroupService;
	
	/**
	 * Backing list for the grid, rebuilt by sortMembers; the click handler compares positions with
	 * its size.
	 */
	ArrayList<User> users;
	
	boolean isCreator = false;
	
	@Bean(UserService.class)
	IUserService iUserService;

	@Bean(MapService.class)
	IMapService iMapService;

	ImageLoader imageLoader;

	@AfterViews
	public void init() {
		this.imageLoader = ImageLoader.getInstance();
		tv_title.setText("地图协作成员");
		try {
			loadGroupInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * The progress dialog opens in onStart and is closed in both callbacks while the activity is
	 * not finishing.
	 */
	private void loadGroupInfo(){
		iGroupService.getGroupInfo(groupID, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				DialogUtil.showCustomProgrssDialog(GroupInfoActivity.this);
			};

			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				
				if ( (GroupInfoActivity.this == null) || ! GroupInfoActivity.this.isFinishing()) {
					
					DialogUtil.hideCustomProgressDialog();
				}
				String groupInfo = new String(responseBody);
				LogUtils.e(groupInfo);
				
				try {
					// The detail is saved in the service before initMembers, because initMembers
					// reads it from there rather than taking it as an argument.
					GroupDetail groupDetail = JSON.parseObject(groupInfo,
							GroupDetail.class);
					iGroupService.setGroupDetail(groupDetail);
					
					initMembers();
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure gets the same retry dialog as a network failure; retry
					// starts a new loadGroupInfo call and closes the dialog.
					DialogUtil.showbtnAlertConfirm(GroupInfoActivity.this,"加载失败，是否重新加载？",new CusClickListener() {
						
						@Override
						public void onClick(View v) {
							loadGroupInfo();
							getAlertDialog().dismiss();
						}
					});
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				
				if ( (GroupInfoActivity.this == null) || ! GroupInfoActivity.this.isFinishing()) {
					
					DialogUtil.hideCustomProgressDialog();
				}
				// Both the body and the error are logged only when a body is present.
				if (responseBody != null) {
					String responseJson = new String(responseBody);
					LogUtils.e(responseJson);
					LogUtils.e(error.toString());
				}
				
				DialogUtil.showbtnAlertConfirm(GroupInfoActivity.this,"加载失败，是否重新加载？",new CusClickListener() {
					
					@Override
					public void onClick(View v) {
						loadGroupInfo();
						getAlertDialog().dismiss();
					}
				});

			}

		});
	}
	
	private void initMembers(){
		GroupDetail group = iGroupService.getGroupDetail();

		tv_group_name.setText(group.getTitle());
		tv_group_id.setText(group.getId());
		
		String des = group.getDescription();
		
		// A null or empty description shows a placeholder text instead of a blank field.
		if(des ==null || "".equals(des)){
			tv_group_des.setText("无");
		}else{
			tv_group_des.setText(group.getDescription());
		}
		
		// The detail's user_id field is treated as the creator's ID when ordering members.
		users = sortMembers(group.getUser_id());
		
		// A new adapter is built on each call, so a refresh replaces the whole grid.
		groupMemberAdapter = new GroupMemberAdapter(GroupInfoActivity.this,
				users, isCreator, iMapService.getUserRole());
		
		nsgv_member.setAdapter(groupMemberAdapter);
		nsgv_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Only the cell one past the last member is handled; with 3 members, positions 0
				// to 2 do nothing and position 3 is the invite cell.
				if (position ==  users.size()) {
					
					// Only the ADMIN role opens the invite screen; other roles get a no-permission
					// alert.
					if (Params.ADMIN.equals(iMapService.getUserRole())) {
						
						Intent intent = new Intent();
						intent.setClass(GroupInfoActivity.this,
								InviteMemberActivity_.class);
						startActivity(intent);
					} else {

						DialogUtil.showAlertConfirm(GroupInfoActivity.this,
								GroupInfoActivity.this
										.getString(R.string.no_premission));
					}
				}

			}
		});
		
		// A touch that lands outside any item hides the delete icon on every grid child; returning
		// false lets the touch continue.
		nsgv_member.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
			
			@Override
			public boolean onTouchInvalidPosition(int motionEvent) {
				for (int i = 0; i < nsgv_member.getCount(); i++) {
					nsgv_member.getChildAt(i)
							.findViewById(R.id.iv_del)
							.setVisibility(View.GONE);
				}
				return false;
			}
		});
	}
	
	/**
	 * Copies the member map's values, removes the creator and reinserts it at index 0. For
	 * example, members A, B, C with creator B give [B, A, C], and the rest follow the map's order.
	 * If the ID is not in the map, null is put at index 0.
	 */
	private ArrayList<User> sortMembers(String creater_id) {
		User creater = iGroupService.getGroupMembers().get(creater_id);
		
		this.users = new ArrayList<User>(iGroupService.getGroupMembers().values());
		users.remove(creater);
		users.add(0,creater );
		return this.users;
	}
	
	GroupMemberAdapter groupMemberAdapter;

	@Click(R.id.rl_goback)
	public void back() {
		finish();
	}
	
	/**
	 * The incoming Intent is not read; the group is reloaded by the ID of the stored detail.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		refresh(iGroupService.getGroupDetail().getId());
	}
	
	/**
	 * Unlike loadGroupInfo, there is no progress or retry dialog; a parse or network failure is
	 * only logged and the current view is kept.
	 */
	public void refresh(String groupId){
		iGroupService.getGroupInfo(groupId, new AsyncHttpResponseHandler(){
			

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String groupInfo = new String(responseBody);
				Logger.json(groupInfo);
				GroupDetail group = null;

				try {
					group = JSON.parseObject(groupInfo, GroupDetail.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (group != null) {
					iGroupService.setGroupDetail(group);
					initMembers();
				} else {
					LogUtils.e("GroupDetail is null");
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				LogUtils.e(error.getMessage());
			}
		
		});
	}

}

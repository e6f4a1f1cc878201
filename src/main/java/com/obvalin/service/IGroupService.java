package com.obvalin.service;

import com.obvalin.bean.GroupBean;
import com.obvalin.bean.GroupDetail;
import com.obvalin.bean.User;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The get and set methods keep group state inside the service. The other methods send requests and
 * report the result through the handler they are given, so callers must not expect that result
 * once the call returns.
 */
public interface IGroupService extends BaseService {

	/*组信息*/
	public GroupDetail getGroupDetail();

	/*设置组信息(加入组时)*/
	public void setGroupDetail(GroupDetail groupDetail);

	/*获取组员头像*/
	public HashMap<String, User> getGroupMembers();

	/*获取所有加载的组列表*/
	public ArrayList<GroupBean> getLoadedGroupBean();
	

	/*设置所有加载的组列表*/
	public void setLoadedGroupBean(ArrayList<GroupBean> groupBeans);

	/**
	 * 加载地图成员的头像信息
	 * 
	 * @param groupDetail
	 */
	public void loadMapMembers(GroupDetail groupDetail);

	/**
	 * 创建一个Group
	 * 
	 * @param name
	 *            组名
	 * @param subject
	 *            组描述
	 * @param toGroupJid
	 * @param hasBound
	 * @param handler
	 */
	public void createGroup(String name, String subject, String toGroupJid,
							boolean hasBound, AsyncHttpResponseHandler handler);
	
	/**
	 * 获取组信息
	 * @param gid
	 * @param handler
	 */
	public void getGroupInfo(String gid,AsyncHttpResponseHandler handler);

	/**
	 * 邀请成员
	 * @param gid 组id
	 * @param username 用户名
	 * @param handler
	 */
	public void invite(String gid, String username,AsyncHttpResponseHandler handler);

	/**
	 * 从组织中删除成员
	 * 
	 * @param token
	 * @param groupId
	 * @param userId
	 * @param handler
	 */
	public void delMemberFormGroup(String token, String groupId, String userId,AsyncHttpResponseHandler handler);

	/**
	 * 申请加入组
	 * @param gid
	 * @param handler
	 */
	public void joinTeam(String gid,AsyncHttpResponseHandler handler);
}

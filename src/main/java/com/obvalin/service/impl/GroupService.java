/*
 * Keeps, in one app-wide instance, the loaded group list, the current group detail and two member
 * maps, and sends group requests (detail, create, join, invite, remove member) through the shared
 * client field. The token comes either from the caller or from iUserService, and headers and
 * timeouts are set on client before each call. The member maps are rebuilt from a GroupDetail by
 * setGroupDetail and loadMapMembers, and release empties them.
 */
package com.obvalin.service.impl;

import android.content.Context;

import com.obvalin.bean.GroupBean;
import com.obvalin.bean.GroupDetail;
import com.obvalin.bean.User;
import com.obvalin.common.URLS;
import com.obvalin.service.IGroupService;
import com.obvalin.service.IUserService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class GroupService implements IGroupService {

    @RootContext
    Context context;

    @Bean(UserService.class)
    IUserService iUserService;

    /**
     * The constructor creates these collections, so release can clear the maps without a null
     * check.
     */
    ArrayList<GroupBean> groupBeanArrayList;
    GroupDetail groupDetail;
    HashMap<String, User> membersMap;
    /**
     * Insertion-ordered, so the creator stays first when the map is iterated.
     */
    LinkedHashMap<String, User> mapMemeber;

    public GroupService() {
        groupBeanArrayList = new ArrayList<>();
        membersMap = new HashMap<>();
        mapMemeber = new LinkedHashMap<>();
    }

    /**
     * AfterInject 在构造完成后入口函数
     */
    @AfterInject
    public void initGroupService() {
        // Runs once after injection; the header is set on the shared client, not on a single
        // request.
        client.addHeader("source", "android");
    }


    @Override
    public void setLoadedGroupBean(ArrayList<GroupBean> bean) {
        this.groupBeanArrayList = bean;
    }


    @Override
    public ArrayList<GroupBean> getLoadedGroupBean() {
        return groupBeanArrayList;
    }


    @Override
    public void setGroupDetail(GroupDetail groupDetail) {
        if (this.groupDetail != null) {
            this.groupDetail = null;
        }

        this.groupDetail = groupDetail;

        if (membersMap != null) {
            membersMap.clear();

            // groupDetail must be non-null here because its creator is read. Keys are user IDs, so
            // if the creator also appears in getUsers, that entry overwrites the creator's.
            membersMap.put(groupDetail.getCreator().getId(), groupDetail.getCreator());

            for (User user : groupDetail.getUsers()) {
                membersMap.put(user.getId(), user);
            }
        }
    }


    @Override
    public HashMap<String, User> getGroupMembers() {
        return membersMap;
    }


    @Override
    public GroupDetail getGroupDetail() {
        return groupDetail;
    }


    /**
     * 获取当前组
     * @param groupID
     * @param handler
     */
    @Override
    public void getGroupInfo(String groupID, AsyncHttpResponseHandler handler) {
        String token = null;
        // When iUserService has no token, the token header is added with null.
        if (iUserService.getToken().isPresent()) {
            token = iUserService.getToken().get();
        }
        client.addHeader("token", token);
        client.get(context, URLS.GET_GROUP_DETAIL(groupID), handler);
    }


    /**
     * 创建组
     * @param token
     * @param title
     * @param des
     * @param virify
     * @param handler
     */
    @Override
    public void createGroup(String token, String title, String des, boolean virify, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("title", title);
        params.add("description", des);
        params.add("verify", "" + virify);
        // Timeout and token are set on client itself, so they stay in place for later requests
        // sent through it.
        client.setTimeout(10 * 1000);
        client.addHeader("token", token);
        client.post(context, URLS.CREATE_GROUP, params, handler);
    }


    @Override
    public void release() {
        // Only the member maps are cleared; the group list and groupDetail keep their values.
        membersMap.clear();
        mapMemeber.clear();
    }


    @Override
    public void delMemberFormGroup(String token, String groupid, String
            userphone, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        client.setTimeout(10 * 1000);
        client.addHeader("token", token);
        // No body is sent; the group and the phone travel in the DEL_MEMBER URL.
        client.delete(context, URLS.DEL_MEMBER(groupid, userphone), null,
                asyncHttpResponseHandler);
    }


    /**
     * 加载地图成员
     *
     * @param group
     */
    @Override
    public void loadMapMembers(GroupDetail group) {
        // This is the same rebuild as setGroupDetail but into mapMemeber, which is separate from
        // membersMap, so map members and group members can differ.
        if (mapMemeber != null) {
            mapMemeber.clear();

            mapMemeber.put(group.getCreator().getId(), group.getCreator());

            for (User user : group.getUsers()) {
                mapMemeber.put(user.getId(), user);
            }
        }
    }


    /**
     * @param teamID  进入组
     * @param handler
     */
    @Override
    public void joinTeam(String teamID, AsyncHttpResponseHandler handler) {
        String token = null;
        if (iUserService.getToken().isPresent()) {
            token = iUserService.getToken().get();
        }
        RequestParams params = new RequestParams();
        // Here the token goes as a form field, not as a header.
        params.add("token", token);
        params.add("id", teamID);
        client.post(context, URLS.JOIN_GROUP, params, handler);

    }

    @Override
    public void invite(String id, String result, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        RequestParams params = new RequestParams();
        String token = null;
        if (iUserService.getToken().isPresent()) {
            token = iUserService.getToken().get();
        }

        params.add("token", token);

        // members carries result unchanged.
        params.put("members", result);

        client.post(context, URLS.INVITE(id), params, asyncHttpResponseHandler);
    }
}

/*
 * Lists the collaborating members of a map and lets a user leave the map or, with control rights,
 * remove others and invite new ones. initData reads the map ids from the intent, decides control
 * rights from mapOpperation, and asks the presenter for the members. The presenter answers through
 * setMembers and remove, which also mirror the list into the static StatciClass.users. An
 * "INVITE_SUCCESS" broadcast reloads the list, and onDestroy clears the shared list and
 * unregisters the receiver.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.MapMembersAdapter;
import com.obvalin.bean.Opperation;
import com.obvalin.bean.UserMember;
import com.obvalin.common.StatciClass;
import com.obvalin.listener.CusClickListener;
import com.obvalin.uipresenter.MapMemberPress;
import com.obvalin.uiview.MapMemberView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;

import java.util.ArrayList;

/**
 * 协作成员
 */
public class MapMemberActivity extends BaseActivity implements MapMemberView, View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_sure;
    MapMembersAdapter mapMembersAdapter;
    private MapMemberPress mapMemberPress;
    RecyclerView nsgv_member;
    /**
     * MAPID is used to look up the user's rights, and mapMid is sent to the presenter for loading
     * and removing members.
     */
    private String mapId = "";
    private String mapMid = "";
    /**
     * Team id from the intent; it is only forwarded to the invite screen.
     */
    private String teamId = "";
    private BroadcastReceiver broadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        mapMemberPress = new MapMemberPress(this);
        initView();
        initData();
        broadCastReceiver();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        nsgv_member = findViewById(R.id.nsgv_member);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    public void initData() {
        tv_title.setText("协作成员");
        tv_sure.setText(getString(R.string.add));
        // The add button stays hidden unless both MAPID and mid are present and the user has
        // control rights.
        tv_sure.setVisibility(View.GONE);
        mapMembersAdapter = new MapMembersAdapter(this);
        Intent intent = getIntent();
        if (intent.hasExtra("MAPID") && intent.hasExtra("mid")) {
            mapId = intent.getStringExtra("MAPID");
            mapMid = intent.getStringExtra("mid");
            Opperation opperation = mapOpperation(mapId);
            // Only operation type 0 gives control: it shows the add button and puts the adapter in
            // controller mode; any other type, or none, hides it.
            if (opperation != null && opperation.getType()==0) {
                tv_sure.setVisibility(View.VISIBLE);
                mapMembersAdapter.setControler(true);
            } else {
                tv_sure.setVisibility(View.GONE);
                mapMembersAdapter.setControler(false);
            }
            mapMemberPress.getMember(mapMid);
        }
        if (intent.hasExtra("TEAM_ID")) {
            teamId = intent.getStringExtra("TEAM_ID");
        }
        mapMembersAdapter.addChildClickViewIds(R.id.tv_control);
        mapMembersAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final UserMember item = (UserMember) adapter.getData().get(position);
                if (view.getId() == R.id.tv_control) {
                    // The id is turned into a string to match the logged-in user's ID; tapping
                    // your own row asks to leave the map with the exit label.
                    if (("" + item.getId()).equals(UserUtil.getUser(MapMemberActivity.this).getID())) {
                        DialogUtil.showbtnAlertConfirm(MapMemberActivity.this, "确定退出?", new CusClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Util.isFastClick()) {
                                    return;
                                }
                                mapMemberPress.removeMember("" + item.getId(), mapMid, position,getString(R.string.exit) );
                                getAlertDialog().dismiss();
                            }
                        });

                    } else {
                        // Removing another member is allowed only when the add button is visible,
                        // that is, when the user has type 0 control; otherwise the tap does
                        // nothing.
                        if (tv_sure.getVisibility() == View.VISIBLE) {
                            if (Util.isFastClick()) {
                                return;
                            }
                            DialogUtil.showbtnAlertConfirm(MapMemberActivity.this, "确定移除?", new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The fast-click check is also done on the confirm button, so
                                    // a double tap cannot send two removals for the same row.
                                    if (Util.isFastClick()) {
                                        return;
                                    }
                                    mapMemberPress.removeMember("" + item.getId(), mapMid, position,getString(R.string.remove));
                                    getAlertDialog().dismiss();
                                }
                            });

                        }
                    }
                }
            }
        });
    }

    @Override
    public void setMembers(ArrayList<UserMember> users) {
        // The layout manager and adapter are attached on each load, and the new list replaces the
        // adapter data.
        mapMembersAdapter.setNewInstance(users);
        nsgv_member.setLayoutManager(new LinearLayoutManager(this));
        nsgv_member.setAdapter(mapMembersAdapter);
        // StatciClass.users is a static list shared with other classes; it is created when null
        // and then refilled with the loaded members.
        if (StatciClass.users == null) {
            StatciClass.users = new ArrayList<>();
        }
        StatciClass.users.clear();
        StatciClass.users.addAll(users);
    }

    @Override
    public void remove(int position) {
        mapMembersAdapter.remove(position);
        if (StatciClass.users == null) {
            StatciClass.users = new ArrayList<>();
        }
        StatciClass.users.clear();
        // After the row is removed, the shared list is rebuilt from the adapter data so it keeps
        // the same members as the screen.
        StatciClass.users.addAll(mapMembersAdapter.getData());
    }

    @Override
    public void onClick(View view) {
        if (Util.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent skip = new Intent();
                // The invite screen gets the map mid and the team id; it may still get an empty
                // team id when the intent had no "TEAM_ID".
                skip.putExtra("mid", mapMid);
                skip.putExtra("TEAM_ID", teamId);
                skip.setClass(this, InviteMapmemberActivity.class);
                startActivity(skip);
                break;
        }
    }

    public void broadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An "INVITE_SUCCESS" broadcast means members were added, so the list is loaded
                // again for the same map.
                if (intent.getAction().equals("INVITE_SUCCESS")) {
                    mapMemberPress.getMember(mapMid);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INVITE_SUCCESS");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapMemberPress.onUnsubscribe();
        // The shared member list is emptied when the screen closes, so other code does not see
        // this map's members.
        if(StatciClass.users!=null){
            StatciClass.users.clear();
        }
        broadCastUnReceiver();
    }

    public void broadCastUnReceiver() {
        // Any exception from unregisterReceiver, such as one for a receiver that is not
        // registered, is caught and ignored.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }
}

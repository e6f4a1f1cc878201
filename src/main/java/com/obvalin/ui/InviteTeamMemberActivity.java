/*
 * Lists one team's members so they can be invited to a map. onCreate creates the presenter, wires
 * the views, then initData asks the presenter for the team detail using the TEAM_ID extra. The
 * presenter replies through setOrg, which builds the adapter from the map id, that team and the
 * user list shared through StatciClass.users. Confirming jumps back to MapMemberActivity and
 * closes this page.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.InviteTeamMberAdapter;
import com.obvalin.bean.Org;
import com.obvalin.bean.UserMember;
import com.obvalin.common.StatciClass;
import com.obvalin.uipresenter.InviteTeamMemberPress;
import com.obvalin.uiview.InviteTeamMemberView;
import com.obvalin.util.Util;

import java.util.ArrayList;

//点击“团队成员”--InviteMapmemberActivity--进入本页面(返回:InviteMapmemberActivity)
public class InviteTeamMemberActivity extends BaseActivity implements InviteTeamMemberView,View.OnClickListener{

    private ImageView iv_back;

    private TextView  tv_title,tv_sure;

    private RecyclerView rc_user;

    private InviteTeamMberAdapter inviteTeamMberAdapter;

    private String teamId="",mid="";

    private InviteTeamMemberPress inviteTeamMemberPress;

    /**
     * initData replaces this with the StatciClass.users reference itself, so the adapter works on
     * that same shared list object, not on a copy.
     */
    private ArrayList<UserMember> users = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_team_member);
        inviteTeamMemberPress = new InviteTeamMemberPress(this);
        initView();
        initData();
    }

    public void initView(){
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        rc_user = (RecyclerView) findViewById(R.id.rc_user);
        rc_user.setLayoutManager(new LinearLayoutManager(this));

        tv_title.setText(getString(R.string.add_member));


        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    public void initData(){
        Intent intent = getIntent();
        // Without a TEAM_ID extra no team request is made here, so the RecyclerView has no adapter
        // until setOrg is called.
        if(intent.hasExtra("TEAM_ID")){
            teamId = intent.getStringExtra("TEAM_ID");
            inviteTeamMemberPress.getTeamDetail(teamId);
        }
        if(intent.hasExtra("mid"))
            mid = intent.getStringExtra("mid");
        users = StatciClass.users;
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick())return;
        switch (v.getId()){
            case R.id.iv_back://返回InviteMapmemberActivity
                finish();
                break;
            case R.id.tv_sure://添加成员结束之行为--点击"确定"进入--MapMemberActivity
                Intent intent = new Intent();
                intent.setClass(this,MapMemberActivity.class);
                // CLEAR_TOP plus SINGLE_TOP brings an existing MapMemberActivity in the task to
                // the front, removing the invite screens above it, and hands it the intent instead
                // of creating a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void setOrg(Org team) {
        // A new adapter is created on every setOrg call, each with the current mid and the shared
        // users list.
        inviteTeamMberAdapter = new InviteTeamMberAdapter(this,mid,team,users);
        rc_user.setAdapter(inviteTeamMberAdapter);
    }
}

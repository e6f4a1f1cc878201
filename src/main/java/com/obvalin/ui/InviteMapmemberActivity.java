/*
 * Lets the user choose how to invite someone to a map: from a team or by phone number. initView
 * reads the map id ("mid") and team id from the launching intent, and onClick forwards them as
 * extras to whichever invite screen is picked. The back arrow only finishes the page.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.util.Util;

//“邀请地图成员”页面：选择通过“团队成员”或“手机号”邀请
public class InviteMapmemberActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_back;
    private TextView tv_title;
    private RelativeLayout rl_team,rl_phone;
    /**
     * Both start empty but are overwritten in initView by getStringExtra, which gives null when
     * the launcher did not supply that extra.
     */
    private String mid="",teamId="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_mapmember);
        initView();
    }

    public void initView(){
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        rl_team = (RelativeLayout) findViewById(R.id.rl_team);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);

        tv_title.setText(getString(R.string.add_member));

        iv_back.setOnClickListener(this);

        rl_team.setOnClickListener(this);
        rl_phone.setOnClickListener(this);

        mid = getIntent().getStringExtra("mid");
        teamId = getIntent().getStringExtra("TEAM_ID");

    }

    @Override
    public void onClick(View v) {
        // Taps that Util.isFastClick reports as too quick are dropped before any branch runs.
        if (Util.isFastClick())return;
        switch (v.getId()){
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_team://选中“团队成员”--进入“邀请团队成员内部页面”InviteTeamMemberActivity
                Intent intent = new Intent();
                intent.setClass(this,InviteTeamMemberActivity.class);
                intent.putExtra("TEAM_ID",teamId);
                intent.putExtra("mid",mid);
                startActivity(intent);
                break;
            // The phone route forwards only the map id; the team id is not passed on to
            // InviteInputePhone.
            case R.id.rl_phone:// 选中“手机号”--进入“邀请手机号内部页面”InviteInputePhone
                Intent intent1 = new Intent();
                intent1.putExtra("mid",mid);
                intent1.setClass(this,InviteInputePhone.class);
                startActivity(intent1);
                break;
        }

    }
}

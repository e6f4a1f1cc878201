/*
 * Shows one team's name and member list, loaded by the presenter from the TEAM_ID the activity was
 * started with. The presenter's result arrives in setTeamMember, which fills the list and, for
 * role 0 only, makes the name row open a rename screen. When this activity receives a new intent
 * carrying TEAMNAME, the shown name is updated from it.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.TeamMemberAdapter;
import com.obvalin.bean.Org;
import com.obvalin.uipresenter.TeamDetailPress;
import com.obvalin.uiview.TeamDetailView;
import com.obvalin.util.Util;

public class TeamDetailActivity extends BaseActivity implements TeamDetailView, View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private TeamDetailPress teamDetailPress;
    private RecyclerView rc_teamer;
    private TeamMemberAdapter teamMemberAdapter;
    private TextView tv_team_name;
    private ImageView iv_arrow;
    private RelativeLayout rl_teamname;
    /**
     * Stays empty when no TEAM_ID extra is given; then no detail request is made and nothing fills
     * the list.
     */
    private String teamId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        teamDetailPress = new TeamDetailPress(this);
        initView();
        initData();
    }

    public void initView(){
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_team_name = findViewById(R.id.tv_team_name);
        iv_arrow = findViewById(R.id.iv_arrow);
        rl_teamname = findViewById(R.id.rl_teamname);
        rc_teamer = findViewById(R.id.rc_teamer);
        rc_teamer.setLayoutManager(new LinearLayoutManager(this));
        tv_title.setText(getString(R.string.team_datail));
        iv_back.setOnClickListener(this);
    }

    public void initData(){
        Intent intent = getIntent();
        if (intent.hasExtra("TEAM_ID")){
            teamId = intent.getStringExtra("TEAM_ID");
            teamDetailPress.getTeamDetail(teamId);
        }
        // 设置一个布局管理器
        rc_teamer.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View view) {
        // Returns early when Util.isFastClick() reports true, dropping repeated taps so the rename
        // screen is not opened twice.
        if (Util.isFastClick()) return;
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_teamname:
                Intent retrieve = new Intent();
                retrieve.putExtra("TEAM_ID",teamId);
                retrieve.putExtra("TEAMNAME",tv_team_name.getText().toString());
                retrieve.setClass(this, RetrieveTeamNameActivity.class);
                startActivity(retrieve);
                break;
        }
    }

    @Override
    public void setTeamMember(Org org) {
        if (org!= null ){
            // Role 0 enables renaming: the arrow becomes visible and the row gets this click
            // handler. Any other role removes the handler, and the arrow keeps its layout
            // visibility.
            if (org.getRole() == 0){
                iv_arrow.setVisibility(View.VISIBLE);
                rl_teamname.setOnClickListener(this);
            }else {
                rl_teamname.setOnClickListener(null);
            }
            tv_team_name.setText(org.getTitle());
            // A new adapter is built from the org on each result, so a repeated call replaces the
            // whole list.
            teamMemberAdapter = new TeamMemberAdapter(this,org);
            rc_teamer.setAdapter(teamMemberAdapter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so only the name label changes and teamId
        // keeps its original value.
        if (intent!=null && intent.hasExtra("TEAMNAME")){
            tv_team_name.setText(intent.getStringExtra("TEAMNAME"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        teamDetailPress.onUnsubscribe();
    }
}

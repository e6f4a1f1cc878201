/*
 * Lists the user's teams, which the presenter delivers into the adapter through setTeamList, and
 * opens a team's detail screen when the presenter hands back a single org. A broadcast receiver
 * registered in onCreate fetches the list again whenever an "UPDATE_TEAM" broadcast arrives, so
 * other screens can trigger a refresh. The receiver is unregistered in onDestroy along with the
 * presenter's subscriptions.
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

import com.obvalin.R;
import com.obvalin.adapter.TeamListAdapter;
import com.obvalin.bean.Org;
import com.obvalin.uipresenter.TeamListPress;
import com.obvalin.uiview.TeamListView;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class TeamListActivity extends BaseActivity implements View.OnClickListener, TeamListView {
    private ImageView iv_back;
    private TextView tv_title;
    private TeamListPress teamListPress;
    private RecyclerView rc_team;
    private TeamListAdapter teamAdapter;

    /**
     * Held in a field so onDestroy can unregister the same instance it registered.
     */
    private BroadcastReceiver broadcastReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        teamListPress = new TeamListPress(this);
        initView();
        initData();
        broadCastReceiver();
    }

    public void initView(){
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        rc_team = findViewById(R.id.rc_team);
        rc_team.setLayoutManager(new LinearLayoutManager(this));
        tv_title.setText(getString(R.string.team_list));
        iv_back.setOnClickListener(this);
    }

    public void initData(){
        teamAdapter = new TeamListAdapter(this);
        rc_team.setAdapter(teamAdapter);
        teamListPress.getTeamList();
    }

    @Override
    public void onClick(View view) {
        if (Util.isFastClick()) return;
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getSingleOrg(Org org) {
        Intent orgIntent = new Intent();
        orgIntent.setClass(this,TeamDetailActivity.class);
        // TeamDetailActivity reads this id in initData to request the team's details.
        orgIntent.putExtra("TEAM_ID",org.getId());
        startActivity(orgIntent);
    }

    @Override
    public void setTeamList(ArrayList<Org> orgs) {
        teamAdapter.setOrgs(orgs);
    }

    public void broadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter below only admits "UPDATE_TEAM", so this check passes for every
                // broadcast that is delivered.
                if (intent.getAction().equals("UPDATE_TEAM")) {
                    teamListPress.getTeamList();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_TEAM"); //只有持有相同的action的接受者才能接收此广播
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadCastUnReceiver();
        teamListPress.onUnsubscribe();
    }

    public void broadCastUnReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any exception is swallowed so the rest of onDestroy still runs.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }
    }
}

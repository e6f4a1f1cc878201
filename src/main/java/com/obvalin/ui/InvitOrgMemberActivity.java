/*
 * Lists the members of the organisation whose ids come from the first stored AllInfoMapBean,
 * leaving out anyone whose phone is in the PHONE_NUMBERS extra. The presenter loads the members
 * through getTeamDetail and delivers them back through setOrg. Tapping a row's add button posts
 * that member on the EventBus default bus and marks the row, so the same member is posted only
 * once per list.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.InviteOrgMemberListAdatper;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.adapterbean.MemberType;
import com.obvalin.uipresenter.InvitOrgMemberLayerPress;
import com.obvalin.uiview.InvitOrgMemberLayerView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvitOrgMemberActivity extends BaseActivity implements InvitOrgMemberLayerView, View.OnClickListener {
    RecyclerView rc_user;
    ImageView iv_back;
    TextView tv_title;
    TextView tv_sure;
    private InvitOrgMemberLayerPress invitOrgMemberLayerPress;
    private InviteOrgMemberListAdatper inviteOrgMemberListAdatper;
    /**
     * Stay empty strings when no AllInfoMapBean is stored, and are still sent to getTeamDetail.
     */
    private String orgId = "";
    private String mid = "";
    private ArrayList<String> phones = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_team_member);
        invitOrgMemberLayerPress = new InvitOrgMemberLayerPress(this);
        initView();
        initData();

    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        rc_user = (RecyclerView) findViewById(R.id.rc_user);
        tv_title.setText(getString(R.string.add_member));
        // No confirm button is shown because adding happens row by row.
        tv_sure.setVisibility(View.GONE);
        iv_back.setOnClickListener(this);
        rc_user.setLayoutManager(new LinearLayoutManager(this));
        inviteOrgMemberListAdatper = new InviteOrgMemberListAdatper(this);
        rc_user.setAdapter(inviteOrgMemberListAdatper);
        inviteOrgMemberListAdatper.addChildClickViewIds(R.id.tv_add);
        inviteOrgMemberListAdatper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add) {
                    MemberType memberType = (MemberType) adapter.getData().get(position);
                    // isType true means this row was already posted.
                    if (memberType.isType()) return;
                    EventBus.getDefault().post(memberType.getMember());
                    memberType.setType(true);
                    // Redraws only this row so it shows its added state.
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    public void initData() {
        Intent i = getIntent();
        // Phone numbers of people to exclude from the list.
        phones = i.getStringArrayListExtra("PHONE_NUMBERS");
        RealmResults<AllInfoMapBean> all = getAllClass(AllInfoMapBean.class);
        if (all.size() != 0) {
            orgId = all.get(0).getOrg_id();
            mid = all.get(0).getMid();
        }
        invitOrgMemberLayerPress.getTeamDetail(orgId, mid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void setOrg(List<MemberType> list) {
        ArrayList<MemberType> i=new ArrayList<>();
        for (MemberType m:list){
            // A member whose phone is already in phones is skipped: with phones ["123"], a member
            // with phone "123" does not appear.
            if (!phones.contains(m.getMember().getPhone())){
                i.add(m);
            }
        }
        inviteOrgMemberListAdatper.setNewInstance(i);
    }
}

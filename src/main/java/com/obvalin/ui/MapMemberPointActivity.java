/*
 * Gathers the cooperators of every stored marker, line and region into one list without duplicate
 * ids, then lets the user extend it and act on it. A row's add control opens
 * MapMemberPointLayerListActivity for that person. The confirm control sends the phone numbers of
 * all listed people to InvitOrgMemberActivity. While registered with EventBus, each Member event
 * becomes a new row through addMember. Registration happens at the end of initData and is undone
 * in onDestroy.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.LayerMemberAdapter;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.Member;
import com.obvalin.bean.Peration;
import com.obvalin.uiview.MapMemberLayerView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapMemberPointActivity extends BaseActivity implements MapMemberLayerView, View.OnClickListener{
    TextView tv_title;
    TextView tv_sure;
    ImageView iv_back;
    RecyclerView rc_list;
    LayerMemberAdapter layerMemberAdapter;

    /**
     * Holds this activity for use as a Context, as for the list's layout manager.
     */
    private MapMemberPointActivity context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_member_layer_list);
        context = this;
        initView();
        initData();
    }

    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        rc_list = findViewById(R.id.rc_list);
        tv_sure = findViewById(R.id.tv_sure);
        iv_back = findViewById(R.id.iv_back);
        tv_title.setText(getString(R.string.point_member));
        // The shared layout's confirm control is relabelled as an add action on this screen.
        tv_sure.setText(getString(R.string.add));
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rc_list.setLayoutManager(new LinearLayoutManager(context));
        layerMemberAdapter = new LayerMemberAdapter(this);
        rc_list.setAdapter(layerMemberAdapter);
        layerMemberAdapter.addChildClickViewIds(R.id.tv_add);
        layerMemberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add) {
                   Peration peration = (Peration) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.setClass(MapMemberPointActivity.this, MapMemberPointLayerListActivity.class);
                    // The next screen reads this id to list only the layers the person does not
                    // yet cooperate on.
                    intent.putExtra("PERATION_ID", peration.getId());
                    startActivity(intent);
                }
            }
        });
    }

    public void initData() {
        RealmResults<DMarker> dMarkers = getAllClass(DMarker.class);
        RealmResults<LinesEntity> linesEntities = getAllClass(LinesEntity.class);
        RealmResults<CusRegion> regionRealmResults = getAllClass(CusRegion.class);
        // Keyed by person id, so someone cooperating on several items appears once; e.g. the same
        // id on a marker and on a region yields one row, holding the object seen last.
        ArrayMap<String, Peration> persons = new ArrayMap<>();
        for (DMarker dMarker:dMarkers) {
            for (Peration peration:dMarker.getCooperation()) {
                persons.put(peration.getId(), peration);
            }
        }
        for (LinesEntity linesEntity: linesEntities) {
            for (Peration peration:linesEntity.getCooperation()) {
                persons.put(peration.getId(), peration);
            }
        }
        for (CusRegion cusRegion: regionRealmResults) {
            for (Peration peration:cusRegion.getCooperation()) {
                persons.put(peration.getId(), peration);
            }
        }
        // The map's values become the adapter's list; rows added later through events are appended
        // after these.
        ArrayList<Peration> members = new ArrayList<>(persons.values());
        layerMemberAdapter.setNewInstance(members);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                List<Peration> opes = layerMemberAdapter.getData();
                ArrayList<String> pns = new ArrayList<>();
                for (Peration peration:opes) {
                   // Every row contributes, including rows created from events; the list travels
                   // as a serializable extra.
                   pns.add(peration.getPhone());
                }
                Intent intent = new Intent(this, InvitOrgMemberActivity.class);
                intent.putExtra("PHONE_NUMBERS", pns);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setMembers(ArrayList<Peration> members) {

    }

    @Override
    public void addMember(Peration peration) {
        // addData appends to the adapter's list; the following full refresh redraws every row.
        layerMemberAdapter.addData(peration);
        layerMemberAdapter.notifyDataSetChanged();

    }

    /**
     * MAIN thread mode delivers events on the UI thread, so the adapter can be changed directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object data) {
        // Events of any other type are ignored. The Member's avatar, nickname and phone are copied
        // into a new Peration with an empty id, so the row carries the phone number that the
        // confirm action collects.
        if (data instanceof Member) {
            Member member = (Member) data;
            Peration peration = new Peration();
            peration.setId("");
            peration.setAvatar(member.getAvatar());
            peration.setNickname(member.getNickname());
            peration.setPhone(member.getPhone());
            addMember(peration);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows punch records for one group, filtered by member and by a date range, and loads more pages
 * as the user scrolls. onCreate builds YlsgtPunchPress, initView wires the spinner, list and
 * clicks, and initData sets the default range from the intent's mid and sends the first member and
 * record requests. The presenter calls back through setMembers, serPunchs, setPage and setLoading.
 * page and isLoading are the state shared by the scroll listener, the date picker and the spinner.
 * A broadcast receiver keeps punchDistance current, so the settings screen opens with the latest
 * value.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.SpinnerNameAdapter;
import com.obvalin.adapter.ylsgt.PunchRecordAdapter;
import com.obvalin.bean.Member;
import com.obvalin.bean.ylsgt.Punch;
import com.obvalin.uipresenter.YlsgtPunchPress;
import com.obvalin.uiview.YlsgtPunchView;
import com.obvalin.util.DateUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.UserUtil;
import com.facebook.stetho.common.LogUtil;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import java.util.ArrayList;
import java.util.Date;

public class YlsgtPunchActivity extends BaseActivity implements YlsgtPunchView , AdapterView.OnItemSelectedListener ,View.OnClickListener {

    ImageView iv_back;
    TextView tv_title;
    TextView tv_sure;
    RecyclerView rc_list;
    TextView tv_start;
    TextView tv_end;
    Spinner sp_name;
    RelativeLayout rl_date;

    YlsgtPunchPress ylsgtPunchPress;
    SpinnerNameAdapter spinnerNameAdapter;
    PunchRecordAdapter punchRecordAdapter;
    /**
     * Group id from the mid extra; it stays empty when the extra is absent, and every record
     * request sends it.
     */
    String mid = "";
    String mapId = "";//根据地图ID判断是否有设置权限
    /**
     * Id of the member picked in the spinner; it is empty for the all-members entry at position 0.
     */
    String selectUserId = "";
    /**
     * Next page to request; the spinner and the date picker reset it to 1, and otherwise only
     * setPage from the presenter changes it.
     */
    int page = 1;
    int totalItemCount;//总共的item数量
    int visibleItemCount;//正在显示的item个数
    int pastVisiblesItems;//第一个显示的item的位置


    LinearLayoutManager linearLayoutManager;

    private BroadcastReceiver receiver;

    private boolean isLoading = false;//是否正在加载数据

    private int punchDistance = 0;//打卡距离


    private boolean showAll = true;//显示全体记录


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylsgt_punch);
        getWindow().setStatusBarColor(getColor(R.color.red14));
        ylsgtPunchPress = new YlsgtPunchPress(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        rc_list = findViewById(R.id.rc_list);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
        sp_name = findViewById(R.id.sp_name);
        iv_back = findViewById(R.id.iv_back);

        rl_date = findViewById(R.id.rl_date);

        tv_title.setText("打卡记录");
        tv_sure.setText("设置");

        spinnerNameAdapter = new SpinnerNameAdapter(this);
        sp_name.setAdapter(spinnerNameAdapter);
        sp_name.setOnItemSelectedListener(this);
        // Offsets the dropdown by 30dp, converted to pixels for the screen density.
        sp_name.setDropDownVerticalOffset(DensityUtil.dip2px(this, 30));

        linearLayoutManager = new LinearLayoutManager(this);

        rc_list.setLayoutManager(linearLayoutManager);

        rc_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging; upward moves are ignored.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        // Fires once the last visible row reaches the end: with 10 items, the
                        // first visible at position 4 and 6 on screen, 4 + 6 >= 10 sends the
                        // request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Set before the request so later scroll events send no duplicates; it
                            // stays true until the presenter calls setLoading(false).
                            isLoading = true;
                            // Uses the current filter and whatever page the presenter last passed
                            // to setPage.
                            ylsgtPunchPress.getPunchInfo(mid, selectUserId, tv_start.getText().toString(), tv_end.getText().toString(), page,showAll);
                        }
                    }
                }
            }
        });


        iv_back.setOnClickListener(this);
        rl_date.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Date date = new Date();
        // Later requests read the range back from these text views, so the offsets -7 and 0 from
        // now become the default range.
        tv_start.setText(DateUtil.calDate(date, -7));
        tv_end.setText(DateUtil.calDate(date, 0));
        Intent intent = getIntent();
        if (intent.hasExtra("mid")) {
            mid = intent.getStringExtra("mid");
            ylsgtPunchPress.getActiveMems(mid);
            // The first load sends an empty user id and showAll true, which matches the
            // all-members entry the spinner shows.
            ylsgtPunchPress.getPunchInfo(mid, "", DateUtil.calDate(date, -7), DateUtil.calDate(date, 0), page,showAll);

        }
        if (intent.hasExtra("map_id")) {
            mapId = intent.getStringExtra("map_id");
        }

        // The settings button is shown only when mapOpperation returns non-null for this map id
        // and the logged-in user's ID; mapId stays empty if no map_id extra was passed.
        if(mapOpperation(mapId, UserUtil.getUser(this).getID())!=null){
            tv_sure.setVisibility(View.VISIBLE);
        }else{
            tv_sure.setVisibility(View.GONE);
        }

        if(intent.hasExtra("PUNCH_DISTANCE")){
            punchDistance = intent.getIntExtra("PUNCH_DISTANCE",0);
        }
        // Registered here and unregistered in onDestroy.
        initBroadCast();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date:
                ylsgtPunchPress.setDate(new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                    @Override
                    public void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
                        LogUtil.e(yearStart + "   " + monthStart + "   " + dayStart + "  " + yearEnd + "   " + monthEnd + "  " + dayEnd);
                        // A new range starts again from the first page.
                        page = 1;
                        // The picker's months are zero-based, so monthStart 0 is written as month
                        // 1; days and months are not zero-padded.
                        tv_start.setText(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
                        tv_end.setText(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
                        ylsgtPunchPress.getPunchInfo(mid, selectUserId, tv_start.getText().toString(), tv_end.getText().toString(), page,showAll);
                    }
                });


                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // Passes the distance last received from the intent or the receiver, so the
                // settings screen can prefill it.
                intent.putExtra("mid", mid);
                intent.putExtra("PUNCH_DISTANCE",punchDistance);
                intent.setClass(this, YlsgtPunchSetActivity.class);
                startActivity(intent);

                break;
        }
    }

    private void initBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PUNCH_DISTANCE");
        this.receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the field is updated; the list is not reloaded.
                if ("PUNCH_DISTANCE".equals(action)) {
                    int punchDistance = intent.getIntExtra("PUNCH_DISTANCE",0);
                    YlsgtPunchActivity.this.punchDistance = punchDistance;
                }
            }
        };
        registerReceiver(this.receiver, filter);
    }

    @Override
    public void setMembers(ArrayList<Member> members) {
        // Inserts an all-members entry with an empty id at index 0 of the presenter's list;
        // onItemSelected treats position 0 as show all because of this entry.
        Member member = new Member();
        member.setNickname("全体成员");
        member.setId("");
        members.add(0, member);
        spinnerNameAdapter.setMembers(members);


    }

    @Override
    public void serPunchs(ArrayList<Punch> punches, boolean isRefresh) {
        // Each call builds a new adapter from the given list and replaces the old one, so the list
        // shows exactly the punches passed in.
        punchRecordAdapter = new PunchRecordAdapter(this, punches);
        rc_list.setAdapter(punchRecordAdapter);
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerNameAdapter.setSelet(position);
        Member member = (Member) spinnerNameAdapter.getItem(position);
        String selectUserId = member.getId();
        this.selectUserId = selectUserId;
        // Position 0 is the all-members entry added in setMembers.
        if(position==0){
            this.showAll = true;
        }else {
            this.showAll = false;
        }
        // A new member filter starts again from page 1 before the request.
        page = 1;
        ylsgtPunchPress.getPunchInfo(mid, selectUserId, tv_start.getText().toString(), tv_end.getText().toString(), page,showAll);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver exists only once initBroadCast has run.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}

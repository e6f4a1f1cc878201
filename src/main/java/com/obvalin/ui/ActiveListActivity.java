/*
 * Shows a paged list of replies for the id passed as the "mid" extra, filtered by one member and a
 * start and end date, and lets the user open a reply on the map screen. ActiveListPress does all
 * fetching and calls back through the ActiveListView methods here, which fill the list, the member
 * picker and the date fields. Every filter change resets page to 1 and calls getActivies again
 * with the current mid, userId, startTime and endTime. The member picker is a second RecyclerView
 * grouped under pinyin initial headers, shown and hidden together with a letter side bar.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.ActivesAdapter;
import com.obvalin.adapter.ActivesMemsAdapter;
import com.obvalin.bean.Member;
import com.obvalin.bean.Reply;
import com.obvalin.cusui.WaveSideBarView;
import com.obvalin.uipresenter.ActiveListPress;
import com.obvalin.uiview.ActiveListView;
import com.obvalin.util.DateUtil;
import com.obvalin.util.PinyinComparator;
import com.obvalin.util.PinyinHeaderDecoration;
import com.obvalin.util.Util;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * 动态列表
 */

public class ActiveListActivity extends BaseActivity implements ActiveListView, View.OnClickListener {


    ImageView iv_back;
    TextView tv_title;
    RelativeLayout rl_mems;
    ImageView iv_mems;
    TextView tv_start_time;
    TextView tv_end_time;
    TextView tv_member;
    SwipeRefreshLayout swp;
    RecyclerView rc_actives;
    WaveSideBarView side_view;
    RecyclerView rc_active_mems;

    private ActiveListPress activeListPress;

    private ActivesAdapter activesAdapter;

    private ActivesMemsAdapter activesMemsAdapter;

    private String mid = "";

    /**
     * Empty string means no member filter. It is set to a member's id from the picker and cleared
     * again by the all-members row.
     */
    private String userId = "";

    /**
     * Date strings that come from the presenter's date picker or from the first loaded page; they
     * are sent unchanged to getActivies.
     */
    private String endTime = "";

    private String startTime = "";

    /**
     * Page number sent with every getActivies call. It is reset to 1 on refresh and on filter
     * changes, and is otherwise changed only through setPage.
     */
    private int page = 1;

    /**
     * Gate for the scroll listener so only one load-more request is sent at a time. It is set true
     * before the request and set back through setLoading.
     */
    private boolean isLoading = false;

    LinearLayout lin_empty;

    /**
     * Scratch values from the last downward scroll, used only for the end-of-list check.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Rotation of the member arrow icon: 0 while the picker is hidden, 180 while it is shown.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_list);
        // The presenter must exist before initData, which sends the first requests through it.
        activeListPress = new ActiveListPress(this);
        initView();
        initData();

    }


    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_mems = (RelativeLayout) findViewById(R.id.rl_mems);
        iv_mems = (ImageView) findViewById(R.id.iv_mems);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_member = (TextView) findViewById(R.id.tv_member);

        swp = (SwipeRefreshLayout) findViewById(R.id.swp);
        rc_actives = (RecyclerView) findViewById(R.id.rc_actives);

        side_view = (WaveSideBarView) findViewById(R.id.side_view);
        rc_active_mems = (RecyclerView) findViewById(R.id.rc_active_mems);

        lin_empty=(LinearLayout)findViewById(R.id.lin_empty);

        tv_title.setText("动态发布记录");
        iv_back.setOnClickListener(this);
        rl_mems.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        /**
         * actives
         */
        activesAdapter = new ActivesAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rc_actives.setLayoutManager(linearLayoutManager);
        rc_actives.setAdapter(activesAdapter);

        // Tapping a reply opens BaseMapActivity with that reply's marker id. CLEAR_TOP together
        // with SINGLE_TOP reuses an existing map instance, and this screen then finishes. The null
        // check skips the null footer row that setReplis appends.
        activesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Reply reply = activesAdapter.getData().get(position);
                if (reply == null) {
                    return;
                }
                Intent intent =new Intent();
                intent.setClass(ActiveListActivity.this, BaseMapActivity.class);
                intent.setAction("SHOW_SPEC_MARKER");
                intent.putExtra("DMARKER_ID ", reply.getReplyable_id());
                intent.putExtra("ACTIVE", "ACTIVE");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        /**
         * select members
         */

        rc_active_mems.setLayoutManager(new LinearLayoutManager(this));
        // Rows of type 1 are the letter headers built in setMembers. The creator returns true for
        // every one of them, so each header is pinned.
        PinyinHeaderDecoration decoration = new PinyinHeaderDecoration();
        decoration.registerTypePinnedHeader(1, new PinyinHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView recyclerView, int position) {
                return true;
            }
        });
        rc_active_mems.addItemDecoration(decoration);


        side_view.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // getLetterPosition returns -1 when no row exists for the touched letter, and then
                // nothing scrolls. Otherwise the offset-0 scroll puts that letter's row at the top
                // of the list.
                int position = activesMemsAdapter.getLetterPosition(letter);
                if (position != -1) {
                    rc_active_mems.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager)
                            rc_active_mems.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

        });


    }

    public void initData() {
        // The first page and the member list are requested together. At this point userId,
        // startTime and endTime are still empty, so the first page is unfiltered.
        mid = getIntent().getStringExtra("mid");
        activeListPress.getActivies(mid, userId, startTime, endTime, page);
        activeListPress.getActiveMems(mid);

        swp.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary);
        swp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with the current filters.
                page = 1;
                activeListPress.getActivies(mid, userId, startTime, endTime, page);
            }
        });

        // Load more: on a downward scroll, the next request is sent once the first visible
        // position plus the visible child count reaches the item total. Example: 5 visible rows
        // starting at position 15 of 20 items gives 20 >= 20, so it loads. isLoading then blocks
        // repeat requests until setLoading(false).
        rc_actives.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            //加载数据
                            isLoading = true;
                            activeListPress.getActivies(mid, userId, startTime, endTime, page);
                        }
                    }
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Util.isFastClick drops rapid repeat taps before any action runs.
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_start_time:
                //选择开始时间
                activeListPress.showDate("START_TIME");
                break;
            case R.id.tv_end_time:
                //选择结束时间
                activeListPress.showDate("END_TIME");
                break;
            case R.id.iv_back:
                //回退
                finish();
                break;
            case R.id.rl_mems:
                // 展示或者隐藏 人员选择
                if (rc_active_mems.getVisibility() == View.VISIBLE) {
                    iv_mems.setRotation(INITIAL_POSITION);
                    rc_active_mems.setVisibility(View.GONE);
                    side_view.setVisibility(View.GONE);

                } else {

                    iv_mems.setRotation(ROTATED_POSITION);
                    rc_active_mems.setVisibility(View.VISIBLE);
                    side_view.setVisibility(View.VISIBLE);
                }

                break;
        }
    }


    @Override
    public void setReplis(ArrayList<Reply> replis, boolean isEmpty, boolean firstload) {
        lin_empty.setVisibility(View.GONE);
        ArrayList<Reply> list = new ArrayList<>();
        list.addAll(replis);
        if (!isEmpty) {
            list.add(null);
        }
        activesAdapter.setNewInstance(list);
        if (firstload) {
            Reply first = replis.get(0);
            Reply last = replis.get(replis.size() - 1);
            String start = DateUtil.calDate(last.getUpdated_time(), 0);
            String end = DateUtil.calDate(first.getUpdated_time(), 0);
            setStartTime(start, false);
            setEndTime(end, false);

        }


    }

    @Override
    public void setMembers(ArrayList<Member> mems) {
        // A placeholder member with this exact nickname is added to the caller's list. The click
        // handler compares against the same string to clear the member filter.
        Member member = new Member();
        member.setNickname("*****全部成员");
        mems.add(member);

        ArrayList<Member> allmems=new ArrayList<>();
        ArrayMap<String, String> str2str = new ArrayMap<>();
        // Keys for the letters A to Z (char codes 65 to 90). Any initial outside this set goes
        // under a single '#' header.
        for (int i = 65; i <= 90; i++) {

            str2str.put(((char) i) + "", ((char) i) + "");
        }
        ArrayMap<String,Member> headers=new ArrayMap<>();
        // For each member, the short pinyin of the nickname is stored, and its first letter picks
        // a header. There is one header per letter because map keys repeat. Example: short pinyin
        // "zs" gives key "Z" and a header row with pinyin "Z". A failed conversion sets the
        // member's pinyin to "1" and uses the '#' header stored under key "1".
        for(Member mem:mems){
            try {
                String pinyin = PinyinHelper.getShortPinyin((mem.getNickname()));
                mem.setPinyin(pinyin);
                String str=pinyin.substring(0,1).toUpperCase();
                if (str2str.containsKey(str)) {
                    Member member1=new Member();
                    member1.setPinyin(str);
                    member1.setType(1);
                    headers.put(str,member1);

                } else {
                    Member member1=new Member();
                    member1.setPinyin("#");
                    member1.setType(1);
                    headers.put("1",member1);
                }
            } catch (PinyinException e) {
                mem.setPinyin("1");
                Member member1=new Member();
                member1.setPinyin("#");
                member1.setType(1);
                headers.put("1",member1);

            }


        }
        // Headers and members go into one list, and PinyinComparator decides their final order.
        allmems.addAll(headers.values());
        allmems.addAll(mems);

        Collections.sort(allmems,new PinyinComparator());
        activesMemsAdapter=new ActivesMemsAdapter(allmems);
        rc_active_mems.setAdapter(activesMemsAdapter);
        // Only rows of item type 0 respond, so header rows cannot be picked. Picking a member sets
        // or clears userId, updates the label, reloads from page 1 and hides the picker.
        activesMemsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Member member=(Member)adapter.getData().get(position);
                if(member.getItemType()==0){
                    if (member.getNickname().equals("*****全部成员")) {
                        userId = "";
                        tv_member.setText("全部成员");
                    } else {
                        userId=member.getId();
                        tv_member.setText(member.getNickname());
                    }
                    setPage(1);
                    activeListPress.getActivies(mid,userId,startTime,endTime,page);
                    iv_mems.setRotation(INITIAL_POSITION);
                    rc_active_mems.setVisibility(View.GONE);
                    side_view.setVisibility(View.GONE);
                }

            }
        });


    }

    @Override
    public void setStartTime(String time, boolean flag) {
        tv_start_time.setText(time);
        startTime = time;
        if (flag) {
            setPage(1);
            activeListPress.getActivies(mid, userId, startTime, endTime, page);
        }

    }

    @Override
    public void setEndTime(String time, boolean flag) {
        tv_end_time.setText(time);
        endTime = time;
        if (flag) {
            setPage(1);
            activeListPress.getActivies(mid, userId, startTime, endTime, page);
        }

    }

    @Override
    public void refreshingFalse() {
        swp.setRefreshing(false);


    }

    @Override
    public void setLoading(boolean isLoad) {
        isLoading = isLoad;

    }

    @Override
    public void setPage(int p) {
        page = p;

    }

    @Override
    public void setMapNull(boolean flag) {
        lin_empty.setVisibility(View.VISIBLE);
        if (flag) {
            Date date = new Date();
            DateUtil.calDate(date, 0);
            setStartTime(DateUtil.calDate(date, -7), false);
            setEndTime(DateUtil.calDate(date, 0), false);
        }

    }
}

/*
 * Home screen that lists the maps of one selected team. From it the user can switch teams, read or
 * close an announcement banner, open messages, create a map or open a profile menu. It is the view
 * for a MainMapListPress presenter: initData sends the requests, and results come back through the
 * setOrgs, setOrg, setMapInfo, setPage, setLoading and message callbacks. teamId, page and
 * isLoading are shared by those callbacks, the scroll listener and the broadcast receiver, so this
 * activity holds the selected team and the next page to fetch. The receiver registered in initData
 * is unregistered, and the presenter unsubscribed, in onDestroy.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvalin.R;
import com.obvalin.adapter.MainMaplistAdapter;
import com.obvalin.adapter.MainTeamDadpter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.MapInfo;
import com.obvalin.bean.Message;
import com.obvalin.bean.Org;
import com.obvalin.bean.UpLoadImageTask;
import com.obvalin.bean.User;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.TextFontService;
import com.obvalin.service.impl.UserService;
import com.obvalin.uipresenter.MainMapListPress;
import com.obvalin.uiview.MainMapListView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.TostUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MainMapListActivity extends BaseActivity implements MainMapListView, View.OnClickListener {
    /**
     * Rotation in degrees for iv_arrow: 0 while the team list lin_rc is hidden, 180 while it is
     * shown; every path that hides or shows lin_rc sets the matching value.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    private MainMapListPress mainMapListPress;
    private ImageView iv_edit;
    private IUserService iUserService;
    private ImageView iv_more;
    private RelativeLayout rl_all;
    private ImageView iv_message;
    private TextView tv_title, new_features;
    /**
     * Cached copy of the last team list, filled by setOrgs and searched by setOrgs and getOrg.
     */
    private ArrayList<Org> orgsAll = new ArrayList<>();
    private MainMaplistAdapter mainMaplistAdapter;
    private MainTeamDadpter mainTeamDadpter;
    private RecyclerView rc_view;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Layout metrics recorded in onScrolled to decide when the list has been scrolled to its end.
     */
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    private SwipeRefreshLayout swp;
    private ImageView iv_type;
    private TextView tv_team_name;
    private RelativeLayout lin_team_detail;
    private RecyclerView rc_main_team;
    private LinearLayout lin_rc;
    private ImageView iv_arrow;
    private LinearLayout lin_empty;
    /**
     * An empty string means no team has been chosen yet, which makes setOrgs fall back to the
     * user's default team.
     */
    private String teamId = "";
    /**
     * Page passed to getTeamMaps on the next scroll load; setOrg resets it to 1 and the presenter
     * can move it through setPage.
     */
    private int page = 1;
    private ImageView iv_clocemesg;
    private PopupWindow itemPopupWindow;
    CircleImageView iv_user_head;
    TextView tv_user_name;
    private Message message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_map_list);
        // The presenter must exist before initData runs, because initData sends its requests
        // through it straight away.
        mainMapListPress = new MainMapListPress(this);
        initView();
        initData();
        TextFontService.getInstance();
    }

    public void initView() {
        iv_edit = (ImageView) findViewById(R.id.iv_edit);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_message = (ImageView) findViewById(R.id.iv_message);
        rl_all = (RelativeLayout) findViewById(R.id.rl_all);
        tv_title = (TextView) findViewById(R.id.tv_title);
        new_features = (TextView) findViewById(R.id.new_features);
        iv_clocemesg = (ImageView) findViewById(R.id.iv_clocemesg);
        rc_view = (RecyclerView) findViewById(R.id.rc_view);
        swp = (SwipeRefreshLayout) findViewById(R.id.swp);
        iv_type = (ImageView) findViewById(R.id.iv_type);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        tv_team_name = (TextView) findViewById(R.id.tv_team_name);
        lin_team_detail = (RelativeLayout) findViewById(R.id.lin_team_detail);
        rc_main_team = (RecyclerView) findViewById(R.id.rc_main_team);
        lin_rc = (LinearLayout) findViewById(R.id.lin_rc);
        lin_empty = (LinearLayout) findViewById(R.id.lin_empty);
        tv_title.setText("亿景智图");
        iv_message.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        lin_team_detail.setOnClickListener(this);
        lin_rc.setOnClickListener(this);
        iv_clocemesg.setOnClickListener(this);
        new_features.setOnClickListener(this);
    }

    public void initData() {
        // When no UpLoadImageTask records exist, clearRealm is called; otherwise only these six
        // types are deleted, so UpLoadImageTask records are not among those removed.
        if (getAllClass(UpLoadImageTask.class).size() == 0) {
            clearRealm();
        } else {
            deleteAllObject(AllInfoMapBean.class);
            deleteAllObject(Layer.class);
            deleteAllObject(DMarker.class);
            deleteAllObject(LinesEntity.class);
            deleteAllObject(CusRegion.class);
            deleteAllObject(Attr.class);
        }
        iUserService = new UserService(this);
        // Experience accounts get a quit icon, and iv_more then opens the account dialog instead
        // of the profile popup.
        if (iUserService.isExperienceAccount()) {
            iv_more.setImageResource(R.drawable.ic_quit);
        }
        mainMaplistAdapter = new MainMaplistAdapter(this);

        linearLayoutManager = new LinearLayoutManager(this);
        rc_view.setLayoutManager(linearLayoutManager);
        rc_view.setAdapter(mainMaplistAdapter);
        swp.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        swp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh reloads only the team list; refreshingFalse stops the spinner
                // once the presenter is done.
                mainMapListPress.getTeamList();
            }
        });
        // All four startup requests run at once; their results return through the view callbacks
        // in whatever order they complete.
        mainMapListPress.getAnnouncementMessage();
        mainMapListPress.getTeamList();
        mainMapListPress.getMessages();
        mainMapListPress.getZtUserInfo();

        mainTeamDadpter = new MainTeamDadpter(this);
        rc_main_team.setLayoutManager(new LinearLayoutManager(this));
        rc_main_team.setAdapter(mainTeamDadpter);
        initPopWindow();
        broadCastReceiver();
        rc_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling back up never triggers a page
                // load.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        // Loads the next page once the last item is on screen. Example: 5 visible
                        // children with the first at position 15 and 20 items in all gives 20 >=
                        // 20, so page is fetched. isLoading is set first so later scroll events do
                        // not repeat the request; in this class only setLoading clears it.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = true;
                            mainMapListPress.getTeamMaps(teamId, page);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setOrgs(ArrayList<Org> orgs) {
        // The cache is replaced even when the new list is empty; in that case the team adapter and
        // the current selection are left unchanged.
        this.orgsAll.clear();
        this.orgsAll.addAll(orgs);
        if (orgsAll == null || orgsAll.size() == 0) {
            return;
        }
        mainTeamDadpter.setOrgs(orgsAll);
        // Selection rule: keep the current team if it is still in the list; with no team yet, try
        // the user's default org id; if that id is empty or missing, take the first team. Example:
        // teamId "" with default "7" and ids ["3","7"] selects "7", while ids ["3"] select "3".
        if (teamId.equals("")) {
            teamId = UserUtil.getUser(this).getDefault_org_id();
        }
        if (!teamId.equals("")) {
            boolean idd = false;
            for (int i = 0; i < orgsAll.size(); i++) {
                if (teamId.equals(orgsAll.get(i).getId())) {
                    setOrg(orgsAll.get(i));
                    idd = true;
                    break;
                }
            }
            if (!idd) {
                setOrg(orgsAll.get(0));
            }
        } else {
            setOrg(orgsAll.get(0));
        }
    }

    @Override
    public Org getOrg(String org_id) {
        Org oorg = null;
        // The loop does not stop at the first match, so with duplicate ids the last matching team
        // is returned; null is returned when none match.
        for (Org org : orgsAll) {
            if (org.getId().equals(org_id)) {
                oorg = org;
            }
        }
        return oorg;
    }

    @Override
    public void refreshingFalse() {
        swp.setRefreshing(false);
    }

    @Override
    public void setUnreadMessage(boolean isRead) {
        if (isRead) {
            iv_message.setImageResource(R.drawable.ic_message_red_dot);
        } else {
            iv_message.setImageResource(R.drawable.ic_message_bubble);
        }
    }

    private Org org;

    @Override
    public void setOrg(Org org) {
        // Selecting a team closes the dropdown, updates the header through the presenter, and
        // restarts paging at page 1 for the new team id.
        this.org = org;
        lin_rc.setVisibility(View.GONE);
        iv_arrow.setRotation(INITIAL_POSITION);
        mainMapListPress.setTeamDetail(org, iv_type, tv_team_name);
        teamId = org.getId();
        page = 1;
        mainMapListPress.getTeamMaps(org.getId(), page);
    }

    @Override
    public void setMapInfo(ArrayList<MapInfo> maps, boolean clear) {
        lin_empty.setVisibility(View.GONE);
        if (clear) {
            // Both branches empty the recycled view pool and hand the whole list to the adapter,
            // replacing what it showed.
            rc_view.getRecycledViewPool().clear();
            mainMaplistAdapter.setOrg(maps);
        } else {
            // For non-clearing results a null entry is appended to the end of the caller's list
            // before the adapter receives it.
            maps.add(null);
            rc_view.getRecycledViewPool().clear();
            mainMaplistAdapter.setOrg(maps);
        }
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setMapNull() {
        lin_empty.setVisibility(View.VISIBLE);

    }

    @Override
    public void showMessage(Message mesg) {
        // The id is kept as a string for readAnnouncementMessage; string concatenation turns a
        // null id into "null" rather than throwing.
        messageId = mesg.getId() + "";
        this.message = mesg;
        new_features.setVisibility(View.VISIBLE);
        iv_clocemesg.setVisibility(View.VISIBLE);
        // Without a body, the banner keeps whatever text it showed before.
        if (mesg.getBody() != null) {
            new_features.setText(mesg.getBody());
        }
    }

    @Override
    public void hideMessage() {
        new_features.setVisibility(View.GONE);
        iv_clocemesg.setVisibility(View.GONE);
    }


    /**
     * Guards the scroll listener against sending a second page request while one is in progress.
     */
    private boolean isLoading = false;

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    private BroadcastReceiver broadcastReceiver;

    public void broadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Creating a map and updating map info both reload page 1 of the current team; a
                // team update reloads the team list instead. The page field is not reset here.
                if (intent.getAction().equals("CREATEMAP_SUCCESS")) {
                    mainMapListPress.getTeamMaps(teamId, 1);
                } else if (intent.getAction().equals("UPDATE_TEAM")) {
                    mainMapListPress.getTeamList();
                } else if (intent.getAction().equals("UPDATE_MAP_INFO")) {
                    mainMapListPress.getTeamMaps(teamId, 1);
                }
            }
        };
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CREATEMAP_SUCCESS");
        intentFilter.addAction("UPDATE_TEAM");
        intentFilter.addAction("UPDATE_MAP_INFO");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadCastUnReceiver();
        mainMapListPress.onUnsubscribe();
    }

    public void broadCastUnReceiver() {
        try {
            // unregisterReceiver throws if the receiver was never registered; the empty catch lets
            // onDestroy continue to unsubscribe the presenter.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }

    }

    private void initPopWindow() {
        // The popup layout is inflated once here, and iv_user_head and tv_user_name are kept in
        // fields so the iv_more handler can refresh them each time the popup opens.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.mainlist_map, null, false);
        iv_user_head = (CircleImageView) popupWindow_view.findViewById(R.id.iv_user_head);
        tv_user_name = (TextView) popupWindow_view.findViewById(R.id.tv_user_name);
        LinearLayout linUser = (LinearLayout) popupWindow_view.findViewById(R.id.lin_user);
        LinearLayout linTeam = (LinearLayout) popupWindow_view.findViewById(R.id.lin_team);
        LinearLayout linSet = (LinearLayout) popupWindow_view.findViewById(R.id.lin_set);
        LoadImage.load(this, UserUtil.getUser(this).getAvatarHost() + "/" + UserUtil.getUser(this).getAvatar(),
                iv_user_head);
        User user = UserUtil.getUser(this);
        // The display name falls back to the user name when name is empty.
        if (user.getName().equals("")) {
            tv_user_name.setText(user.getUserName());
        } else {
            tv_user_name.setText(user.getName());
        }
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        itemPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        itemPopupWindow.setTouchable(true);
        itemPopupWindow.setOutsideTouchable(true);
        // A background drawable, here wrapping a null bitmap, is set along with outside-touchable;
        // older platform versions dismiss a PopupWindow on outside touch only when it has a
        // background.
        itemPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        linUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Util.isFastClick drops taps that come too close to the previous one, so one tap
                // cannot start the same activity twice.
                if (Util.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(MainMapListActivity.this, UserActivity.class);
                startActivity(intent);
                itemPopupWindow.dismiss();
            }
        });
        linTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(MainMapListActivity.this, TeamListActivity.class);
                startActivity(intent);
                itemPopupWindow.dismiss();
            }
        });
        linSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(MainMapListActivity.this, SettingActivity.class);
                startActivity(intent);
                itemPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the one used to open MessageActivity; unread state is reloaded on
        // return whatever the result code.
        if (requestCode == 200) {
            mainMapListPress.getMessages();
        }
    }

    @Override
    public void onClick(View view) {
        if (Util.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.new_features:
                // The announcement is marked read before the null check, so a tap with no message
                // object still reports messageId and then returns without hiding the banner.
                mainMapListPress.readAnnouncementMessage(messageId);
                if (message == null) {
                    return;
                }
                if (message.getMessage_actions() != null) {
                    if (message.getMessage_actions() != null && message.getMessage_actions().size() != 0) {
                        // Only the first action is used: with no mid it opens its value as a URL
                        // in WebviewActivity, otherwise it opens BaseMapActivity with that mid.
                        if (message.getMessage_actions().get(0).getMid() == null) {
                            Intent intent = new Intent();
                            intent.putExtra("URL", message.getMessage_actions().get(0).getValue());
                            intent.putExtra("MESSAGE", "MESSAGE");
                            intent.setClass(MainMapListActivity.this, WebviewActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("mid", message.getMessage_actions().get(0).getMid());
                            intent.setClass(MainMapListActivity.this, BaseMapActivity.class);
                            startActivity(intent);
                        }
                    }

                }
                hideMessage();
                break;
            case R.id.iv_clocemesg:
                mainMapListPress.readAnnouncementMessage(messageId);
                hideMessage();
                break;
            case R.id.iv_message:
                // Opened for a result so onActivityResult can refresh the unread indicator.
                startActivityForResult(new Intent(this, MessageActivity.class), 200);
                break;
            case R.id.iv_edit:
                // Three gates in order: unpaid users get an upgrade dialog, no selected team gives
                // a toast, and the team must have role 0 and not be frozen before
                // CreatemapActivity opens with its org_id.
                if (!UserUtil.getUser(this).isPaid()) {
                    DialogUtil.showTiyan(this, new CusClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            String uri = "https://account.mapvendor.example/?redirectUrl=http.cn&proName=pb&operationType=personal-center&isEdit=1";
                            intent.putExtra("URL", uri);
                            intent.setClass(MainMapListActivity.this, Webview0Activity.class);
                            startActivity(intent);
                            getAlertDialog().dismiss();
                        }
                    });
                    return;
                }
                if (org == null) {
                    TostUtils.showShort(this, getString(R.string.noprimit_create));
                    return;
                }
                if (org.getRole() == 0 && !org.is_frozen()) {
                    Intent intent = new Intent();
                    intent.setClass(MainMapListActivity.this, CreatemapActivity.class);
                    intent.putExtra("org_id", org.getId());
                    startActivity(intent);
                } else {
                    TostUtils.showShort(this, getString(R.string.noprimit_create));
                    return;
                }
                break;
            case R.id.iv_more:
                // Both dialog buttons lead to LoginWebActivity; one also removes the stored "user"
                // entry and finishes this activity, the other reuses an existing login screen
                // through CLEAR_TOP and SINGLE_TOP.
                if (iUserService.isExperienceAccount()) {
                    DialogUtil.showbtnAlertConfirmt(MainMapListActivity.this, getString(R.string.tourist), getString(R.string.give_up), getString(R.string.regist), new CusClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Util.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(MainMapListActivity.this, LoginWebActivity.class);
                            startActivity(intent);
                            SPUtils.remove("user");
                            finish();
                            getAlertDialog().dismiss();
                        }
                    }, new CusClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Util.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(MainMapListActivity.this, LoginWebActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            getAlertDialog().dismiss();
                        }
                    });
                } else {
                    // The avatar and name are reloaded each time the popup is shown, so changes
                    // made after initPopWindow appear.
                    itemPopupWindow.showAtLocation(rl_all, Gravity.RIGHT | Gravity.TOP, 0, DensityUtil.dip2px(this, 10));
                    LoadImage.load(this, UserUtil.getUser(this).getAvatarHost() + "/" + UserUtil.getUser(this).getAvatar(),
                            iv_user_head);
                    User user = UserUtil.getUser(this);
                    if (user.getName().equals("")) {
                        tv_user_name.setText(user.getUserName());
                    } else {
                        tv_user_name.setText(user.getName());
                    }
                }
                break;
            // lin_rc acts as the area behind the team list; tapping it closes the list.
            case R.id.lin_rc:
                lin_rc.setVisibility(View.GONE);
                iv_arrow.setRotation(INITIAL_POSITION);
                break;
            case R.id.lin_team_detail:
                // Tapping the team header toggles the team list and turns the arrow to match.
                if (lin_rc.getVisibility() == View.VISIBLE) {
                    lin_rc.setVisibility(View.GONE);
                    iv_arrow.setRotation(INITIAL_POSITION);
                } else {
                    lin_rc.setVisibility(View.VISIBLE);
                    iv_arrow.setRotation(ROTATED_POSITION);
                }
                break;
        }
    }

    private String messageId = "";
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For experience accounts, back acts like tapping iv_more; that tap goes through
            // onClick, including its fast-click check.
            if (iUserService.isExperienceAccount()) {
                iv_more.performClick();
            } else {
                // Exit needs two back presses within 2000 ms. Example: a press at 10000 ms shows
                // the toast and stores 10000; a press at 11500 ms gives 1500, which is not over
                // 2000, so the app exits. Because exitTime starts at 0, the first press always
                // shows the toast.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    TostUtils.showShort(MainMapListActivity.this, "再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    // After finish, System.exit ends the whole process, not just this activity.
                    System.exit(0);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

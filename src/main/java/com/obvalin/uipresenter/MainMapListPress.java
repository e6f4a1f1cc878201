/*
 * Drives the main map list screen, whose context is cast to MainMapListView. It loads the user's
 * teams and orders them, and pages a team's maps into the shared mapInfosAll list. It also checks
 * for unread messages, refreshes the stored user's id, organization and paid flag, shows and marks
 * announcements, and fills in a team's icon and title. Every request uses the stored user's token,
 * runs on the io scheduler and reports back on the main thread. Map paging depends on call order:
 * page 1 must come first to reset the list, and later pages append to it.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.MapInfo;
import com.obvalin.bean.Message;
import com.obvalin.bean.Org;
import com.obvalin.bean.User;
import com.obvalin.bean.UserZt;
import com.obvalin.bean.apibean.MessageIds;
import com.obvalin.service.impl.UserService;
import com.obvalin.uiview.MainMapListView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MainMapListPress extends BasePress {
    Context context;
    MainMapListView mainMapListView;

    /**
     * Holds every map loaded so far for the current team. getTeamMaps clears it on page 1, appends
     * each later page, and hands the whole list to the view.
     */
    ArrayList<MapInfo> mapInfosAll = new ArrayList<>();

    public MainMapListPress(Context context) {
        this.context = context;
        mainMapListView = (MainMapListView) context;
    }

    public void getTeamList() {
        addSubscription(apiService.getOrgs(UserUtil.getUser(context).getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Org>>() {

                    @Override
                    public void onNext(ArrayList<Org> orgs) {

                        // A null body is ignored, which leaves the team list on screen as it was.
                        if (orgs != null) {
                            setVipList(orgs);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    // Orders teams as VIP first, then regular, then frozen
    public void setVipList(ArrayList<Org> teams) {
        ArrayList<Org> vipTeams = new ArrayList<>();
        ArrayList<Org> noVipTeams = new ArrayList<>();
        ArrayList<Org> freezeTeams = new ArrayList<>();
        if(teams!=null){
            for (Org team : teams) {
                if (team.getLevel() > 0) {
                    vipTeams.add(team);
                } else if (!team.is_frozen()){
                    noVipTeams.add(team);
                } else {
                    freezeTeams.add(team);
                }
            }
        }

        // vipTeams serves as the result, with the other two groups appended after it.
        vipTeams.addAll(noVipTeams);
        vipTeams.addAll(freezeTeams);

        mainMapListView.setOrgs(vipTeams);

    }

    public void getTeamMaps(final String orgId, final int page) {
        // Page numbering starts at 1. Requesting page 1 drops earlier results before the request,
        // so earlier pages are not kept.
        if (page == 1) {
            mapInfosAll.clear();
        }
        mainMapListView.setLoading(true);
        addSubscription(apiService.getMapinfos(UserUtil.getUser(context).getToken(), orgId, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<MapInfo>>() {

                    @Override
                    public void onNext(ArrayList<MapInfo> mapInfos) {
                        mainMapListView.refreshingFalse();
                        mainMapListView.setLoading(false);
                        // If the list ends with a null entry, that entry is removed before
                        // appending, so the new maps follow the real items.
                        if(mapInfosAll.size()!=0 && mapInfosAll.get(mapInfosAll.size()-1)==null){
                            mapInfosAll.remove(mapInfosAll.size()-1);
                        }
                        // A full page of 20 means more pages may follow
                        if(mapInfos.size()==20){
                            mapInfosAll.addAll(mapInfos);
                            // The second argument is false for a full page and true when fewer
                            // than 20 arrived. Example: 45 maps load as 20, 20 and 5, and the
                            // third call passes true with all 45 items.
                            mainMapListView.setMapInfo(mapInfosAll,false);
                        }else{
                            mapInfosAll.addAll(mapInfos);

                            mainMapListView.setMapInfo(mapInfosAll,true);
                        }
                        // The next page number is set after every success, including the last
                        // short page.
                        mainMapListView.setPage(page + 1);
                        // The empty state is shown only when the accumulated list is empty, as
                        // when page 1 returns nothing.
                        if (mapInfosAll.size() == 0) {
                            mainMapListView.setMapNull();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Refresh and loading states are cleared on failure too, before the dialog
                        // is shown.
                        mainMapListView.refreshingFalse();
                        mainMapListView.setLoading(false);
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void getMessages() {
        addSubscription(apiService.getMessage(UserUtil.getUser(context).getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Message>>() {

                    @Override
                    public void onNext(ArrayList<Message> mapInfos) {
                        // Any non-empty list counts as unread. Errors are ignored, so the flag
                        // keeps its previous value.
                        boolean isUnread = mapInfos != null && mapInfos.size() != 0;
                        mainMapListView.setUnreadMessage(isUnread);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void getZtUserInfo() {
        // The token is read once and captured, so the same value is written back into the saved
        // user.
        final String token = UserUtil.getUser(context).getToken();
        addSubscription(apiService.getZtUserInfo(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserZt>() {

                    @Override
                    public void onNext(UserZt res) {
                        // Merges the response into the stored user the same way as
                        // LoginWebPress.getZtUserInfo, but triggers no navigation afterward.
                        User user = UserUtil.getUser(context);
                        user.setToken(token);
                        user.setID(res.getId() + "");
                        user.setDefault_org_id(res.getDefault_org_id() + "");
                        user.setPaid(res.isPaid());
                        String userJson = AnalysisJsonUtils.objectToJson(user);
                        UserService userService = new UserService(context);
                        userService.recordUserInfo(userJson);

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void getAnnouncementMessage() {
        //获取公告消息
        addSubscription(apiService.getAccountMes(UserUtil.getUser(context).getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Message>>() {

                    @Override
                    public void onNext(ArrayList<Message> mes) {
                        // Only the first announcement is shown; a null or empty list shows
                        // nothing.
                        if (mes != null && mes.size() != 0) {
                            mainMapListView.showMessage(mes.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void readAnnouncementMessage(String mesID) {
        //阅读公告消息
        ArrayList<String> ids = new ArrayList<>();
        // The single id is wrapped in a list inside MessageIds. Both the response and any error
        // are ignored.
        ids.add(mesID);
        MessageIds messageIds = new MessageIds(ids);
        addSubscription(apiService.putMessage(UserUtil.getUser(context).getToken(), messageIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onNext(JsonElement res) {


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }



    public void setTeamDetail(Org org, ImageView teamIcon, TextView team) {
        // A level above 0 selects the VIP icon and may show the VIP alert; other teams get the
        // plain icon.
        if (org.getLevel() > 0) {
            teamIcon.setImageResource(R.drawable.ic_diamond_vip);

            // Show the VIP alert only the first time for this team
            if (!(boolean) SPUtils.get("VIP_TEAM" + org.getId(), false)) {
                DialogUtil.showAlertVip(context);
            }
            // The flag is written on every call for a VIP team, after the check, so the alert
            // appears only while the stored value is still false. The key includes the team id, so
            // each team is tracked separately.
            SPUtils.put("VIP_TEAM" + org.getId(), true);
        } else{
            teamIcon.setImageResource(R.drawable.ic_diamond1);
        }
        // A null title leaves the TextView's current text unchanged.
        if(org.getTitle()!=null){
            team.setText(org.getTitle());
        }
    }

}

/*
 * Loads a paged list of activity replies and a list of members for one id, and pushes both into
 * the hosting screen. It also opens a date picker whose choice goes back to the screen as a start
 * or end time. getActivies keeps pages in repliesAll: page 1 clears it, each response is appended,
 * and the whole list goes to the view with a flag set by the size of the latest page. firstRequst
 * records whether the latest request carried a date range, and it is passed along with every
 * result. The context must implement ActiveListView, and for showDate it must also be an Activity.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;

import com.obvalin.bean.Member;
import com.obvalin.bean.Reply;
import com.obvalin.uiview.ActiveListView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ActiveListPress extends BasePress {
    Context context;
    ActiveListView activeListView;
    /**
     * Holds every reply received since the last page-1 request; the same list instance is handed
     * to the view on each response.
     */
    ArrayList<Reply> repliesAll = new ArrayList<>();
    /**
     * True when the latest getActivies call went out without a date range and false when both
     * dates were sent; onNext forwards it to the view.
     */
    boolean firstRequst = true;

    public ActiveListPress(Context context) {
        this.context = context;
        activeListView = (ActiveListView) context;
    }

    /**
     * user_id is compared with equals, so it must not be null; an empty string means no user
     * filter and leaves user_id out of the request.
     */
    public void getActivies(String id, String user_id, String start_dateStr, String end_dateStr, int page) {
        activeListView.setLoading(true);
        // Page 1 starts the list over; any other page number appends to what is already held.
        if (page == 1) {
            repliesAll.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put("mid", id);

        if (!user_id.equals("")) {
            map.put("user_id", user_id);
        }
        map.put("page", page + "");
        // The date filter is sent only when both dates are non-empty; if just one is set, neither
        // is sent and firstRequst becomes true.
        if (!"".equals(start_dateStr) && !"".equals(end_dateStr)) {
            map.put("start_date", start_dateStr);
            map.put("end_date", end_dateStr);
            firstRequst = false;
        } else {
            firstRequst = true;
        }
        activeListView.setLoading(true);
        Observable<ArrayList<Reply>> observable = apiService.getActiveList(UserUtil.getUser(context).getToken(), map);
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Reply>>() {
                    @Override
                    public void onNext(ArrayList<Reply> replies) {
                        activeListView.refreshingFalse();
                        activeListView.setLoading(false);
                        // The page number moves on only when this page had items: page 3 with 5
                        // items sets 4, while page 3 with none leaves it as it was.
                        if (replies.size() != 0) activeListView.setPage(page + 1);
                        repliesAll.addAll(replies);

                        // Three outcomes. Nothing received since page 1 calls setMapNull. A page
                        // of exactly 20 passes false as the second argument, and any other size
                        // passes true. For example, pages of 20 and then 7 give false and then
                        // true, with 27 replies held. A later empty page also passes true.
                        if (repliesAll.size() == 0) {
                            activeListView.setMapNull(firstRequst);
                        } else if (replies.size() == 20) {
                            activeListView.setReplis(repliesAll, false, firstRequst);
                        } else {
                            activeListView.setReplis(repliesAll, true, firstRequst);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors stop the refresh and loading indicators just as a result does,
                        // but the list gathered so far is left unchanged.
                        DialogUtil.showRetrofitErrorDialog(context, e);
                        activeListView.refreshingFalse();
                        activeListView.setLoading(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches the members for id and hands them straight to the view; unlike getActivies, it sets
     * no loading indicator.
     */
    public void getActiveMems(String id) {
        Observable<ArrayList<Member>> observableMems = apiService.getActiveMems(UserUtil.getUser(context).getToken(), id);
        addSubscription(observableMems
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Member>>() {
                    @Override
                    public void onNext(ArrayList<Member> members) {
                        activeListView.setMembers(members);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DialogUtil.showRetrofitErrorDialog(context, throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * The picker opens on today's date; a timeType of exactly "START_TIME" sends the choice to
     * setStartTime, and any other value sends it to setEndTime.
     */
    public void showDate(final String timeType) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added, and nothing is zero-padded:
                        // month index 0 with day 7 gives "year-1-7".
                        String timeStr = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        if (timeType.equals("START_TIME")) {
                            activeListView.setStartTime(timeStr, true);
                        } else {
                            activeListView.setEndTime(timeStr, true);
                        }
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        // The cast requires the context to be an Activity; the dialog is shown through the
        // framework fragment manager.
        dpd.show(((Activity) context).getFragmentManager(), "Datepickerdialog");

    }


}

/*
 * Loads a map's active members and paged sign-in records for a date range, and opens a date-range
 * picker. Sign-ins are grouped by day into one flat list: a header item (type 0) opens each new
 * day, followed by its records (type 1 when showAll, otherwise 2). punchesAll and mapPunch carry
 * that grouping across pages, and a page 1 request resets both. Results go to the YlsgtPunchView
 * on the main thread, and errors go to the shared Retrofit dialog.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.obvalin.bean.Member;
import com.obvalin.bean.ylsgt.Punch;
import com.obvalin.service.impl.IconService;
import com.obvalin.uiview.YlsgtPunchView;
import com.obvalin.util.DateUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YlsgtPunchPress extends BasePress {

    Context context;
    YlsgtPunchView ylsgtPunchView;
    IconService iconservice;
    ArrayList<Punch> punchesAll = new ArrayList<>();
    /**
     * Day keys that already have a header. Because this map survives across pages, a day split
     * over two pages still gets only one header.
     */
    ArrayMap<String, String> mapPunch = new ArrayMap<>();
    /**
     * Handle of the latest sign-in request, reassigned on every call to getPunchInfo.
     */
    Disposable punchRequest;

    public YlsgtPunchPress(Context context) {
        this.context = context;
        // The context must implement YlsgtPunchView or this cast throws ClassCastException.
        this.ylsgtPunchView = (YlsgtPunchView) context;
        iconservice = IconService.getInsatnce();
    }

    public void getActiveMems(String mid) {
        addSubscription(apiService.getActiveMems(UserUtil.getUser(context).getToken(), mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Member>>() {

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<Member> members) {
                        ylsgtPunchView.setMembers(members);
                    }
                }));
    }

    public void getPunchInfo(String mid, String user_id, String start_date, String end_date, final int page, final boolean showAll) {

        // A page 1 request rebuilds the list, including its day headers, from scratch.
        if (page == 1) {
            punchesAll.clear();
            mapPunch.clear();
            //重新查询时丢弃上一次未返回的请求，否则它的结果会接在新列表后面
            if (punchRequest != null) punchRequest.dispose();
        }

        Map<String, String> map = new HashMap<>();
        map.put("mid", mid);
        // user_id is left out of the query when it is null or empty. The other keys are always
        // put.
        if(user_id!=null&&!user_id.equals(""))
        map.put("user_id", user_id);
        map.put("start_date", start_date);
        map.put("end_date", end_date);
        map.put("page", page + "");

        addSubscription(punchRequest = apiService.getPunch(UserUtil.getUser(context).getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Punch>>() {

                    @Override
                    public void onError(Throwable e) {
                        ylsgtPunchView.setLoading(false);
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<Punch> punches) {
                        ylsgtPunchView.setLoading(false);
                        if (punches != null && punches.size() != 0) {
                            for (Punch punch : punches) {
                                // Reduces created_at from "yyyy-MM-dd HH:mm:ss" to its
                                // "yyyy-MM-dd" day part, which serves as the grouping key.
                                String tmp = DateUtil.format(punch.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

                                // For example, two records on one day and one on the next give
                                // header, record, record, header, record.
                                if (mapPunch.containsKey(tmp)) {
                                    if (showAll)
                                        punch.setItemType(1);
                                    else
                                        punch.setItemType(2);
                                    punchesAll.add(punch);
                                } else {
                                    // The header is a bare Punch whose created_at holds only the
                                    // day text.
                                    Punch punchHead = new Punch();
                                    punchHead.setCreated_at(tmp);
                                    punchHead.setItemType(0);
                                    punchesAll.add(punchHead);
                                    if (showAll)
                                        punch.setItemType(1);
                                    else
                                        punch.setItemType(2);
                                    punchesAll.add(punch);
                                    mapPunch.put(tmp, tmp);
                                }
                            }
                            // The whole accumulated list is pushed, and the view is told the next
                            // page number.
                            ylsgtPunchView.serPunchs(punchesAll, showAll);
                            ylsgtPunchView.setPage(page + 1);
                        } else if (page == 1) {
                            ylsgtPunchView.serPunchs(punchesAll, showAll);
                        }
                    }
                }));
    }

    /**
     * Shows the date-range picker on the Activity's fragment manager; the picked range goes to the
     * caller's listener.
     */
    public void setDate(SmoothDateRangePickerFragment.OnDateRangeSetListener listener){
        SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(listener);
        smoothDateRangePickerFragment.show(((Activity)context).getFragmentManager(), "smoothDateRangePicker");
    }
}

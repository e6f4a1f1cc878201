/*
 * Callbacks for the check-in list: setup, member filter options, check-ins with a refresh flag,
 * and page and loading state.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Member;
import com.obvalin.bean.ylsgt.Punch;

import java.util.ArrayList;

/**
 * 签到记录，按成员和日期筛选，分页加载。
 */
public interface YlsgtPunchView {

    void initView();

    void initData();

    void setMembers(ArrayList<Member> members);

    void serPunchs(ArrayList<Punch> punches, boolean isRefresh);

    void setPage(int page);

    void setLoading(boolean isLoading);
}

/*
 * Declares what a screen listing replies and members must offer: a loading flag, the current page,
 * start and end time labels with visibility, an empty-map toggle, reply batches and the end of a
 * refresh.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Member;
import com.obvalin.bean.Reply;

import java.util.ArrayList;

public interface ActiveListView {

    void setLoading(boolean b);

    void setPage(int page);

    void setStartTime(String start,boolean show);

    void setEndTime(String end,boolean show);

    void setMapNull(boolean show);

    void setMembers(ArrayList<Member> list);

    /**
     * Each reply batch carries two flags, hasMore and refreshAll, beside the list itself.
     */
    void setReplis(ArrayList<Reply> list,boolean hasMore,boolean refreshAll);

    void refreshingFalse();

}

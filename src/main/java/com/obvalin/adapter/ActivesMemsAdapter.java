/*
 * Shows a member list that mixes two row kinds: NAME rows hold a member's nickname, and ABC rows
 * are letter headers carrying a pinyin tip. The multi-item base class picks the layout from each
 * Member's item type. getLetterPosition lets a letter index jump to the header row for a given
 * tip.
 */
package com.obvalin.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Member;

import java.util.List;

public class ActivesMemsAdapter extends BaseMultiItemQuickAdapter<Member, BaseViewHolder> {

    public static final int NAME = 0;
    public static final int ABC = 1;

    public ActivesMemsAdapter(List<Member> datas) {
        super(datas);
        addItemType(NAME, R.layout.item_actives_name);
        addItemType(ABC, R.layout.item_actives_abc);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Member member) {
        if (viewHolder.getItemViewType() == NAME) {
            // A nickname starting with five asterisks has exactly those five characters cut off,
            // so "*****Li" is shown as "Li".
            if (member.getNickname().startsWith("*****")) {
                viewHolder.setText(R.id.tv_name, member.getNickname().substring(5, member.getNickname().length()));
            } else {
                viewHolder.setText(R.id.tv_name, member.getNickname());
            }
        } else {
            viewHolder.setText(R.id.tv_tip, member.getPinyin());
        }
    }

    /**
     * Linear scan for the first ABC header (type 1) whose pinyin equals tip; returns its list
     * index, or -1 when no header matches.
     */
    public int getLetterPosition(String tip) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == 1 && getData().get(i).getPinyin().equals(tip)) {
                return i;
            }
        }
        return -1;
    }
}

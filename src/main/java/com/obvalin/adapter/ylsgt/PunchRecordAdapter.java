/*
 * Builds a punch-record timeline from Punch items that report their own item type: type 0 rows are
 * date headers, type 1 rows show a user's punch with avatar, and type 2 rows show a search result
 * with marker and time. The library picks the layout from that type, and for types 1 and 2 convert
 * looks at the neighbouring items to decide which connector views to show, so the list order
 * decides how rows join up.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.ylsgt.Punch;
import com.obvalin.util.DateUtil;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PunchRecordAdapter extends BaseMultiItemQuickAdapter<Punch, BaseViewHolder> {
    Context context;
    public PunchRecordAdapter(Context context, List data) {
        super(data);
        // Each addItemType ties a value returned by Punch.getItemType to a layout; an item with
        // any other type has no layout registered here.
        addItemType(0, R.layout.item_punch_date);
        addItemType(1, R.layout.item_punch_list_info);
        addItemType(2, R.layout.item_punch_serach_info);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Punch item) {

        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                helper.setText(R.id.tv_date, item.getCreated_at());
                break;
            case 1:
                // Reads the previous item, so a type 1 row is expected to follow another row,
                // typically a date header. The top connector is hidden right under a header and
                // shown between two punches.
                if ( getData().get(helper.getLayoutPosition()-1).getItemType()==0) {
                    helper.setGone(R.id.v_top, true);
                } else {
                    helper.setGone(R.id.v_top, false);
                }

                // The bottom connector is hidden for the last item and before the next header, so
                // the punches under one date form one joined line.
                if (getData().size()-1==helper.getLayoutPosition()) {
                    helper.setGone(R.id.v_bottom, true);
                } else {
                    Punch punch1 = getData().get(helper.getLayoutPosition()+1);
                    if (punch1!=null&&punch1.getItemType() != 0) {
                        helper.setGone(R.id.v_bottom, false);
                    } else {
                        helper.setGone(R.id.v_bottom, true);
                    }
                }

                LoadImage.load(context,item.getUser_avatar(), (CircleImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, item.getUser_name());
                helper.setText(R.id.marker_name_s, item.getTitle().trim());
                // The creation time is reformatted so a value in yyyy-MM-dd HH:mm:ss form shows
                // only its HH:mm:ss part.
                helper.setText(R.id.tv_time_s, DateUtil.format(item.getCreated_at(),"yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                break;
            case 2:
                Log.e("详情展示1111","");
                // Type 2 rows use the opposite visibility: the top view is shown only directly
                // under a header, and the bottom view only at the end of a group or of the list.
                if ( getData().get(helper.getLayoutPosition()-1).getItemType()==0) {
                    helper.setGone(R.id.v_top, false);
                } else {
                    helper.setGone(R.id.v_top, true);
                }

                if (getData().size()-1==helper.getLayoutPosition()) {
                    helper.setGone(R.id.v_bottom, false);
                } else {
                    Punch punch1 = getData().get(helper.getLayoutPosition()+1);
                    if (punch1!=null&&punch1.getItemType() != 0) {
                        helper.setGone(R.id.v_bottom, true);
                    } else {
                        helper.setGone(R.id.v_bottom, false);
                    }
                }

                helper.setText(R.id.marker_name, item.getTitle());
                helper.setText(R.id.tv_time, DateUtil.format(item.getCreated_at(),"yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                break;
        }
    }
}

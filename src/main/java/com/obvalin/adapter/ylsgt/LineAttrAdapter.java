/*
 * Draws a route as a vertical list of LineRoutePoint rows, each with a badge and connector views
 * above and below, so the first and last stops look like the two ends of the route.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.LineRoutePoint;

public class LineAttrAdapter extends BaseQuickAdapter<LineRoutePoint, BaseViewHolder> {

    Context context;

    public LineAttrAdapter(Context context) {
        super(R.layout.item_line_route, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineRoutePoint contact) {
        // The first row hides the connector above it and shows a start label in white. This test
        // runs before the last-row test, so a one-point route is drawn as a start row whose lower
        // connector stays visible.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.v_up,false);
            helper.setVisible(R.id.v_down,true);
            helper.setText(R.id.tv_num,"起");
            helper.setBackgroundResource(R.id.tv_num,R.drawable.iv_route_end);
            helper.setTextColor(R.id.tv_num,context.getColor(R.color.white));
        }else  if (helper.getLayoutPosition() == getItemCount()-1) {
            helper.setVisible(R.id.v_up,true);
            helper.setVisible(R.id.v_down,false);
            helper.setText(R.id.tv_num,"终");
            helper.setBackgroundResource(R.id.tv_num,R.drawable.iv_route_start);
            helper.setTextColor(R.id.tv_num,context.getColor(R.color.white));
        }else{
            helper.setVisible(R.id.v_up,true);
            helper.setVisible(R.id.v_down,true);
            // Middle rows are numbered by their position, so in a four-point route the two middle
            // stops show 1 and 2, in blue text on the round background.
            helper.setText(R.id.tv_num, helper.getLayoutPosition()+"");
            helper.setBackgroundResource(R.id.tv_num,R.drawable.iv_rou_back);
            helper.setTextColor(R.id.tv_num,context.getColor(R.color.bluex));

        }
        helper.setText(R.id.tv_name, contact.getName() );
    }
}

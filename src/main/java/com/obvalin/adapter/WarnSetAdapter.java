/*
 * Renders WarnMonitor rules, each with its name, a layer title, an on/off toggle, a condition text
 * and a notice text. The layer title is resolved through the host WarnSetView by id. mtype picks
 * how the condition is described. The toggle is visible only while canEdit is true.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Layer;
import com.obvalin.bean.WarnMonitor;
import com.obvalin.uiview.WarnSetView;

public class WarnSetAdapter extends BaseQuickAdapter<WarnMonitor, BaseViewHolder> {

    /**
     * Read on each convert. setEdit does not refresh the list, so the change shows only as rows
     * are rebound.
     */
    private boolean canEdit = false;

    private WarnSetView warnSetView;

    private Context context;


    public WarnSetAdapter(Context context) {
        super(R.layout.item_warn_set, null);
        // The Context must implement WarnSetView, or this cast throws ClassCastException.
        warnSetView = (WarnSetView) context;
        this.context = context;
    }


    public void setEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override

    protected void convert(BaseViewHolder helper, WarnMonitor item) {

        helper.setText(R.id.tv_name, item.getName());

        // If no Layer matches the id, the raw layer id is shown in its place.
        Layer singleLayer = warnSetView.getByKeySingle("id", item.getLayer_id(), Layer.class);

        String layerName = item.getLayer_id();

        if (singleLayer != null)
            layerName = singleLayer.getTitle();

        helper.setText(R.id.tv_range, context.getString(R.string.warn_range, layerName));

        ToggleButton toggleButton = helper.getView(R.id.tbtn);

        if (item.isOpen())
            toggleButton.setChecked(true);
        else
            toggleButton.setChecked(false);

        WarnMonitor.ConditionsBean conditionsBean = item.getConditions();
        String freess = "", canshu = "";
        int types = item.getMtype();
        // For mtype 0 or 1, the condition text is field, operate and val concatenated. For
        // example, depth, > and 3 give "depth>3".
        if (types == 0 || item.getMtype() == 1) {
            {
                canshu = conditionsBean.getField() + conditionsBean.getOperate() + conditionsBean.getVal();
            }
        } else if (item.getMtype() == 2) {
            // The flags are checked in order create, update, destroy, and only the first true one
            // sets the text. Any other mtype leaves canshu empty.
            if (conditionsBean.isCreate())
                canshu = "新增记录";
            else if (conditionsBean.isUpdate())
                canshu = "更改记录";
            else if (conditionsBean.isDestroy())
                canshu = "删除记录";
        }

        // The labels are appended in a fixed order. With no flags set, freess stays empty.
        if (item.getNotice().getHighlight())
            freess += "高亮闪烁 ";
        if (item.getNotice().getVoice())
            freess += "语音提醒 ";
        if (item.getNotice().getAlert())
            freess += "弹窗提醒";

        helper.setText(R.id.tv_index, context.getString(R.string.warn_index, canshu));
        helper.setText(R.id.tv_style, context.getString(R.string.warn_style, freess));

        // The toggle is hidden while editing is off.
        helper.setVisible(R.id.tbtn, canEdit);


    }
}

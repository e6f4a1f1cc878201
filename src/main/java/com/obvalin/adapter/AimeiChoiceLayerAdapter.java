/*
 * Binds EditLayer items to rows of item_choice_layer, showing each layer's name and a check icon
 * only on the row whose layer id equals the current layer id held by LayerService.
 */
package com.obvalin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.aimei.EditLayer;
import com.obvalin.service.impl.LayerService;

public class AimeiChoiceLayerAdapter extends BaseQuickAdapter<EditLayer, BaseViewHolder> {

    public AimeiChoiceLayerAdapter() {
        super(R.layout.item_choice_layer, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditLayer item) {
        helper.setText(R.id.tv_layertitle, item.getName());
        // The current id is read again on every bind, so a notifyDataSetChanged after changing it
        // moves the check mark; currentId must be non-null here or equals throws.
        String currentId = LayerService.getInstance().getCurrentLayerId();
        if (currentId.equals(item.getLayerId())) {
            helper.setVisible(R.id.iv_choice, true);
        } else {
            helper.setVisible(R.id.iv_choice, false);
        }
    }
}

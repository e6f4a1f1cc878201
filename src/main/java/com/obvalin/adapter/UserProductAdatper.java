/*
 * BaseQuickAdapter for products, built on item_product. convert loads the profile and icon images
 * and then picks a corner badge by comparing the status text exactly against three fixed values. A
 * status that matches none of them leaves iv_angle as it was.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.result.Product;
import com.obvalin.widget.glide.LoadImage;

import java.util.ArrayList;
import java.util.List;

public class UserProductAdatper extends BaseQuickAdapter<Product, BaseViewHolder> {

    public List<Product> products = new ArrayList<>();
    public Context context;

    public UserProductAdatper(Context context) {
        // The adapter starts with null data, so rows come only from data handed to the base
        // adapter later.
        super(R.layout.item_product, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, Product item) {
        LoadImage.load(context,item.getAppProfile(), (ImageView) holder.getView(R.id.iv_bg));
        LoadImage.load(context,item.getAppIcon(), (ImageView) holder.getView(R.id.iv_type));
        // Comparison is exact string equality. The first match wins, and no fallback image is set.
        if (item.getStatus().equals("未开通"))
            holder.setImageResource(R.id.iv_angle,R.mipmap.pro_wei);
        else if (item.getStatus().equals("已开通"))
            holder.setImageResource(R.id.iv_angle,R.mipmap.pro_kai);
        else if (item.getStatus().equals("已过期"))
            holder.setImageResource(R.id.iv_angle,R.mipmap.pro_guo);

    }
}

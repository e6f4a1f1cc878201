/*
 * Lists Peration entries (avatar and nickname) in a ListView as single-choice rows. Tapping a row
 * marks it as selected and passes that entry's id, together with the layer and feature ids given
 * to setPerations, to the hosting BaseMapView's addFeaturesMember. select holds the index of the
 * checked row, and getView compares against it to pick the check icon. The constructor casts the
 * context to BaseMapView, so the adapter must be created by a component implementing it.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.Peration;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MarkerMembersLvAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    public ArrayList<Peration> perations = new ArrayList<Peration>();
    /**
     * These view fields are shared by all rows and are reassigned on every getView call.
     */
    private CircleImageView iv_head;
    private TextView tv_name;
    private ImageView iv_check;
    private RelativeLayout rl_mem_cont;
    private BaseMapView baseMapView;
    /**
     * Index of the checked row; -1 means none, so no row matches it. It is public and is only
     * changed here by a row tap.
     */
    public int select = -1;
    String layerId = "";
    String layerType = "";
    String featureId = "";

    public MarkerMembersLvAdapter(Context context) {
        this.context = context;
        this.baseMapView = (BaseMapView) context;
        this.inflater = LayoutInflater.from(context);
    }

    //更新数据
    public void setPerations(final ArrayList<Peration> perations, String layerId, String layerType, String featureId) {
        this.perations = perations;
        notifyDataSetChanged();
        this.layerId = layerId;
        this.layerType = layerType;
        this.featureId = featureId;
    }

    @Override
    public int getCount() {
        return perations.size();
    }

    @Override
    public Object getItem(int i) {
        return perations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (null == view) {
            view = inflater.inflate(R.layout.item_marker_corperation, null);
        }
        final Peration peration = perations.get(i);

        iv_head = (CircleImageView) BaseViewHolder.get(view, R.id.iv_head);
        tv_name = (TextView) BaseViewHolder.get(view, R.id.tv_name);
        iv_check = (ImageView) BaseViewHolder.get(view, R.id.iv_check);
        rl_mem_cont = (RelativeLayout) BaseViewHolder.get(view, R.id.rl_mem_cont);

        LoadImage.load(context, peration.getAvatar(), iv_head);
        tv_name.setText(peration.getNickname());

        // Both icons are set explicitly so a recycled row does not keep the check mark of the row
        // it showed before.
        if (i==select) {
            iv_check.setImageResource(R.drawable.select_circle_true);
        } else {
            iv_check.setImageResource(R.drawable.select_circle_false);
        }

        // A fresh listener is made on each bind carrying this row's index. The Peration is looked
        // up again in perations when the tap happens.
        OnClick onClick = new OnClick(i);
        rl_mem_cont.setOnClickListener(onClick);

        return view;
    }

    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A tap that Util.isFastClick() flags is dropped before any selection change or
            // callback.
            if (Util.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                //选择  发送给一个人
                case R.id.rl_mem_cont:
                    // After select is moved, notifyDataSetChanged redraws every row, which clears
                    // the old check mark and sets the new one before the member is reported to
                    // baseMapView.
                    select = position;
                    notifyDataSetChanged();
                    baseMapView.addFeaturesMember(perations.get(position).getId(), layerId, layerType, featureId);
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Drives a two-level list where each parent row is an organisation (Org) and each child row is a
 * map (MapInfo). Binding a parent records the Org by id, shows a VIP or plain badge and a frozen
 * or normal status, and pops a one-time dialog per org for VIP and frozen state, remembered
 * through SPUtils flags. Tapping a child looks up its org in the same map and either repeats the
 * frozen notice or opens BaseMapActivity for that map. Child clicks rely on the parent having been
 * bound first to fill the map.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.obvalin.R;
import com.obvalin.bean.MapInfo;
import com.obvalin.bean.Org;
import com.obvalin.common.URLS;
import com.obvalin.listener.MyItemClickListener;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CrimeExpandableAdapter extends ExpandableRecyclerAdapter<CrimeParentViewHolder, CrimeChildViewHolder> {
    private LayoutInflater mInflater;
    private MyItemClickListener mItemClickListener;
    private Context context;
    /**
     * Org objects keyed by Org id, filled as parent rows bind and never cleared; child click
     * handlers read it by the MapInfo org_id.
     */
    HashMap hashMapOrg;
    public CrimeExpandableAdapter(Context context, ArrayList<ParentListItem> itemList) {
        super(itemList);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        hashMapOrg = new HashMap();
    }

    @Override
    public CrimeParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.list_item_crime_parent, viewGroup, false);
        return new CrimeParentViewHolder(view);
    }

    @Override
    public CrimeChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.list_item_crime_child, viewGroup, false);
        return new CrimeChildViewHolder(view,mItemClickListener);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindParentViewHolder(CrimeParentViewHolder crimeParentViewHolder, int i, ParentListItem parentListItem) {
        Org mCrime = (Org) parentListItem;
        // Stored here so the child rows under this parent can find their org's frozen flag when
        // tapped.
        hashMapOrg.put(mCrime.getId(),mCrime);
        String key = "";
        if(mCrime.getLevel() > 0){
            crimeParentViewHolder.iv_vip.setImageResource(R.drawable.ic_diamond_vip);
            // The flag key is "VIP_TEAM" plus the org id, so org 7 uses VIP_TEAM7; the dialog
            // shows only while it is false and the flag is set right after, so repeated binding on
            // scroll shows it once per org.
            boolean hadTip = (Boolean) SPUtils.get(context, "VIP_TEAM"+mCrime.getId(), false);
            if(!hadTip){
                DialogUtil.showAlertConfirm(context, R.drawable.vip, context.getString(R.string.ikonw));
            }
            SPUtils.put(context,"VIP_TEAM"+mCrime.getId(),true);
        }else{
            crimeParentViewHolder.iv_vip.setImageResource(R.drawable.ic_diamond1);
        }
        // key keeps the title for the frozen message below and stays empty when the title is null.
        if(mCrime.getTitle()!=null){
            key = mCrime.getTitle();
            crimeParentViewHolder.mCrimeTitleTextView.setText(key);
        }
        if(mCrime.is_frozen()){
            crimeParentViewHolder.tv_type.setText("冻结");
            crimeParentViewHolder.tv_type.setTextColor(context.getResources().getColor(R.color.red1));
            // Same once-per-org pattern as the VIP dialog, keyed as "DONGJIE_TEAM" plus the org
            // id.
            boolean hadTip = (Boolean) SPUtils.get(context, "DONGJIE_TEAM"+mCrime.getId(), false);
            if(!hadTip){
                String tip = "您好,“"+key+"”的使用期限已到，相关服务已暂停，请联系客服人员进行处理。\n电话：400 000 0000";
                DialogUtil.showAlertConfirm(context, R.drawable.ic_rabbit,tip,context.getString(R.string.ikonw));
            }
            SPUtils.put(context,"DONGJIE_TEAM"+mCrime.getId(),true);
        }else{
            crimeParentViewHolder.tv_type.setText("正常");
            crimeParentViewHolder.tv_type.setTextColor(context.getResources().getColor(R.color.blue1));
        }
    }

    @Override
    public void onBindChildViewHolder(CrimeChildViewHolder crimeChildViewHolder, int i, Object childListItem) {
        final MapInfo mapInfo = (MapInfo) childListItem;
        // The avatar value is a path appended to the storage host.
        crimeChildViewHolder.iv_head.setImageURI(Uri.parse(URLS.OSS_HOST+mapInfo.getAvatar()));
        crimeChildViewHolder.mCrimeDateText.setText(mapInfo.getTitle());
        // Shows the first ten characters of updated_at, the date part when the value starts in
        // yyyy-MM-dd form.
        crimeChildViewHolder.tv_data.setText("更新时间:"+mapInfo.getUpdated_at().substring(0,10));
        crimeChildViewHolder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The org is looked up at click time, so the object from the latest parent binding
                // decides frozen or not.
                Org org = (Org) hashMapOrg.get(mapInfo.getOrg_id());
                if(org.is_frozen()){
                    String tipbody = "您好，“"+org.getTitle()+"”的使用期限已到，相关服务已暂停，请联系客服人员进行处理。\n" +
                            "" +
                            "电话：400 000 0000";
                    DialogUtil.showAlertConfirm(context,R.drawable.ic_rabbit,
                            tipbody,context.getString(R.string.ikonw));
                }else {
                    // The map id travels as the "mid" extra to BaseMapActivity, started with the
                    // adapter's context.
                    Intent intent = new Intent();
                    intent.putExtra("mid", mapInfo.getMid());
                    intent.setClass(context, BaseMapActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }
}

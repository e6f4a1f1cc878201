/*
 * Lists organisations by title. Tapping a normal row passes that Org to the host MainMapListView
 * through setOrg. A frozen row gets a frozen icon, gray text and an expiry dialog that offers an
 * extension request or a call to support. setOrgs copies the given orgs into the adapter's own
 * list. The context must implement MainMapListView and, for the permission request, be an
 * Activity.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.Org;
import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.ApplyExtensionActivity;
import com.obvalin.uiview.MainMapListView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MainTeamDadpter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Owned by the adapter: setOrgs refills it in place, so later changes to the caller's list do
     * not show here until setOrgs is called again.
     */
    public ArrayList<Org> orgs=new ArrayList<>();
    public Context context;
    public MainMapListView mainMapListView;

    /**
     * Casts the context to MainMapListView, so construction fails unless the context implements
     * it.
     */
    public MainTeamDadpter(Context context) {
        this.context=context;
        mainMapListView= (MainMapListView) context;
    }



    /**
     * Clears and refills the list, then redraws all rows.
     */
    public void setOrgs(ArrayList<Org> orgs) {
        this.orgs.clear();
        this.orgs.addAll(orgs);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mainteam, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
    }

    @Override
    public int getItemCount() {
        return orgs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The per-row listener records the position at bind time; it is attached only to
                // non-frozen rows.
                OnClick onClick=new OnClick(position);
             final Org org=orgs.get(position);
             final String teamtitle= org.getTitle();
        ((ViewHolder)holder).tv_team_name.setText(teamtitle);
        // Both branches set the click listener, the frozen icon's visibility and the text color,
        // because a recycled holder still carries these from the row it showed before.
        if(org.is_frozen()){
        ((ViewHolder)holder).rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role 0 gets the label whose button opens ApplyExtensionActivity with this org's
                // id; other roles only dismiss the dialog.
                final int role= org.getRole();
                final String str=role==0 ? "申请延期" :  "我知道了";
                DialogUtil.showAlertConfirm(context, R.drawable.ic_rabbit, context.getString(R.string.expirationReminder, teamtitle), str,"联系客服", new CusClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (role == 0) {
                            Intent intent = new Intent();
                            intent.setClass(context, ApplyExtensionActivity.class);
                            intent.putExtra("org_id", org.getId());
                            context.startActivity(intent);
                        }
                        getAlertDialog().dismiss();
                    }
                }, new CusClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests CALL_PHONE through RxPermissions and opens the dialer with a
                        // fixed number only when it is granted; a refusal is ignored. The dialog
                        // is dismissed right away, before the result arrives.
                        RxPermissions rxPermissions=new RxPermissions((Activity) context);
                        rxPermissions.request( android.Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if(aBoolean){
                                    //系统拨号
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000"));
                                    context.startActivity(intent);
                                }
                            }
                        });
                        getAlertDialog().dismiss();

                    }
                });
            }
        });
            ((ViewHolder)holder).iv_frozen.setVisibility(View.VISIBLE);
            ((ViewHolder)holder).  tv_team_name.setTextColor(context.getResources().getColor(R.color.gray12));
        }
        else{

            ((ViewHolder)holder).rl_content.setOnClickListener(onClick);
            ((ViewHolder)holder).iv_frozen.setVisibility(View.GONE);
            ((ViewHolder)holder).  tv_team_name.setTextColor(context.getResources().getColor(R.color.blackr));

        }
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_team_name;
        RelativeLayout rl_content;
        ImageView iv_frozen;

        public ViewHolder(View itemView) {
            super(itemView);
           tv_team_name=itemView.findViewById(R.id.tv_team_name);
            rl_content=itemView.findViewById(R.id.rl_content);
            iv_frozen=itemView.findViewById(R.id.iv_frozen);
        }
    }

    /**
     * Listener used for non-frozen rows: it keeps the bound position and reads orgs at that
     * position when the tap happens.
     */
    class OnClick implements  View.OnClickListener{
        int position;
        public OnClick(int position) {
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            if (Util.isFastClick()) {
                return;
            }
            // Only taps on rl_content are handled; any other view id falls through with no action.
            switch (v.getId()){
                case R.id.rl_content:
                    mainMapListView.setOrg(orgs.get(position));
                    break;

            }
        }
    }

}

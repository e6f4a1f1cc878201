/*
 * Shows an organisation's members as invite rows. A row's add label is active only when the
 * member's phone matches no entry in mapUsers and has not been invited through this adapter yet.
 * Tapping it posts a one-phone invite with the stored user's token and mid. On a response
 * containing "msg" it broadcasts INVITE_SUCCESS, records the phone in arrayMapContain and redraws
 * every row, so that row flips to the added state.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.api.HttpMethods;
import com.obvalin.bean.Member;
import com.obvalin.bean.Org;
import com.obvalin.bean.UserMember;
import com.obvalin.bean.apibean.PostPhones;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;
import com.google.gson.JsonElement;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONObject;

public class InviteTeamMberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced in the constructor by org.getMembers(); both binding and the click handler index
     * this list by adapter position.
     */
    public ArrayList<Member> members = new ArrayList<>();
    /**
     * Users already in the team, matched against members by phone in onBindViewHolder.
     */
    public ArrayList<UserMember> mapUsers = new ArrayList<>();
    public Context context;
    /**
     * Target id passed to invitePhone from every click.
     */
    private String mid = "";
    /**
     * Phones whose invite succeeded while this adapter lived; only the keys are read, and the map
     * is held in memory only, so a new adapter starts empty.
     */
    private ArrayMap arrayMapContain = new ArrayMap();
    public InviteTeamMberAdapter(Context context, String mid, Org org, ArrayList<UserMember> mapUsers) {
        this.context = context;
        this.mid = mid;
        this.members = org.getMembers();
        this.mapUsers = mapUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inviteteammber, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A fresh listener per bind captures the position being bound, which the click later uses
        // to look up the member's phone.
        OnClick onClick = new OnClick(position);
        Member member = members.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(member.getNickname());
        LoadImage.load(context, member.getAvatar(), viewHolder.iv_head);
        
        boolean isMember = false;
        // Linear scan per bind using exact string equality on phone, with no normalisation of the
        // stored values.
        for (int i = 0; i < mapUsers.size(); i++) {
            if (mapUsers.get(i).getPhone().equals(member.getPhone())) {
                isMember = true;
                break;
            }
        }
        // Recycled holders keep their old listener, so the added branch clears it explicitly;
        // otherwise tapping an added member would send another invite.
        if (!isMember && !arrayMapContain.containsKey(member.getPhone())) {
            viewHolder.tv_add.setOnClickListener(onClick);
            viewHolder.tv_add.setText(context.getString(R.string.add));
            viewHolder.tv_add.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.tv_add.setOnClickListener(null);
            viewHolder.tv_add.setText(context.getString(R.string.has_add));
            viewHolder.tv_add.setTextColor(context.getResources().getColor(R.color.gray6));
        }
        
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name,tv_add;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
        }
    }

    /**
     * 新增 成员
     */
    public void invitePhone(final String phone, String mid) {
        // Request body is a single-element phone list.
        final PostPhones phones = new PostPhones();
        ArrayList<String> phonesList = new ArrayList<>();
        phonesList.add(phone);
        phones.setPhones(phonesList);
        // The token is read from the stored user at call time, not cached in the adapter.
        HttpMethods.getInsatnce().postInviteMember(UserUtil.getUser(context).getToken(), mid, phones, new Observer<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonElement jsonElement) {
                String json = jsonElement.toString();
                try {
                    JSONObject object = new JSONObject(json);
                    // Success is judged only by the presence of a "msg" key; a response without it
                    // leaves the row unchanged, and a JSON parse failure is printed and swallowed.
                    if (object.has("msg")) {
                        Intent intent = new Intent();
                        intent.setAction("INVITE_SUCCESS");
                        context.sendBroadcast(intent);
                        //新增成功之后改变view
                        arrayMapContain.put(phone,phone);

                        // The clicked position is not known inside this callback, so all rows are
                        // rebound; each rebind consults arrayMapContain.
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                // On a request error a dialog is shown and the phone is not recorded, so the row
                // stays addable for another try.
                DialogUtil.showRetrofitErrorDialog(context, t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    class OnClick implements View.OnClickListener {
        int position;
        public OnClick(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            // Taps that Util.isFastClick flags as too quick are dropped, limiting repeated invites
            // from double taps.
            if(Util.isFastClick()){
                return ;
            }
            // The listener is only attached to tv_add, so this check passes for every click it
            // receives.
            if (view.getId()==R.id.tv_add){
                invitePhone(members.get(position).getPhone(),mid);
            }
        }
    }
}

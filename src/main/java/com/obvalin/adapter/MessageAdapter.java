/*
 * Shows a list of messages in a RecyclerView, where a null entry is drawn as a bottom progress row
 * instead of a message. In normal mode, tapping a row marks it read, reports that to the server,
 * and opens either a web page or a map from the message's first action. In edit mode, each row
 * shows a checkbox, and checked messages are collected in arrayMap by id while the hosting
 * MessageView is told whether any are selected. readItem and removeItem act on that selection,
 * then leave edit mode and empty it. The Context passed in must also implement MessageView.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.api.HttpMethods;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.Message;
import com.obvalin.bean.apibean.MessageIds;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.ui.WebviewActivity;
import com.obvalin.uiview.MessageView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by reference in setMessages rather than copied, so the caller's list and this
     * adapter share the same entries; null entries stand for the loading row.
     */
    ArrayList<Message> messageArrayList = new ArrayList<>();
    /**
     * Raw map from message id to the Message instance taken from messageArrayList, so lookups must
     * cast values back to Message; it is emptied on entering or leaving edit mode and after
     * readItem or removeItem.
     */
    ArrayMap arrayMap = new ArrayMap();
    /**
     * Read during binding: when true, checkboxes are shown and a row tap is forwarded to its
     * checkbox instead of opening the message.
     */
    public boolean showCheckbox = false;
    public Context context;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private MessageView messageView;

    public MessageAdapter(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the hosting Context implements MessageView,
        // which receives selection-state callbacks.
        messageView = (MessageView) context;
    }


    public void setMessages(ArrayList<Message> messages) {
        this.messageArrayList = messages;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry at a position selects the progress layout; any non-null Message selects the
        // message layout.
        return messageArrayList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
            vh = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_progressbar, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This is null only for progress rows, which are ProgressViewHolders and fall through
        // without binding.
        final Message message = messageArrayList.get(position);
        if (holder instanceof ViewHolder) {
            if (message != null) {
                if (message.getBody() != null) {
                    ((ViewHolder) holder).tv_title.setText(message.getBody());
                }
                if (message.getCreated_at() != null) {
                    ((ViewHolder) holder).tv_data.setText(message.getCreated_at());
                }
                // The icon depends on both the read flag and kind 0, 1 or 2; any other kind sets
                // no image in either branch.
                if (message.isRead()) {
                    switch (message.getKind()) {
                        case 0:
                            ((ViewHolder) holder).iv_status.setImageResource(R.drawable.icmes_renwubiaoqian);
                            break;
                        case 1:
                            ((ViewHolder) holder).iv_status.setImageResource(R.drawable.icmes_tuiguangbiaoqian);
                            break;
                        case 2:
                            ((ViewHolder) holder).iv_status.setImageResource(R.drawable.icmes_gongnengbiaoqian);
                            break;
                    }
                } else {
                    switch (message.getKind()) {
                        case 0:
                            ((ViewHolder) holder).iv_status.setImageResource(R.drawable.icmes_undo_renwubiaoqian);
                            break;
                        case 1:
                            ((ViewHolder) holder).iv_status.setImageResource(R.drawable.icmes_undo_tuiguangbiaoqian);
                            break;
                        case 2:
                            ((ViewHolder) holder).iv_status.setImageResource(R.drawable.icmes_undo_gongnengbiaoqian);
                            break;
                    }

                }
                // Views are recycled, so the checkbox is reset from the message's own check flag
                // on every bind rather than kept from the previous row.
                if (message.isCheck()) {
                    ((ViewHolder) holder).cb_choice.setChecked(true);
                } else {
                    ((ViewHolder) holder).cb_choice.setChecked(false);
                }
                ((ViewHolder) holder).cb_choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // By the time onClick runs the CheckBox has already toggled itself, so
                        // isChecked gives the new state; checking adds the message to arrayMap,
                        // unchecking removes it.
                        if (((ViewHolder) holder).cb_choice.isChecked()) {
                            messageArrayList.get(position).setCheck(true);
                            arrayMap.put(messageArrayList.get(position).getId(), messageArrayList.get(position));
                        } else {
                            messageArrayList.get(position).setCheck(false);
                            if (arrayMap.containsKey(messageArrayList.get(position).getId())) {
                                arrayMap.remove(messageArrayList.get(position).getId());
                            }
                        }
                        // Reports to the host whether at least one message is now selected, for
                        // example true after the first check and false once the last one is
                        // unchecked.
                        if (arrayMap.size() != 0) {
                            messageView.setCheckStyle(true);
                        } else {
                            messageView.setCheckStyle(false);
                        }
                    }
                });
            }
            OnClick onClick = new OnClick(position);
            // In edit mode a row tap calls performClick on the checkbox, so it toggles and runs
            // the same selection listener as a direct checkbox tap.
            if (showCheckbox) {
                ((ViewHolder) holder).cb_choice.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ViewHolder) holder).cb_choice.performClick();
                    }
                });
            } else {
                ((ViewHolder) holder).cb_choice.setVisibility(View.GONE);
                ((ViewHolder) holder).rl_content.setOnClickListener(onClick);
            }
        }
    }


    /**
     * Enters edit mode with an empty selection; the messages' check flags are not reset here, only
     * the map.
     */
    public void setEditTrue() {
        showCheckbox = true;
        arrayMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Leaves edit mode by clearing the check flag on every non-null message and emptying the
     * selection, then rebinding so checkboxes hide.
     */
    public void setEditFalse() {
        showCheckbox = false;
        for (int i = 0; i < messageArrayList.size(); i++) {

            if (messageArrayList.get(i) != null) {
                messageArrayList.get(i).setCheck(false);
            }
        }
        arrayMap.clear();
        notifyDataSetChanged();
    }



    /**
     * Converts each message id to a string, sends them with the user's token through putMessage on
     * an IO thread, and ignores the response and any error; local read state is not changed here.
     * Every entry must be non-null.
     */
    public void readSingleMessage(ArrayList<Message> messageArrayList) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < messageArrayList.size(); i++) {
            arrayList.add(messageArrayList.get(i).getId() + "");
        }
        MessageIds messageIds = new MessageIds(arrayList);
        Api.createApiService().putMessage(UserUtil.getUser(context).getToken(), messageIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonElement>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonElement obj) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Same id conversion as readSingleMessage but through deleteMessage; only a failure is
     * surfaced, as an error dialog on the main thread.
     */
    public void deleteSingleMessage(ArrayList<Message> messageArrayList) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < messageArrayList.size(); i++) {
            arrayList.add(messageArrayList.get(i).getId() + "");
        }
        MessageIds messageIds = new MessageIds(arrayList);
        Api.createApiService().deleteMessage(UserUtil.getUser(context).getToken(), messageIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonElement>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonElement obj) {

            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.showRetrofitErrorDialog(context, e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /***功能：将选中的消息标记为已读
     **/
    public void readItem() {
        // Snapshot of the selected messages taken before arrayMap is cleared at the end.
        ArrayList<Message> arrayList = new ArrayList<>(arrayMap.values());
        // The server request is asynchronous, so the local read flags below are updated without
        // waiting for it.
        readSingleMessage(arrayList);
        for (int i = 0; i < messageArrayList.size(); i++) {
            if (messageArrayList.get(i) != null) {
                // Only messages whose id is in the selection are marked read and unchecked; the
                // same instance is written back to its slot.
                if (arrayMap.containsKey(messageArrayList.get(i).getId())) {
                    Message message = (Message) arrayMap.get(messageArrayList.get(i).getId());
                    message.setRead(true);
                    message.setCheck(false);
                    messageArrayList.set(i, message);
                }
            }

        }
        showCheckbox = false;
        notifyDataSetChanged();
        arrayMap.clear();
    }

    public void removeItem() {
        ArrayList<Message> arrayList = new ArrayList<>(arrayMap.values());
        // The map holds the same instances that were taken from this list, so removeAll drops
        // exactly the selected rows.
        messageArrayList.removeAll(arrayList);
        showCheckbox = false;
        notifyDataSetChanged();
        // The delete request goes out after the rows are already removed locally; on failure only
        // the error dialog is shown and the list stays as it is.
        deleteSingleMessage(arrayList);
        arrayMap.clear();
    }


    /**
     * Looks up the item_message child views once per holder so binding only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_content;
        CheckBox cb_choice;
        TextView tv_title;
        TextView tv_data;
        ImageView iv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            cb_choice = (CheckBox) itemView.findViewById(R.id.cb_choice);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_data = (TextView) itemView.findViewById(R.id.tv_data);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
        }
    }

    /**
     * Holds the bottom progress bar for null entries; it is not touched during binding.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_bottom);
        }
    }

    /**
     * 获取地图详情后打开地图页面
     */
    public void getMapInfo(final String mid) {
        // Fetches the map details for mid and, on success, opens BaseMapActivity with only the mid
        // as an extra; the fetched bean itself is not passed on.
        HttpMethods.getInsatnce().getMapDetails(UserUtil.getUser(context).getToken(), mid, new Observer<AllInfoMapBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.showRetrofitErrorDialog(context, e);

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AllInfoMapBean allInfoMapBean) {
                Intent intent = new Intent();
                intent.putExtra("mid", mid);
                intent.setClass(context, BaseMapActivity.class);
                context.startActivity(intent);

            }

        });
    }

    /**
     * Normal-mode row listener that remembers the adapter position it was bound with and reads the
     * message from messageArrayList at click time.
     */
    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        public void onClick(View view) {
            // Ignores taps that Util.isFastClick treats as a repeat, so one tap does not open two
            // screens.
            if (Util.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.rl_content) {
                // Marks the message read locally and redraws just that row, then reports the
                // single id to the server.
                messageArrayList.get(position).setRead(true);
                notifyItemChanged(position);
                ArrayList<Message> arrayList = new ArrayList<>();
                arrayList.add(messageArrayList.get(position));
                readSingleMessage(arrayList);
                // Only the first action is used: without a mid its value is opened as a URL in
                // WebviewActivity, with a mid the map is fetched and opened; a message with no
                // actions is only marked read.
                if (messageArrayList.get(position).getMessage_actions() != null &&
                        messageArrayList.get(position).getMessage_actions().size() != 0
                ) {
                    if (messageArrayList.get(position).getMessage_actions().get(0).getMid() == null) {
                        Intent intent = new Intent();
                        intent.putExtra("URL", messageArrayList.get(position).getMessage_actions().get(0).getValue());
                        intent.putExtra("MESSAGE", "MESSAGE");
                        intent.setClass(context, WebviewActivity.class);
                        context.startActivity(intent);
                    } else {
                        getMapInfo(messageArrayList.get(position).getMessage_actions().get(0).getMid());
                    }

                }
            }
        }
    }
}

/*
 * Shows group messages in a paged list and lets the user select messages to delete or mark as
 * read. MessagePress loads the pages and pushes back the items, the next-page cursor (lastId) and
 * a loading flag. Scrolling to the bottom requests the next page only when no load is running and
 * a cursor exists. The header button toggles edit mode, and setrl_editGone keeps the adapter, the
 * action bar and messageEdit in step.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.MessageAdapter;
import com.obvalin.bean.Message;
import com.obvalin.listener.CusClickListener;
import com.obvalin.listener.OnRcvScrollListener;
import com.obvalin.uipresenter.MessagePress;
import com.obvalin.uiview.MessageView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

import java.util.ArrayList;

// 群消息
public class MessageActivity extends BaseActivity implements MessageView, View.OnClickListener {

    private ImageView iv_tag, iv_del, iv_back;
    private TextView tv_tag, tv_del, tv_title, tv_sure;
    private LinearLayout lin_remove, lin_read;
    private RelativeLayout rl_edit;
    private RecyclerView rc_message;
    private MessageAdapter messageAdapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean messageEdit = false;
    /**
     * Paging cursor set by the presenter; it is null before the first page and whenever no further
     * page should be requested.
     */
    private String lastId = null;
    private MessagePress messagePress;

    private boolean isLoading = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messagePress.onUnsubscribe();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
        initData();
    }

    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_tag = (ImageView) findViewById(R.id.iv_tag);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        iv_del = (ImageView) findViewById(R.id.iv_del);
        tv_del = (TextView) findViewById(R.id.tv_del);
        lin_remove = (LinearLayout) findViewById(R.id.lin_remove);
        lin_read = (LinearLayout) findViewById(R.id.lin_read);

        lin_remove.setOnClickListener(this);
        lin_read.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rc_message = (RecyclerView) findViewById(R.id.rc_message);
        linearLayoutManager = new LinearLayoutManager(this);
        rc_message.setLayoutManager(linearLayoutManager);
        messageAdapter = new MessageAdapter(this);
        rc_message.setAdapter(messageAdapter);
        rl_edit = (RelativeLayout) findViewById(R.id.rl_edit);
        tv_title.setText(getString(R.string.group_info));
        tv_sure.setText(getString(R.string.edit));
        rc_message.addOnScrollListener(new OnRcvScrollListener() {

            @Override
            public void onBottom() {
                super.onBottom();
                // isLoading, set through setLoading, stops repeated bottom events from starting
                // duplicate requests.
                if (!isLoading && lastId != null)
                    messagePress.getMessages(lastId, false);
            }
        });

    }

    public void initData() {
        messagePress = new MessagePress(this);
        // The first load uses a null cursor and clean = true.
        messagePress.getMessages(lastId, true);
    }

    @Override
    public void setMessageArraylist(ArrayList<Message> messages, boolean clean) {
        if (messages == null || messages.size() == 0) {
            rc_message.setVisibility(View.GONE);
        } else {
            rc_message.setVisibility(View.VISIBLE);
            // The adapter gets a fresh list rather than the list passed in.
            ArrayList<Message> messageList = new ArrayList<>();
            messageList.addAll(messages);
            // When clean is false, a trailing null is added as the last item; for example, 20
            // messages become 21 adapter items.
            if (!clean)
                messageList.add(null);
            messageAdapter.setMessages(messageList);
        }

    }

    @Override
    public void setMessageEmpty() {
        rc_message.setVisibility(View.GONE);
    }

    @Override
    public void setCheckStyle(boolean check0) {
        // check0 chooses between the hover and default icons and text colours for the flag and
        // delete actions.
        if (check0) {//可选状态
            iv_tag.setImageResource(R.drawable.ic_flag_hover);
            tv_tag.setTextColor(getResources().getColor(R.color.grayp));
            iv_del.setImageResource(R.drawable.ic_delete_hover);
            tv_del.setTextColor(getResources().getColor(R.color.grayp));
        } else {//不可选状态
            iv_tag.setImageResource(R.drawable.ic_flag_default);
            tv_tag.setTextColor(getResources().getColor(R.color.gray4));
            iv_del.setImageResource(R.drawable.ic_delete_default);
            tv_del.setTextColor(getResources().getColor(R.color.gray4));
        }
    }

    @Override
    public void setrl_editGone(boolean visible) {
        if (visible) {
            rl_edit.setVisibility(View.VISIBLE);
            tv_sure.setText(getString(R.string.cancle));
            messageEdit = true;
        } else {
            tv_sure.setText(getString(R.string.edit));
            rl_edit.setVisibility(View.GONE);
            messageEdit = false;
        }
    }

    @Override
    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    @Override
    public void setLoading(boolean loading) {
        isLoading = loading;
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are ignored.
        if (Util.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                if (messageEdit) {
                    // The adapter's edit mode and the action bar are switched together so they
                    // cannot drift apart.
                    messageAdapter.setEditFalse();
                    setrl_editGone(false);
                } else {
                    messageAdapter.setEditTrue();
                    setrl_editGone(true);
                }
                break;
            case R.id.lin_remove://删除

                DialogUtil.showbtnAlertConfirm(this, "确定删除？", new CusClickListener() {//提示对话框
                    @Override
                    public void onClick(View v) {
                        // After removal the screen leaves edit mode, hides the list if no items
                        // remain, and closes the dialog from inside the listener.
                        messageAdapter.removeItem();
                        setrl_editGone(false);
                        if (messageAdapter.getItemCount() == 0)
                            rc_message.setVisibility(View.GONE);
                        getAlertDialog().dismiss();
                    }
                });

                break;
            case R.id.lin_read://标为已读
                // Marks the selected items as read, then leaves edit mode.
                messageAdapter.readItem();
                setrl_editGone(false);
                break;
        }
    }
}

/*
 * Handles a tap on a message's operation button. It builds a request address from the first action
 * of the message and sends it through the user service. On a parseable reply it hides the reject
 * button and puts the returned text on the agree button of the Holder it was given. A progress
 * dialog opens when the request starts and closes on success or failure. If parsing or the error
 * display throws, a network alert is shown instead.
 */
package com.obvalin.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obvalin.adapter.PersonMsgAdapter;
import com.obvalin.bean.ActionBean;
import com.obvalin.bean.OperResultBean;
import com.obvalin.bean.PersonMessage;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class CusOperClick implements View.OnClickListener {
    Context context;
    PersonMessage pm;
    IUserService iUserService;
    PersonMsgAdapter.Holder holder;

    public CusOperClick(Context context, PersonMessage pm, PersonMsgAdapter.Holder holder) {
        this.context = context;
        this.pm = pm;
        this.holder = holder;
        iUserService = new UserService(context);
    }

    @Override
    public void onClick(View view) {
        // Only the first action is read; PersonMsgAdapter attaches this listener only for messages
        // whose actions list is non-empty.
        ActionBean actionBean = pm.getActions().get(0);
        String url = "";
        if ("同意".equals(actionBean.getKey())) {
            url = "http://www.mapservice.example/api" + actionBean.getValue();
        } else {
            url = "http://www.mapservice.example/api" + actionBean.getValue();
        }
        iUserService.operMsg(url, new AsyncHttpResponseHandler() {
            // Kept on the handler so onSuccess and onFailure can close the dialog opened in
            // onStart.
            Dialog dialog;

            @Override
            public void onStart() {
                dialog = DialogUtil.showProgress(context, "提示", "正在处理中,请稍后...");
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                closeDialog(dialog);
                // The reply bytes are decoded with the platform default charset before being
                // parsed as JSON.
                String info = new String(bytes);
                LogUtils.e(info);
                OperResultBean orb = null;
                try {
                    orb = JSON.parseObject(info, OperResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtil.showAlertConfirm(context, "网络无响应,请检查网络");
                    return;
                }
                holder.tv_oper_reject.setVisibility(View.GONE);
                holder.tv_oper_agree.setText(orb.getMsg());
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                closeDialog(dialog);
                try {
                    DialogUtil.showError(context, bytes, throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtil.showAlertConfirm(context, "网络无响应,请检查网络");
                }
            }
        });
    }

    /**
     * Dismisses only a dialog that exists and is still showing, so a null or already closed dialog
     * is ignored.
     */
    public void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

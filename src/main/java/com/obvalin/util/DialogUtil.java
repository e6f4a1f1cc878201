/*
 * Builds the app's alerts, choice lists and progress dialogs, and turns request failures into text
 * for the user. show and bind attach each CusClickListener to its button only after the dialog is
 * shown, so the framework's dismiss-on-tap no longer applies and the listener closes the dialog
 * itself. One static progress dialog is tracked between showCustomProgrssDialog and
 * hideCustomProgressDialog. getErrorMsg and showError use messageOf to pull a message from a JSON
 * error body, falling back to a status-code text or NET_ERROR.
 */
package com.obvalin.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.common.Params;
import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.LoginWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 各种提示框。带 CusClickListener 的按钮点击后交给监听器处理，由监听器通过 getAlertDialog()
 * 关闭对话框；没有监听器的按钮（取消、确定）点击后直接关闭。
 */
public class DialogUtil {

    /**
     * Shared text for network failures, used by getErrorMsg for any IOException and by showError
     * when the body gives no message.
     */
    private static final String NET_ERROR = "网络出错了，请检查网络连接";

    /**
     * showCustomProgrssDialog 打开、hideCustomProgressDialog 关闭的进度框，同一时间只有一个。
     */
    private static Dialog customProgressDialog;

    /**
     * 只有一个"确定"按钮的提示。
     */
    public static void showAlertConfirm(Context context, String msg) {
        // The button is set on the builder with no listener, so the framework dismisses the dialog
        // on tap.
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).show();
    }

    /**
     * "确定"交给监听器，另有"取消"。
     */
    public static void showAlertConfirm(Context context, String msg, CusClickListener listener) {
        show(new AlertDialog.Builder(context).setMessage(msg), "确定", listener, "取消", null);
    }

    public static void showAlertConfirm(Context context, String title, String msg, CusClickListener listener) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(msg), "确定", listener, "取消", null);
    }

    /**
     * 一张图和一个关闭按钮。
     */
    public static void showAlertConfirm(Context context, int imageRes, String btnText) {
        new AlertDialog.Builder(context).setView(image(context, imageRes)).setPositiveButton(btnText, null).show();
    }

    public static void showAlertConfirm(Context context, int imageRes, String msg, String btnText) {
        new AlertDialog.Builder(context).setView(image(context, imageRes)).setMessage(msg)
                .setPositiveButton(btnText, null).show();
    }

    public static void showAlertConfirm(Context context, int imageRes, String msg, String btnText1, String btnText2,
                                        CusClickListener listener1, CusClickListener listener2) {
        show(new AlertDialog.Builder(context).setView(image(context, imageRes)).setMessage(msg),
                btnText1, listener1, btnText2, listener2);
    }

    public static void showbtnAlertConfirm(Context context, String msg, CusClickListener listener) {
        showAlertConfirm(context, msg, listener);
    }

    /**
     * 两个按钮，文字和监听器一一对应：第一个在右（确定位），第二个在左。
     */
    public static void showbtnAlertConfirmt(Context context, String msg, String btnText1, String btnText2,
                                            CusClickListener listener1, CusClickListener listener2) {
        show(new AlertDialog.Builder(context).setMessage(msg), btnText1, listener1, btnText2, listener2);
    }

    /**
     * 没有"取消"，也不能用返回键关闭，只能点"确定"。
     */
    public static void showAlertConfirmNotCandel(Context context, String msg, CusClickListener listener) {
        // text2 is null, so show adds no negative button, and its listener must also be null
        // because getButton would return no button to bind.
        show(new AlertDialog.Builder(context).setMessage(msg).setCancelable(false), "确定", listener, null, null);
    }

    public static void showAlertConfirmRails(Context context, String title, String msg, CusClickListener listener) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(msg), "确定", listener, "取消", null);
    }

    public static void showTips(Context context, String title, String msg) {
        // An empty title is passed as null so the dialog shows no title area.
        new AlertDialog.Builder(context).setTitle(CheckUtil.isEmpty(title) ? null : title).setMessage(msg)
                .setPositiveButton("确定", null).show();
    }

    public static void showAlertVip(Context context) {
        showAlertConfirm(context, R.drawable.vip, "我知道了");
    }

    public static void punchShow(Context context, boolean success) {
        showAlertConfirm(context, success ? "打卡成功" : "打卡失败");
    }

    /**
     * 未付费用户想建地图时的提示，"去开通"交给监听器。
     */
    public static void showTiyan(Context context, CusClickListener listener) {
        show(new AlertDialog.Builder(context).setTitle("提示").setMessage("您还未开通，开通后即可创建地图"),
                "去开通", listener, "取消", null);
    }

    /**
     * 登录失效：清掉本地用户，回到登录页。
     */
    public static void showLoginFailConfirm(final Context context) {
        // setCancelable(false) stops the back key and outside taps from closing it, so the user
        // can only leave through the button below.
        show(new AlertDialog.Builder(context).setMessage(Params.USER_ERROR).setCancelable(false), "确定",
                new CusClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored user is removed before navigating, so the login screen starts
                        // with no session.
                        SPUtils.remove("user");
                        Intent intent = new Intent(context, LoginWebActivity.class);
                        // NEW_TASK lets a non-Activity context start the activity, and with
                        // CLEAR_TASK it wipes the back stack so back cannot return to the earlier
                        // screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        // Dismissed by hand, because this listener replaced the button's
                        // auto-dismiss.
                        getAlertDialog().dismiss();
                    }
                }, null, null);
    }

    /**
     * 退出地图时的三行选择：退出、退出且不再提示、取消。
     */
    public static void showThreeLine(Context context, CusClickListener exitListener, CusClickListener exitNoTipListener) {
        // The trailing null makes the "取消" row simply close the dialog.
        showLines(context, new String[]{"退出地图", "退出，以后不再提示", "取消"},
                new CusClickListener[]{exitListener, exitNoTipListener, null});
    }

    /**
     * 两行操作加"取消"；hideFirst 为 true 时不显示第一行（调用方传"动态模版不可编辑"，无模版的动态也不能编辑）。
     */
    public static void showTwoLine(Context context, String text1, String text2, CusClickListener listener1,
                                   CusClickListener listener2, boolean hideFirst) {
        // Texts and listeners stay index-aligned: hiding the first row drops both its text and its
        // listener.
        if (!hideFirst) {
            showLines(context, new String[]{text1, text2, "取消"}, new CusClickListener[]{listener1, listener2, null});
        } else {
            showLines(context, new String[]{text2, "取消"}, new CusClickListener[]{listener2, null});
        }
    }

    public static Dialog showProgress(Context context, String title, String msg) {
        // The caller gets this dialog and must dismiss it; it is not tracked in
        // customProgressDialog.
        return ProgressDialog.show(context, title, msg);
    }

    public static void showCustomProgrssDialog(Context context) {
        showCustomProgrssDialog(context, "加载中...");
    }

    public static void showCustomProgrssDialog(Context context, String msg) {
        showCustomProgrssDialog(context, msg, null);
    }

    /**
     * 有 cancelListener 时可以用返回键取消，否则不能。
     */
    public static void showCustomProgrssDialog(Context context, String msg, DialogInterface.OnCancelListener cancelListener) {
        // Any earlier tracked dialog is closed first, so at most one is open at a time.
        hideCustomProgressDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(CheckUtil.isEmpty(msg) ? "加载中..." : msg);
        // Without a listener the back key cannot cancel it, so only hideCustomProgressDialog
        // closes it.
        dialog.setCancelable(cancelListener != null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        customProgressDialog = dialog;
    }

    public static void hideCustomProgressDialog() {
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so a second hide does nothing.
        customProgressDialog = null;
    }

    /**
     * 请求失败的提示文字：HTTP 错误取返回体里的 error / message / msg，网络错误给统一提示。
     */
    public static String getErrorMsg(Throwable e) {
        if (e instanceof HttpException) {
            // response() can be null; the body is then skipped and the status-code text is used.
            ResponseBody body = ((HttpException) e).response() == null ? null : ((HttpException) e).response().errorBody();
            try {
                // For example, a 500 with body {"error":""} yields no message here and falls
                // through to the text with code 500.
                String msg = body == null ? null : messageOf(body.string());
                if (msg != null) {
                    return msg;
                }
            } catch (IOException ignored) {
                // 读不出返回体时用状态码
            }
            return "服务器出错了（" + ((HttpException) e).code() + "）";
        }
        // Any other I/O failure, such as a timeout or an unknown host, gets NET_ERROR.
        if (e instanceof IOException) {
            return NET_ERROR;
        }
        // Other exceptions show their message, or toString() when the message is null.
        return e.getMessage() == null ? e.toString() : e.getMessage();
    }

    public static void showRetrofitErrorDialog(Context context, Throwable e) {
        showAlertConfirm(context, getErrorMsg(e));
    }

    /**
     * AsyncHttpClient 的失败回调：有返回体时显示其中的错误信息，否则显示网络错误。
     */
    public static void showError(Context context, byte[] responseBody, Throwable error) {
        // The bytes are decoded as UTF-8; a null or non-JSON body, or one with no usable key,
        // shows NET_ERROR.
        String msg = responseBody == null ? null : messageOf(new String(responseBody, StandardCharsets.UTF_8));
        showAlertConfirm(context, msg == null ? NET_ERROR : msg);
    }

    private static String messageOf(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Keys are tried in this order and the first non-empty value wins:
            // {"message":"a","msg":"b"} gives "a".
            for (String key : new String[]{"error", "message", "msg"}) {
                if (jsonObject.has(key) && !CheckUtil.isEmpty(jsonObject.optString(key))) {
                    return jsonObject.optString(key);
                }
            }
        } catch (JSONException ignored) {
            // 不是 JSON
        }
        // Null tells the caller to use its own fallback text.
        return null;
    }

    private static AlertDialog show(AlertDialog.Builder builder, String text1, CusClickListener listener1,
                                    String text2, CusClickListener listener2) {
        // Buttons are added with null listeners so that they exist; getButton returns null until
        // the dialog is shown, so the real handlers are bound after show().
        builder.setPositiveButton(text1, null);
        if (text2 != null) {
            builder.setNegativeButton(text2, null);
        }
        AlertDialog dialog = builder.show();
        // Replacing the button's click listener bypasses AlertDialog's auto-dismiss, so a bound
        // listener must close the dialog through getAlertDialog().
        bind(dialog, AlertDialog.BUTTON_POSITIVE, listener1);
        bind(dialog, AlertDialog.BUTTON_NEGATIVE, listener2);
        return dialog;
    }

    private static void bind(AlertDialog dialog, int which, CusClickListener listener) {
        if (listener != null) {
            // The dialog is handed over before the click listener is set, so onClick can reach it.
            listener.setAlertDialog(dialog);
            dialog.getButton(which).setOnClickListener(listener);
        }
    }

    /**
     * listeners is read at every index of texts, so both arrays must have the same length.
     */
    private static void showLines(Context context, String[] texts, CusClickListener[] listeners) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // create() instead of show() gives the row handlers a dialog reference before it appears.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        // 14 dp above and below each row gives it a taller tap area.
        int padding = DensityUtil.dip2px(context, 14);
        for (int i = 0; i < texts.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(texts[i]);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, padding, 0, padding);
            // A row with a listener does not close the dialog; its listener receives the dialog to
            // do so.
            if (listeners[i] != null) {
                listeners[i].setAlertDialog(dialog);
                textView.setOnClickListener(listeners[i]);
            } else {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            layout.addView(textView);
        }
        dialog.show();
    }

    private static ImageView image(Context context, int imageRes) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageRes);
        // Keeps the image's aspect ratio when the view is resized to fit the dialog.
        imageView.setAdjustViewBounds(true);
        return imageView;
    }
}

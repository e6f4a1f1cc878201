/*
 * Sets up the registration screen. The telephony manager and the user service are set before the
 * parent's onCreate. Setting the layout then fires onViewChanged, which looks up the form fields,
 * hooks the back, next, get-code and terms clicks and the show-password box, and calls init().
 * updateButton moves the parent's updateButton onto a background thread, while updateSecond moves
 * the parent's updateSecond onto the main thread from whatever thread calls it.
 */
package com.obvalin.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.service.impl.UserService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of RegisterActivity: injects the user and telephony services, binds
 * the views, wires the clicks and the agree box, then runs init(). The countdown runs on the
 * background executor under the id "cancellable_task"; its button updates are posted to the UI
 * thread.
 */
public final class RegisterActivity_ extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier, fired by each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread no matter which thread
     * posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding and init() happen here, after the parent's onCreate has returned.
        setContentView(R.layout.activity_register);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetched before the parent's onCreate, so tm is already set when that onCreate runs.
        tm = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
        iUserService = new UserService(this);
        // Needs to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * HasViews (3.3.2) declares a plain View findViewById(int); the platform's generic one does
     * not implement it, so this override does.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rl_goback = ((RelativeLayout) hasViews.findViewById(R.id.rl_goback));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        tv_right = ((TextView) hasViews.findViewById(R.id.tv_right));
        et_nickname = ((EditText) hasViews.findViewById(R.id.et_nickname));
        et_regist_passwd = ((EditText) hasViews.findViewById(R.id.et_regist_passwd));
        et_reg_valinum = ((EditText) hasViews.findViewById(R.id.et_reg_valinum));
        et_reg_phonenum = ((EditText) hasViews.findViewById(R.id.et_reg_phonenum));
        // The same checkbox is hooked again below as a CompoundButton for its checked-change
        // listener.
        cb_showPwd = ((CheckBox) hasViews.findViewById(R.id.cb_showPwd));
        btn_get_valinum = ((Button) hasViews.findViewById(R.id.btn_get_valinum));
        {
            View view = hasViews.findViewById(R.id.rl_goback);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RegisterActivity_.this.back();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_right);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RegisterActivity_.this.gotoNext();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_get_valinum);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RegisterActivity_.this.getValinumMsg();
                    }

                });
            }
        }
        {
            // This view is only given a listener and is not kept in a field.
            View view = hasViews.findViewById(R.id.serviceActivity);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RegisterActivity_.this.serviceActivity();
                    }

                });
            }
        }
        {
            // A check box is a CompoundButton, so the cast holds; a view of a different type under
            // this id would throw ClassCastException.
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.cb_showPwd));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The new checked state is not passed on, because checkedChange takes no
                        // arguments.
                        RegisterActivity_.this.checkedChange();
                    }

                });
            }
        }
        // Runs after all nine fields and up to five listeners are set.
        init();
    }

    @Override
    public void updateSecond(final int second) {
        // Returns at once; the parent's updateSecond runs later on the main thread with the
        // captured second value.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // Calls the parent's version directly; calling updateSecond here would post again
                // without end.
                RegisterActivity_.super.updateSecond(second);
            }

        });
    }

    @Override
    public void updateButton() {
        // Queues the parent's updateButton on the background executor with no delay; the id lets
        // BackgroundExecutor.cancelAll stop the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("cancellable_task", 0, "") {

            @Override
            public void execute() {
                try {
                    // Calls the parent's version so this override is not re-entered. The parent's
                    // code then runs off the main thread, so any view change it makes must be
                    // posted, as updateSecond does.
                    RegisterActivity_.super.updateButton();
                } catch (Throwable e) {
                    // Errors on the worker thread are passed to the default uncaught-exception
                    // handler, so they surface as they would on any other thread instead of being
                    // swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}

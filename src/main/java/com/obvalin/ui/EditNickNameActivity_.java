/*
 * Binds the nickname editor's views and its back and finish clicks through the AndroidAnnotations
 * view-change notifier, then runs the parent's init(). Before super.onCreate, the activity
 * registers with its own notifier, gets a fresh UserService and requests no title. After
 * setContentView, onViewChanged fills tv_title, tv_finish and et_nickname and attaches the clicks,
 * and init() follows.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.service.impl.UserService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of EditNickNameActivity: injects the user service, binds the views,
 * wires the back and finish clicks, then runs init().
 */
public final class EditNickNameActivity_ extends EditNickNameActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in means registerOnViewChangedListener in init_ attaches to this
        // instance; the old one is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation fires onViewChanged through the override, so the fields are bound only from
        // this call on.
        setContentView(R.layout.activity_edit_nick_name);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A new UserService is built per activity, with this activity as its argument, before
        // super.onCreate runs.
        iUserService = new UserService(this);
        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change notifies again, rebinding the fields and repeating init().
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
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        tv_finish = ((TextView) hasViews.findViewById(R.id.tv_finish));
        et_nickname = ((EditText) hasViews.findViewById(R.id.et_nickname));
        {
            View view = hasViews.findViewById(R.id.rl_goback);
            // The back handler sits on rl_goback, which is not kept as a field; if the layout
            // lacks it, back is not wired.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditNickNameActivity_.this.back();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_finish);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The finish view both fills tv_finish and triggers finishEditNickName.
                        EditNickNameActivity_.this.finishEditNickName();
                    }

                });
            }
        }
        // Called last, so init() runs with all views and clicks in place.
        init();
    }

}

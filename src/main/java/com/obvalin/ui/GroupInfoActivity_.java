/*
 * Binds the group-info page and reads the group id from the starting intent before the parent's
 * init() runs. init_ registers the activity with this instance's notifier and sets the group, user
 * and map services. It also copies the "group" extra into groupID and requests no title, all
 * before super.onCreate. setContentView then fires onViewChanged, which binds the views, wires the
 * back click and calls init(). setIntent reads the extra again.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.cusui.NoScrollGridView;
import com.obvalin.service.impl.GroupService_;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.UserService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of GroupInfoActivity: injects the services and the group id extra,
 * binds the views, wires the back click, then runs init().
 */
public final class GroupInfoActivity_ extends GroupInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The extra key callers use to pass the group id, read as a String.
     */
    public final static String GROUP_ID_EXTRA = "group";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current for the registration in init_, and the old notifier is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_group_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iGroupService = GroupService_.getInstance_(this);
        iUserService = new UserService(this);
        iMapService = MapService.getInstance();
        // Extras are read before super.onCreate and before any view binding, so groupID is set by
        // the time init() runs.
        injectExtras_();
        // Requested before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change notifies, so the fields are rebound and init() runs again.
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
        // The member grid is cast to NoScrollGridView, and the three iv_go_* images are bound but
        // get no click here.
        nsgv_member = ((NoScrollGridView) hasViews.findViewById(R.id.nsgv_member));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        tv_group_name = ((TextView) hasViews.findViewById(R.id.tv_group_name));
        tv_group_id = ((TextView) hasViews.findViewById(R.id.tv_group_id));
        tv_group_des = ((TextView) hasViews.findViewById(R.id.tv_group_des));
        iv_go_icon = ((ImageView) hasViews.findViewById(R.id.iv_go_icon));
        iv_go_name = ((ImageView) hasViews.findViewById(R.id.iv_go_name));
        iv_go_des = ((ImageView) hasViews.findViewById(R.id.iv_go_des));
        {
            View view = hasViews.findViewById(R.id.rl_goback);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        GroupInfoActivity_.this.back();
                    }

                });
            }
        }
        // Called last, with groupID already injected and all views bound.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // An intent without extras leaves groupID untouched.
        if (extras_!= null) {
            // Without the "group" key, groupID keeps whatever value it held before, which is the
            // field's initial value on first creation.
            if (extras_.containsKey(GROUP_ID_EXTRA)) {
                groupID = extras_.getString(GROUP_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // getIntent now returns the new intent, so the extra is re-read and groupID follows the
        // intent that was set.
        super.setIntent(newIntent);
        injectExtras_();
    }

}

/*
 * Builds the profile screen for another user in two stages. Before the parent's onCreate, it sets
 * the map and group services and copies the marker and user extras into dMarker and member.
 * Setting the layout then fires onViewChanged, which looks up the name, account, description and
 * header views, hooks the back click, and calls init(). Because of this order, init() always sees
 * the extras but the parent's onCreate never sees the views.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.User;
import com.obvalin.cusui.HeaderImageView;
import com.obvalin.service.impl.GroupService_;
import com.obvalin.service.impl.MapService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of OtherUserActivity: injects the map and group services and the
 * "DMARKER " / "user" extras, binds the views, wires the back click, then runs init().
 */
public final class OtherUserActivity_ extends OtherUserActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same key string as on the marker detail screen, trailing space included; lookups match it
     * exactly.
     */
    public final static String D_MARKER_EXTRA = "DMARKER ";
    public final static String MEMBER_EXTRA = "user";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after the parent's onCreate, which
        // keeps the registration made in init_ on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so init() runs after the extras have been read.
        setContentView(R.layout.activity_other_user);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iMapService = MapService.getInstance();
        iGroupService = GroupService_.getInstance_(this);
        injectExtras_();
        // Must come before setContentView; the platform rejects window features once content has
        // been added.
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
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        tv_account = ((TextView) hasViews.findViewById(R.id.tv_account));
        tv_des = ((TextView) hasViews.findViewById(R.id.tv_des));
        // Cast to the custom HeaderImageView; a plain image view under this id would throw
        // ClassCastException.
        iv_head = ((HeaderImageView) hasViews.findViewById(R.id.iv_head));
        {
            // If the left view is missing, the screen gets no back handler rather than failing.
            View view = hasViews.findViewById(R.id.left);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OtherUserActivity_.this.back();
                    }

                });
            }
        }
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own, so an intent that carries only the user sets member
            // and leaves dMarker unchanged.
            if (extras_.containsKey(D_MARKER_EXTRA)) {
                dMarker = ((DMarker) extras_.getSerializable(D_MARKER_EXTRA));
            }
            if (extras_.containsKey(MEMBER_EXTRA)) {
                member = ((User) extras_.getSerializable(MEMBER_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the two fields are refreshed; neither the view lookups nor init() run again.
        injectExtras_();
    }

}

/*
 * Builds the tips screen with no extras or services: only the no-title feature is requested before
 * the base onCreate. Setting activity_tips fires onViewChanged, which binds the expandable list
 * and title, attaches the back handler to the view with id left, and calls init() last. A later
 * setContentView repeats all of that.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obvalin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of TipsActivity: binds the views, wires the back click, then runs
 * init().
 */
public final class TipsActivity_ extends TipsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView overload; it calls onViewChanged on this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Kept before super.onCreate and before any content view, as requestWindowFeature
        // requires.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_tips);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying here rebinds expand_lv and tv_title and reruns init().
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
        expand_lv = ((ExpandableListView) hasViews.findViewById(R.id.expand_lv));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        {
            // The back handler is found by id left, a view kept in no field.
            View view = hasViews.findViewById(R.id.left);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        TipsActivity_.this.back();
                    }

                });
            }
        }
        // init() runs after expand_lv and tv_title are assigned.
        init();
    }

}

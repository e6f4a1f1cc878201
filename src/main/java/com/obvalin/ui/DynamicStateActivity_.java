/*
 * Binds the dynamic-state page's views and its back and publish clicks through the
 * AndroidAnnotations view-change notifier, then calls the parent's init(). onCreate swaps in this
 * instance's notifier, registers the activity and requests no title bar. It restores the old
 * notifier after super.onCreate. The setContentView that follows fires onViewChanged, which fills
 * the view fields and wires the clicks. No service is injected on this page.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bettycc.droprefreshview.library.DropListView;
import com.obvalin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of DynamicStateActivity: binds its views, wires the back and publish
 * clicks, then runs init().
 */
public final class DynamicStateActivity_ extends DynamicStateActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in init_ goes to it rather than to
        // another activity's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers the override below and, through it, onViewChanged.
        setContentView(R.layout.activity_dynamicstate);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before any content is set, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later content change rebinds the fields and runs init() again.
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
        ivBack = ((ImageView) hasViews.findViewById(R.id.iv_back));
        tvTitle = ((TextView) hasViews.findViewById(R.id.tv_title));
        droplvDynamic = ((DropListView) hasViews.findViewById(R.id.droplv_dynamic));
        btnPublishDynamic = ((Button) hasViews.findViewById(R.id.btn_publish_dynamic));
        etDynamicinfo = ((EditText) hasViews.findViewById(R.id.et_dynamicinfo));
        // rl_goback is bound as a field and is also looked up again below to attach the back
        // click; both refer to the same view.
        rlGoback = ((RelativeLayout) hasViews.findViewById(R.id.rl_goback));
        {
            View view = hasViews.findViewById(R.id.rl_goback);
            // A missing view leaves its click unwired without an error; a mismatched type at a
            // cast id would throw ClassCastException.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        DynamicStateActivity_.this.goBack();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_publish_dynamic);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The publish button calls publisDynamic, under that exact name.
                        DynamicStateActivity_.this.publisDynamic();
                    }

                });
            }
        }
        // Runs after all fields and listeners are set, so init() can use every one of them.
        init();
    }

}

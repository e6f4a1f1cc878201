/*
 * Builds the search-result screen: the shared map service and the title and layer-type extras are
 * set before the base onCreate. Setting activity_result then fires onViewChanged, which binds the
 * title and marker list, wires the back icon and calls init() last. A later setContentView repeats
 * all of that.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.service.impl.MapService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of SearchResultActivity: injects the map service and the
 * TITLE_KEY / LAYRYTYPE extras, binds the views, wires the back click, then runs init().
 */
public final class SearchResultActivity_ extends SearchResultActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Both keys hold the same strings as in SortMarkerSearchActivity_, so one Bundle carries the
     * same values into either screen.
     */
    public final static String TITLE_KEY_EXTRA = "TITLE_KEY";
    public final static String LAYER_TYPE_EXTRA = "LAYRYTYPE";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the window feature is requested before any content and the
        // extras are set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_result);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses the shared instance from MapService.getInstance.
        iMapService = MapService.getInstance();
        injectExtras_();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, which rebinds the views and reruns init().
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
        rv_marker = ((RecyclerView) hasViews.findViewById(R.id.rv_marker));
        {
            // The back handler is found by im_back, a view kept in no field, so it is looked up
            // only for the listener.
            View view = hasViews.findViewById(R.id.im_back);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SearchResultActivity_.this.back();
                    }

                });
            }
        }
        // init() runs after tv_title and rv_marker are assigned.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each extra is read on its own, so one may be injected while the other keeps its base
            // value; getString gives null for a value of another type.
            if (extras_.containsKey(TITLE_KEY_EXTRA)) {
                titleKey = extras_.getString(TITLE_KEY_EXTRA);
            }
            if (extras_.containsKey(LAYER_TYPE_EXTRA)) {
                layerType = extras_.getString(LAYER_TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both extras from the new intent.
        injectExtras_();
    }

}

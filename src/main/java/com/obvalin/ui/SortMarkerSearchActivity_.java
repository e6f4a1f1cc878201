/*
 * Builds the search-entry screen for a layer: the shared map service and the title and layer-type
 * extras are set before the base onCreate. Setting the layout then fires onViewChanged, which
 * binds the search box, search label and search row, attaches the search click and calls init()
 * last. A later setContentView repeats the binding, the listener and init().
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.service.impl.MapService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of SortMarkerSearchActivity: injects the map service and the
 * TITLE_KEY / LAYRYTYPE extras, binds the views, wires the search click, then runs init().
 */
public final class SortMarkerSearchActivity_ extends SortMarkerSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same key strings as in SearchResultActivity_, so the extras received here can be passed on
     * under the same keys.
     */
    public final static String TITLE_KEY_EXTRA = "TITLE_KEY";
    public final static String LAYER_TYPE_EXTRA = "LAYRYTYPE";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the window feature is requested before any content and
        // titleKey and layerType are set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_sort_marker_search);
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
        // Each overload notifies, which rebinds the three fields and reruns init().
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
        et_search = ((EditText) hasViews.findViewById(R.id.et_search));
        tv_search = ((TextView) hasViews.findViewById(R.id.tv_search));
        ll_search = ((LinearLayout) hasViews.findViewById(R.id.ll_search));
        {
            // tv_search is both kept as a field and given the click that calls goToResult().
            View view = hasViews.findViewById(R.id.tv_search);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SortMarkerSearchActivity_.this.goToResult();
                    }

                });
            }
        }
        // init() runs after et_search, tv_search and ll_search are assigned.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked separately; a missing key leaves its field unchanged, and
            // getString returns null for a value of another type.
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

/*
 * Prepares the search screen. The layer, marker and map services are set before the parent's
 * onCreate. Setting the layout then fires onViewChanged, which looks up the search box, the result
 * list and the pinned list, hooks the search and back clicks, and calls init(). Swapping the
 * notifier around init_ and the parent's onCreate makes this activity the listener of its own
 * notifier.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.cusui.PinnedSectionListView;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.MarkerService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of MarkerSearchActivtiy: injects the layer, marker and map services,
 * binds the views, wires the search and back clicks, then runs init().
 */
public final class MarkerSearchActivtiy_ extends MarkerSearchActivtiy
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity's view-change listener; each setContentView overload notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what binds the views, so nothing in the parent's onCreate can use
        // them yet.
        setContentView(R.layout.activity_search);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iLayerService = LayerService.getInstance();
        // The marker service comes from its generated class with this activity as context, whereas
        // the layer and map services are fetched without one.
        iMarkerService = MarkerService_.getInstance_(this);
        iMapService = MapService.getInstance();
        // Requested before any content is set, as the platform requires.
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
        // A null is stored when an id is missing from the layout; a view of a different type
        // throws ClassCastException.
        ll_search_bg = ((LinearLayout) hasViews.findViewById(R.id.ll_search_bg));
        ll_search_result_list = ((LinearLayout) hasViews.findViewById(R.id.ll_search_result_list));
        tv_search = ((TextView) hasViews.findViewById(R.id.tv_search));
        et_search = ((EditText) hasViews.findViewById(R.id.et_search));
        ll_search = ((LinearLayout) hasViews.findViewById(R.id.ll_search));
        pinned_list = ((PinnedSectionListView) hasViews.findViewById(R.id.pinned_list));
        {
            // Looks up tv_search again instead of reusing the field; a missing view simply gets no
            // listener.
            View view = hasViews.findViewById(R.id.tv_search);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MarkerSearchActivtiy_.this.beginSearch();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_go_back);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MarkerSearchActivtiy_.this.goBack();
                    }

                });
            }
        }
        // Runs once the fields and both listeners are in place.
        init();
    }

}

/*
 * Sets up the marker detail screen in a fixed order. Services and the marker extra are filled in
 * before the parent's onCreate runs, and the title bar is dropped. Setting the layout then fires
 * onViewChanged, which looks up the views, attaches the four click handlers and calls init() last.
 * The static notifier is swapped in only around init_ and the parent's onCreate, so the
 * registration reaches this activity's own notifier.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.service.impl.GroupService_;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.MarkerService_;
import com.obvalin.service.impl.UserService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of MarkerDetailActivity: injects the services and the marker extra,
 * binds the views, wires the back, edit, map and activity clicks, then runs init().
 */
public final class MarkerDetailActivity_ extends MarkerDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The extra key is matched exactly, trailing space included, so callers should use this
     * constant rather than a typed copy of the string.
     */
    public final static String D_MARKER_EXTRA = "DMARKER ";
    /**
     * Belongs to this instance; each setContentView overload fires it, and that is how
     * onViewChanged gets run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be restored once the
        // parent's onCreate returns; listeners registered in the meantime go to this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored. This call triggers onViewChanged, so the
        // views and init() are ready only from here on, not during the parent's onCreate.
        setContentView(R.layout.activity_markerdetail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iUserService = new UserService(this);
        iLayerService = LayerService.getInstance();
        iMapService = MapService.getInstance();
        iMarkerService = MarkerService_.getInstance_(this);
        iGroupService = GroupService_.getInstance_(this);
        // Extras are read before the parent's onCreate, so dMarker is already set when it runs; a
        // missing key leaves the field unchanged.
        injectExtras_();
        // Must come before any setContentView, since the platform rejects window features
        // requested after content is added.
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
        // Each lookup returns null when the id is absent from the layout, and the cast throws
        // ClassCastException if the view has another type.
        tv_marker_detail_edit = ((TextView) hasViews.findViewById(R.id.tv_marker_detail_edit));
        tv_maker_detail_title = ((TextView) hasViews.findViewById(R.id.tv_maker_detail_title));
        tv_author = ((TextView) hasViews.findViewById(R.id.tv_author));
        tv_create_time = ((TextView) hasViews.findViewById(R.id.tv_create_time));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        linearlayout_markerdetail_images = ((LinearLayout) hasViews.findViewById(R.id.linearlayout_markerdetail_images));
        linearlayout_marker_details = ((LinearLayout) hasViews.findViewById(R.id.linearlayout_marker_details));
        liner_xianlu = ((LinearLayout) hasViews.findViewById(R.id.liner_xianlu));
        ll_dongtai = ((LinearLayout) hasViews.findViewById(R.id.ll_dongtai));
        ll_marker_detail_goToMap = ((LinearLayout) hasViews.findViewById(R.id.ll_marker_detail_goToMap));
        ll_parent = ((LinearLayout) hasViews.findViewById(R.id.ll_parent));
        ll_pic_parent = ((LinearLayout) hasViews.findViewById(R.id.ll_pic_parent));
        {
            View view = hasViews.findViewById(R.id.iv_toolbar_back);
            // The null check lets a layout without this view skip the listener instead of failing.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MarkerDetailActivity_.this.back();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_marker_detail_edit);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MarkerDetailActivity_.this.goToEdit();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_marker_detail_goToMap);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MarkerDetailActivity_.this.goToMap();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_dongtai);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MarkerDetailActivity_.this.gotoDongtai();
                    }

                });
            }
        }
        // Called last, so init() can rely on every field above and every listener being set.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(D_MARKER_EXTRA)) {
                // The cast throws ClassCastException if a caller stored a different Serializable
                // type under this key.
                dMarker = ((DMarker) extras_.getSerializable(D_MARKER_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps dMarker in step with the new intent; the views are not looked up again and init()
        // is not rerun.
        injectExtras_();
    }

}

/*
 * Builds the route screen: the shared map service and the serialized marker are set before the
 * base onCreate, then setting activity_route fires onViewChanged. That callback binds the web
 * view, navigate label, back icon and error layout, attaches the back and navigate clicks, and
 * calls init() last. Any later setContentView repeats the binding, the listeners and init().
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.service.impl.MapService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of RouteActivity: injects the map service and the marker extra,
 * binds the views, wires the back and navigate clicks, then runs init().
 */
public final class RouteActivity_ extends RouteActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key that injectExtras_ reads into dMarker; senders should use this constant so the key
     * matches exactly.
     */
    public final static String D_MARKER_EXTRA = "DMARKER ";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the no-title feature is requested before any content
        // exists and dMarker is already set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_route);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The instance returned by MapService.getInstance is used, not an object owned by this
        // activity.
        imapservice = MapService.getInstance();
        injectExtras_();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content view rebinds the four fields and calls
        // init() again.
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

    /**
     * The back click keeps the raw id value the base class names; public.xml pins it.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        wb = ((WebView) hasViews.findViewById(R.id.wb));
        tv_nav = ((TextView) hasViews.findViewById(R.id.tv_nav));
        iv_back = ((ImageView) hasViews.findViewById(R.id.iv_back));
        rl_error = ((RelativeLayout) hasViews.findViewById(R.id.rl_error));
        {
            View view = hasViews.findViewById(2131361862);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RouteActivity_.this.goBack();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_nav);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RouteActivity_.this.startApp();
                    }

                });
            }
        }
        // init() runs only after wb, tv_nav, iv_back and rl_error are assigned and both clicks are
        // wired.
        init();
    }

    private void injectExtras_() {
        // No extras, or no key, leaves dMarker as the base class set it.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(D_MARKER_EXTRA)) {
                // The cast throws ClassCastException if the extra holds a Serializable of another
                // type.
                dMarker = ((DMarker) extras_.getSerializable(D_MARKER_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injects so dMarker follows the new intent whenever it carries the key.
        injectExtras_();
    }

}

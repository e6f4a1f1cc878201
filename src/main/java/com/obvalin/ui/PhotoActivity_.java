/*
 * Sets up the photo viewer. The image service and the starting position are filled in before the
 * parent's onCreate. Setting the layout then fires onViewChanged, which looks up the pager and the
 * enter, exit and delete buttons, routes each button to exit_enter, exit or del, and calls init().
 * The static notifier is swapped in only while init_ and the parent's onCreate run, so this
 * activity registers with its own notifier.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.obvalin.R;
import com.obvalin.service.impl.ImageService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of PhotoActivity: injects the image service and the PIC_POSITION
 * extra, binds the pager and buttons, wires their clicks, then runs init().
 */
public final class PhotoActivity_ extends PhotoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which callers put the starting picture position.
     */
    public final static String POSITION_EXTRA = "PIC_POSITION";
    /**
     * Fired by every setContentView overload, which runs onViewChanged on this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views and init() become ready only here, after the parent's onCreate, so code in that
        // onCreate sees position but not the views.
        setContentView(R.layout.activti_photo);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iImageService = ImageService.getInstance();
        // Reads the position before the parent's onCreate so that it is available there.
        injectExtras_();
        // Has to run before any content is set.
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
        // A missing id yields null, and a view of another class throws ClassCastException at the
        // cast.
        viewpager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        photo_bt_enter = ((Button) hasViews.findViewById(R.id.photo_bt_enter));
        photo_bt_exit = ((Button) hasViews.findViewById(R.id.photo_bt_exit));
        photo_bt_del = ((Button) hasViews.findViewById(R.id.photo_bt_del));
        {
            View view = hasViews.findViewById(R.id.photo_bt_enter);
            // Skipping null keeps a layout without this button from crashing; the button just gets
            // no handler.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PhotoActivity_.this.exit_enter();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.photo_bt_exit);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PhotoActivity_.this.exit();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.photo_bt_del);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PhotoActivity_.this.del();
                    }

                });
            }
        }
        // Runs after the pager and all three button handlers are assigned.
        init();
    }

    /**
     * The position is read as Serializable and cast to Integer, as the callers put an int.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(POSITION_EXTRA)) {
                // Throws ClassCastException if the stored value is not an Integer; without the
                // key, position keeps its previous value.
                position = ((Integer) extras_.getSerializable(POSITION_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads only position; onViewChanged and init() do not run again.
        injectExtras_();
    }

}

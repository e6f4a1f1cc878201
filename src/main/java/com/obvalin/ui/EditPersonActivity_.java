/*
 * Binds the profile editor's rows and header image and wires the back, nickname, header, account
 * and password clicks through the AndroidAnnotations view-change notifier, then runs the parent's
 * init(). In onCreate, init_ registers the activity with this instance's notifier and sets the
 * user and camera services. It also requests no title, all before super.onCreate, and the previous
 * notifier is restored afterwards. setContentView then fires onViewChanged, which binds the
 * fields, attaches the five clicks and calls init().
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.cusui.HeaderImageView;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.UserService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of EditPersonActivity: injects the user and camera services, binds
 * the views, wires the back, nickname, header, account and password clicks, then runs init().
 */
public final class EditPersonActivity_ extends EditPersonActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped so that the registration in init_ lands on this
        // activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services are set before super.onCreate, so parent onCreate code can already use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_edit_person);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // UserService is created fresh per activity, while the camera service comes from
        // CameraService.getInstance().
        iUserService = new UserService(this);
        iCameraService = CameraService.getInstance();
        // This must precede setContentView, since window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Setting content again would re-run onViewChanged, rebinding every field and calling
        // init() a second time.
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
        // Each lookup returns null if the layout lacks the id, and throws ClassCastException if
        // the view there is of another type.
        rl_goback = ((RelativeLayout) hasViews.findViewById(R.id.rl_goback));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        tv_account = ((TextView) hasViews.findViewById(R.id.tv_account));
        tv_des = ((TextView) hasViews.findViewById(R.id.tv_des));
        ll_nickname = ((LinearLayout) hasViews.findViewById(R.id.ll_nickname));
        ll_header = ((LinearLayout) hasViews.findViewById(R.id.ll_header));
        ll_changepwd = ((LinearLayout) hasViews.findViewById(R.id.ll_changepwd));
        ll_account = ((LinearLayout) hasViews.findViewById(R.id.ll_account));
        // The head view is cast to the custom HeaderImageView, so the layout must hold that class
        // at iv_head.
        iv_head = ((HeaderImageView) hasViews.findViewById(R.id.iv_head));
        {
            View view = hasViews.findViewById(R.id.rl_goback);
            // Each click is attached only when its view exists; the same views are also kept in
            // the fields above.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditPersonActivity_.this.back();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_nickname);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditPersonActivity_.this.setNickName();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_header);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditPersonActivity_.this.changeHeader();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_account);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditPersonActivity_.this.changeAccount();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_changepwd);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditPersonActivity_.this.changePwd();
                    }

                });
            }
        }
        // Runs once all ten fields and five clicks are set.
        init();
    }

}

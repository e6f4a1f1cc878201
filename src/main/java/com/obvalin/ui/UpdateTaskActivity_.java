/*
 * Builds the upload-task screen: the user service is built for this activity, while the marker and
 * dynamic services come from their getInstance_ factories, all before the base onCreate. Setting
 * the layout fires onViewChanged, which binds the task list, upload-all label, title and back row,
 * wires two clicks and calls init(). uploadImg is reposted to the main looper, while compressImg
 * and uploadOffLineDynamic are moved to background threads, so callers on any thread get the right
 * one without blocking.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.UploadTask;
import com.obvalin.service.impl.DynamicService_;
import com.obvalin.service.impl.MarkerService_;
import com.obvalin.service.impl.UserService;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of UpdateTaskActivity: injects the user, marker and dynamic services,
 * binds the views, wires the upload-all and back clicks, then runs init(). Image compression and
 * the offline dynamic upload run on the background executor; each marker's upload request is
 * posted to the UI thread.
 */
public final class UpdateTaskActivity_ extends UpdateTaskActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so uploadImg always runs its base method on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate so the services exist and the window feature is requested
        // before any content view.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_update_task);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iUserService = new UserService(this);
        // Marker and dynamic services come from getInstance_ with this activity as context;
        // UserService is built fresh on each create.
        iMarkerService = MarkerService_.getInstance_(this);
        dynamicService = DynamicService_.getInstance_(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies, so a new content view rebinds the fields and reruns init().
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
        rv_task = ((RecyclerView) hasViews.findViewById(R.id.rv_task));
        tv_allupload = ((TextView) hasViews.findViewById(R.id.tv_allupload));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
        rl_goback = ((RelativeLayout) hasViews.findViewById(R.id.rl_goback));
        {
            View view = hasViews.findViewById(R.id.tv_allupload);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The upload-all label starts allUpload(); the base class decides what
                        // that does.
                        UpdateTaskActivity_.this.allUpload();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_goback);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        UpdateTaskActivity_.this.goBack();
                    }

                });
            }
        }
        // init() runs after rv_task, tv_allupload, tv_title and rl_goback are set.
        init();
    }

    @Override
    public void uploadImg(final DMarker dMarker, final UploadTask uploadTask, final ArrayList<String> imgs) {
        // The parameters are captured by reference, not copied, so changes to imgs or the beans
        // before the post runs are seen by the base uploadImg.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                UpdateTaskActivity_.super.uploadImg(dMarker, uploadTask, imgs);
            }

        });
    }

    @Override
    public void compressImg() {
        // Empty id and serial: the task cannot be cancelled by id and is in no serial queue, so
        // compressImg and uploadOffLineDynamic can run at the same time on separate threads.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    UpdateTaskActivity_.super.compressImg();
                } catch (Throwable e) {
                    // Throwables go to the default uncaught exception handler rather than being
                    // lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void uploadOffLineDynamic() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    UpdateTaskActivity_.super.uploadOffLineDynamic();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}

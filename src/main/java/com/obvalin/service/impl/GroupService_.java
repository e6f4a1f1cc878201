package com.obvalin.service.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupService_
    extends GroupService
{

    private Context context_;
    private static GroupService_ instance_;

    private GroupService_(Context context) {
        context_ = context;
    }

    public static GroupService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context so the singleton outlives no activity.
            instance_ = new GroupService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fields are wired before initGroupService runs, so the after-inject hook sees iUserService
     * and context already set.
     */
    private void init_() {
        context = context_;
        iUserService = new UserService(context_);
        initGroupService();
    }

}

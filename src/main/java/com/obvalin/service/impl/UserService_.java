/*
 * Wraps UserService so that each getInstance_ call builds a new object, whose constructor sets
 * context and runs initUserService. rebind repeats that setup on the same object with another
 * context. The two notification binding methods run the superclass work through BackgroundExecutor
 * instead of on the caller's thread.
 */
package com.obvalin.service.impl;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;

public final class UserService_
    extends UserService
{

    private Context context_;

    private UserService_(Context context) {
        context_ = context;
        init_();
    }

    public static UserService_ getInstance_(Context context) {
        // Nothing is cached: each call builds and initialises a new instance, using the context
        // exactly as given.
        return new UserService_(context);
    }

    private void init_() {
        context = context_;
        initUserService();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void bindUmengNotifacation() {
        // Returns at once, and the bind runs later on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    UserService_.super.bindUmengNotifacation();
                } catch (Throwable e) {
                    // A failure in the background task goes to the default uncaught exception
                    // handler instead of reaching the caller.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void unBindUmengNotifacation(final String phone) {
        // phone is final so the task can capture it. The call returns before the unbind runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    UserService_.super.unBindUmengNotifacation(phone);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}

/*
 * Provides the single shared MapService, created on the first call from the application context.
 * init_ fills context and iUserService before calling initMapService, so that setup already sees
 * both. iUserService is a fresh UserService_, since that class builds a new object on every
 * request.
 */
package com.obvalin.service.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapService_
    extends MapService
{

    private Context context_;
    private static MapService_ instance_;

    private MapService_(Context context) {
        context_ = context;
    }

    public static MapService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousUntouchedNotifier =  OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MapService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousUntouchedNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        iUserService = UserService_.getInstance_(context_);
        initMapService();
    }

}

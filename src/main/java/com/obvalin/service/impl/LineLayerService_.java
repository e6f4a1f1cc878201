/*
 * Provides the single shared LineLayerService. getInstance_ builds it once from the application
 * context, copies that context into the inherited field through init_, and returns the same object
 * on every later call.
 */
package com.obvalin.service.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LineLayerService_
    extends LineLayerService
{

    private Context context_;
    private static LineLayerService_ instance_;

    private LineLayerService_(Context context) {
        context_ = context;
    }

    public static LineLayerService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set aside while the instance is built and put
            // back afterwards.
            OnViewChangedNotifier previousUntouchedNotifier =  OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LineLayerService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousUntouchedNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

}

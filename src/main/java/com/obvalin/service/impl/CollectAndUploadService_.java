/*
 * Supplies the single CollectAndUploadService instance: the first getInstance_ call builds it on
 * the application context and fills its context field, and later calls return that same object.
 */
package com.obvalin.service.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollectAndUploadService_
    extends CollectAndUploadService
{

    private Context context_;
    private static CollectAndUploadService_ instance_;

    private CollectAndUploadService_(Context context) {
        context_ = context;
    }

    public static CollectAndUploadService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's notifier is set aside while the instance is built and is restored right
            // after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CollectAndUploadService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

}

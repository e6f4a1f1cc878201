/*
 * Supplies the single LayerService instance: the first getInstance_ call builds it on the
 * application context, sets its context field and then runs initLayerService; later calls return
 * the same object.
 */
package com.obvalin.service.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LayerService_
    extends LayerService
{

    private Context context_;
    private static LayerService_ instance_;

    private LayerService_(Context context) {
        context_ = context;
    }

    public static LayerService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used, so the instance does not hold on to the calling
            // Activity.
            instance_ = new LayerService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        initLayerService();
    }

}

/*
 * Provides the single shared MarkerService, created once from the application context. init_ sets
 * context, the layer service and the shared RegionService_ before calling init, so init can use
 * all three. Getting RegionService_ here may itself create that singleton.
 */
package com.obvalin.service.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarkerService_
    extends MarkerService
{

    private Context context_;
    private static MarkerService_ instance_;

    private MarkerService_(Context context) {
        context_ = context;
    }

    public static MarkerService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousUntouchedNotifier =  OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MarkerService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousUntouchedNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        iLayerService = LayerService.getInstance();
        regionService = RegionService_.getInstance_(context_);
        init();
    }

}

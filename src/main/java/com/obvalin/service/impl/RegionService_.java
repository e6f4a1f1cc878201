/*
 * Provides the single shared RegionService, built once from the application context. init_ sets
 * context and both service fields and calls no setup method, so nothing is drawn until a caller
 * invokes drawRegion.
 */
package com.obvalin.service.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegionService_
    extends RegionService
{

    private Context context_;
    private static RegionService_ instance_;

    private RegionService_(Context context) {
        context_ = context;
    }

    public static RegionService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousUntouchedNotifier =  OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RegionService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousUntouchedNotifier);
        }
        return instance_;
    }

    /**
     * Getting MapService may create its shared instance.
     */
    private void init_() {
        context = context_;
        iLayerService = LayerService.getInstance();
        iMapService = MapService.getInstance();
    }

}

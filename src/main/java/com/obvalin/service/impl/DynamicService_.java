/*
 * Wraps DynamicService with a context: each getInstance_ call returns a new object, and rebind
 * swaps its context and reruns the empty init_.
 */
package com.obvalin.service.impl;

import android.content.Context;

public final class DynamicService_
    extends DynamicService
{

    private Context context_;

    private DynamicService_(Context context) {
        context_ = context;
        init_();
    }

    public static DynamicService_ getInstance_(Context context) {
        return new DynamicService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

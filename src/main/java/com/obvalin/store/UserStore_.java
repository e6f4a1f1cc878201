/*
 * Creates a UserStore for a Context: the constructor stores the context, builds the UserService
 * from it and then calls init, so the service exists before EventBus registration.
 */
package com.obvalin.store;

import android.content.Context;

import com.obvalin.service.impl.UserService;

public final class UserStore_
    extends UserStore
{

    private Context context_;

    private UserStore_(Context context) {
        context_ = context;
        init_();
    }

    public static UserStore_ getInstance_(Context context) {
        return new UserStore_(context);
    }

    private void init_() {
        userService = new UserService(context_);
        init();
    }

    public void rebind(Context context) {
        context_ = context;
        userService = new UserService(context_);
    }

}

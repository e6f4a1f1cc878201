/*
 * Builds a UserActionCreator bound to a Context: both the constructor and rebind store the
 * context, fill the injected fields, then call init so the token is read again.
 */
package com.obvalin.actions;

import android.content.Context;

import com.obvalin.store.UserStore_;

public final class UserActionCreator_
    extends UserActionCreator
{

    private Context context_;

    private UserActionCreator_(Context context) {
        context_ = context;
        init_();
    }

    public static UserActionCreator_ getInstance_(Context context) {
        return new UserActionCreator_(context);
    }

    private void init_() {
        context = context_;
        userStore = UserStore_.getInstance_(context_);
        init();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

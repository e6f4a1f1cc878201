/*
 * Binds the invite-code view into Register3Activity's edit_invite field and clears it again on
 * unbind, which may run only once.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalin.R;

/**
 * Binds the invite-code field of Register3Activity.
 */
public class Register3Activity_ViewBinding implements Unbinder {
  private Register3Activity target;

  @UiThread
  public Register3Activity_ViewBinding(Register3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register3Activity_ViewBinding(Register3Activity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, so a layout mismatch fails at
    // bind time.
    target.edit_invite = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'edit_invite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the binding's field can be cleared first and the activity's field nulled
    // after.
    Register3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_invite = null;
  }
}

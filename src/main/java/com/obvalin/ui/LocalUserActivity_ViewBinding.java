/*
 * Binds the local-user list screen. A title text and a recycler view are stored on the activity,
 * and the back view forwards clicks to the activity's onClick through a debouncing listener.
 * unbind clears both fields and the back listener, and throws if called twice.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalin.R;

public class LocalUserActivity_ViewBinding implements Unbinder {
  private LocalUserActivity target;

  /**
   * Not stored on the activity; kept here only so unbind can detach its listener.
   */
  private View ivBackView;

  @UiThread
  public LocalUserActivity_ViewBinding(LocalUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalUserActivity_ViewBinding(final LocalUserActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rc_user = Utils.findRequiredViewAsType(source, R.id.rc_user, "field 'rcUser'", RecyclerView.class);
    // findRequiredView throws if iv_back is absent, so any layout used with this binding needs a
    // back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicker'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rc_user = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

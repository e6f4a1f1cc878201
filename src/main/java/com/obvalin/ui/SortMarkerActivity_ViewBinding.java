/*
 * Looks up the TextView tv_warn in SortMarkerActivity's window, stores it in the activity, and
 * clears it again on unbind.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalin.R;

public class SortMarkerActivity_ViewBinding implements Unbinder {
  private SortMarkerActivity target;

  @UiThread
  public SortMarkerActivity_ViewBinding(SortMarkerActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortMarkerActivity_ViewBinding(SortMarkerActivity target, View source) {
    this.target = target;

    // Throws at bind time if tv_warn is absent or is not a TextView.
    target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortMarkerActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_warn = null;
  }
}

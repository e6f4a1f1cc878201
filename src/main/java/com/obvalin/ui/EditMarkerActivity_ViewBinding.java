/*
 * Looks up the image view with id iv_guid in the activity's window, stores it on the activity, and
 * clears that field again when unbind is called; the one-argument constructor searches the
 * window's decor view.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalin.R;

public class EditMarkerActivity_ViewBinding implements Unbinder {
  private EditMarkerActivity target;

  @UiThread
  public EditMarkerActivity_ViewBinding(EditMarkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMarkerActivity_ViewBinding(EditMarkerActivity target, View source) {
    this.target = target;

    target.iv_guid = Utils.findRequiredViewAsType(source, R.id.iv_guid, "field 'iv_guid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMarkerActivity target = this.target;
    // A second unbind call fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guid = null;
  }
}

/*
 * Finds the recycler view with id nsgv_member in the activity's window and stores it on the
 * activity; unbind sets it back to null. No click listeners are bound, so unbind only clears that
 * one field.
 */
package com.obvalin.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalin.R;

public class MapMemberActivity_ViewBinding implements Unbinder {
  private MapMemberActivity target;

  @UiThread
  public MapMemberActivity_ViewBinding(MapMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapMemberActivity_ViewBinding(MapMemberActivity target, View source) {
    this.target = target;

    target.nsgv_member = Utils.findRequiredViewAsType(source, R.id.nsgv_member, "field 'nsgv_member'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapMemberActivity target = this.target;
    // Once target is null, further unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsgv_member = null;
  }
}

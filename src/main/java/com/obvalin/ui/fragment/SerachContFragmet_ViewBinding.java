/*
 * Binds the RecyclerView rc_serachcont inside the fragment's view and clears it on unbind.
 */
package com.obvalin.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalin.R;

public class SerachContFragmet_ViewBinding implements Unbinder {
  private SerachContFragmet target;

  @UiThread
  public SerachContFragmet_ViewBinding(SerachContFragmet target, View source) {
    // Only a source-taking constructor exists, so the caller must pass the fragment's inflated
    // root view.
    this.target = target;

    target.rc_serachcont = Utils.findRequiredViewAsType(source, R.id.rc_serachcont, "field 'rc_serachcont'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachContFragmet target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_serachcont = null;
  }
}

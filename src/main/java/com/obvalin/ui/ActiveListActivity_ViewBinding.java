/*
 * Butter Knife binding for ActiveListActivity: the constructor finds each required view in the
 * source view, casts it into the activity's fields and wires four of them to the activity's
 * onClick through debouncing listeners. unbind nulls every bound field and detaches those
 * listeners. A missing or wrongly typed view makes Utils throw, naming the field from the
 * description string. Bindings may be cleared once; a second unbind throws IllegalStateException.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalin.R;
import com.obvalin.cusui.WaveSideBarView;

public class ActiveListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ActiveListActivity target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View ivBackView;

  private View rlMemsView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set.
   */
  @UiThread
  public ActiveListActivity_ViewBinding(ActiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveListActivity_ViewBinding(final ActiveListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Clickable views use findRequiredView and then castView because the untyped view is also
    // needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mems, "field 'rl_mems' and method 'onClick'");
    target.rl_mems = Utils.castView(view, R.id.rl_mems, "field 'rl_mems'", RelativeLayout.class);
    rlMemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_mems = Utils.findRequiredViewAsType(source, R.id.iv_mems, "field 'iv_mems'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", SwipeRefreshLayout.class);
    target.rc_actives = Utils.findRequiredViewAsType(source, R.id.rc_actives, "field 'rc_actives'", RecyclerView.class);
    target.side_view = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'side_view'", WaveSideBarView.class);
    target.rc_active_mems = Utils.findRequiredViewAsType(source, R.id.rc_active_mems, "field 'rc_active_mems'", RecyclerView.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveListActivity target = this.target;
    // The target is cleared before any field, so a failure later in this method still counts as
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tv_title = null;
    target.iv_back = null;
    target.rl_mems = null;
    target.iv_mems = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_member = null;
    target.swp = null;
    target.rc_actives = null;
    target.side_view = null;
    target.rc_active_mems = null;
    target.lin_empty = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMemsView.setOnClickListener(null);
    rlMemsView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}

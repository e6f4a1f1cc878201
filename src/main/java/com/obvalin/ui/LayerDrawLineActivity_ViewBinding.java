/*
 * Binds the line-drawing screen. A title, a confirm text, a map view, a color swatch and two seek
 * bars with their value labels are stored on the activity. Three views (tv_sure, tv_letf,
 * rl_color) route clicks to the activity's onClick. The confirm view is both stored and clickable,
 * so one lookup serves both uses. unbind nulls the eight stored fields and removes the three
 * listeners.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvalin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayerDrawLineActivity_ViewBinding implements Unbinder {
  private LayerDrawLineActivity target;

  /**
   * These three View fields exist only so unbind can detach the listeners; tvLetfView and
   * rlColorView have no counterpart field on the activity.
   */
  private View tvSureView;

  private View tvLetfView;

  private View rlColorView;

  @UiThread
  public LayerDrawLineActivity_ViewBinding(LayerDrawLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayerDrawLineActivity_ViewBinding(final LayerDrawLineActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the typed field and the
    // listener, and the description names field and method so a missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'click'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.iv_color = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", CircleImageView.class);
    target.sb_opacity = Utils.findRequiredViewAsType(source, R.id.sb_opacity, "field 'sbOpacity'", SeekBar.class);
    target.tv_opacity = Utils.findRequiredViewAsType(source, R.id.tv_opacity, "field 'tvOpacity'", TextView.class);
    target.sb_width = Utils.findRequiredViewAsType(source, R.id.sb_width, "field 'sbWidth'", SeekBar.class);
    target.tv_width = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    // Views used only for clicks are looked up untyped, since no field of theirs is assigned.
    view = Utils.findRequiredView(source, R.id.tv_letf, "method 'click'");
    tvLetfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color, "method 'click'");
    rlColorView = view;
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
    LayerDrawLineActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sure = null;
    target.mapview = null;
    target.iv_color = null;
    target.sb_opacity = null;
    target.tv_opacity = null;
    target.sb_width = null;
    target.tv_width = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvLetfView.setOnClickListener(null);
    tvLetfView = null;
    rlColorView.setOnClickListener(null);
    rlColorView = null;
  }
}

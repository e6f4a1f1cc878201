/*
 * Binds the region-drawing screen, which pairs a map view with fill and stroke style controls.
 * Fill has a color swatch, an opacity seek bar and its label. Stroke has the same three, plus a
 * weight seek bar and label. Back, confirm and the two color rows send their clicks to the
 * activity's onClick. Back and confirm are also stored as typed fields, so a single lookup feeds
 * both uses. unbind clears all twelve fields and the four listeners and must be called at most
 * once.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.ImageView;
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

public class LayerDrawRegionActivity_ViewBinding implements Unbinder {
  private LayerDrawRegionActivity target;

  /**
   * Held only so unbind can clear the listener; iv_back on the activity refers to the same view.
   */
  private View ivBackView;

  private View tvSureView;

  private View rlFillcolorView;

  private View rlStrokecolorView;

  @UiThread
  public LayerDrawRegionActivity_ViewBinding(LayerDrawRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayerDrawRegionActivity_ViewBinding(final LayerDrawRegionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the typed field and the listener; if R.id.iv_back is missing, the
    // thrown message names the field and the method together.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All four listeners here forward to the same onClick, so the activity must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onclick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field is named mapView here, while the line screen's is mapview; both read
    // R.id.mapview.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.iv_fillcolor = Utils.findRequiredViewAsType(source, R.id.iv_fillcolor, "field 'ivFillcolor'", CircleImageView.class);
    target.sb_fillopacity = Utils.findRequiredViewAsType(source, R.id.sb_fillopacity, "field 'sbFillopacity'", SeekBar.class);
    target.tv_fillopacity = Utils.findRequiredViewAsType(source, R.id.tv_fillopacity, "field 'tvFillopacity'", TextView.class);
    target.iv_strokecolor = Utils.findRequiredViewAsType(source, R.id.iv_strokecolor, "field 'ivStrokecolor'", CircleImageView.class);
    target.sb_strokeopacity = Utils.findRequiredViewAsType(source, R.id.sb_strokeopacity, "field 'sbStrokeopacity'", SeekBar.class);
    target.tv_strokeopacity = Utils.findRequiredViewAsType(source, R.id.tv_strokeopacity, "field 'tvStrokeopacity'", TextView.class);
    target.sb_strokeweight = Utils.findRequiredViewAsType(source, R.id.sb_strokeweight, "field 'sbStrokeweight'", SeekBar.class);
    target.tv_rstrokeweight = Utils.findRequiredViewAsType(source, R.id.tv_rstrokeweight, "field 'tvRstrokeweight'", TextView.class);
    // The color rows get no typed field; only their listeners need them, and rlFillcolorView keeps
    // the reference for unbind.
    view = Utils.findRequiredView(source, R.id.rl_fillcolor, "method 'onclick'");
    rlFillcolorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_strokecolor, "method 'onclick'");
    rlStrokecolorView = view;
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
    LayerDrawRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_sure = null;
    target.mapView = null;
    target.iv_fillcolor = null;
    target.sb_fillopacity = null;
    target.tv_fillopacity = null;
    target.iv_strokecolor = null;
    target.sb_strokeopacity = null;
    target.tv_strokeopacity = null;
    target.sb_strokeweight = null;
    target.tv_rstrokeweight = null;

    // Removing listeners after nulling the activity's fields still works, because these views are
    // held in this object's own fields and not read from target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    rlFillcolorView.setOnClickListener(null);
    rlFillcolorView = null;
    rlStrokecolorView.setOnClickListener(null);
    rlStrokecolorView = null;
  }
}

/*
 * Binds views of SerachNearMarkerActivity's layout into the activity's fields and wires click
 * handlers, and unbind undoes all of it. The constructor looks up each id under a root view and
 * assigns typed fields on the target. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to target.onClick, and it keeps its own reference to
 * that view so unbind can detach the listener later. The layout must be inflated before
 * construction, and unbind may run only once.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvalin.R;

public class SerachNearMarkerActivity_ViewBinding implements Unbinder {
  private SerachNearMarkerActivity target;

  private View rbDataView;

  private View rbActiveView;

  private View imgAddView;

  private View ivBackView;

  private View tvSureView;

  private View ivListView;

  private View rlSerachAroundView;

  private View rlToHereView;

  @UiThread
  public SerachNearMarkerActivity_ViewBinding(SerachNearMarkerActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist in the
    // activity's content; this has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerachNearMarkerActivity_ViewBinding(final SerachNearMarkerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is missing under source, and the AsType variants
    // also throw if the view has the wrong class. A layout change therefore fails here at bind
    // time rather than later as a null field.
    target.rl_headclor = Utils.findRequiredViewAsType(source, R.id.rl_headclor, "field 'rl_headclor'", RelativeLayout.class);
    target.sp_distance = Utils.findRequiredViewAsType(source, R.id.sp_distance, "field 'sp_distance'", AppCompatSpinner.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.rl_attrs = Utils.findRequiredViewAsType(source, R.id.rl_attrs, "field 'rl_attrs'", RecyclerView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    // The description string only feeds the error message; the listener installed below decides
    // which method actually runs.
    view = Utils.findRequiredView(source, R.id.rb_data, "field 'rb_data' and method 'onRadioButtonClicked'");
    target.rb_data = Utils.castView(view, R.id.rb_data, "field 'rb_data'", RadioButton.class);
    // Held in the binding so unbind can remove the listener, which captures target.
    rbDataView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched; castParam throws unless the clicked view is a RadioButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_active, "field 'rb_active' and method 'onRadioButtonClicked'");
    target.rb_active = Utils.castView(view, R.id.rb_active, "field 'rb_active'", RadioButton.class);
    rbActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
    target.tv_marker_title = Utils.findRequiredViewAsType(source, R.id.tv_marker_title, "field 'tv_marker_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onclick'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_marker_serach_guid = Utils.findRequiredViewAsType(source, R.id.lin_marker_serach_guid, "field 'lin_marker_serach_guid'", LinearLayout.class);
    target.iv_guid = Utils.findRequiredViewAsType(source, R.id.iv_guid, "field 'iv_guid'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // From here on the clickable views get no target field; the binding's own field is the only
    // reference, and it is used only by unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onclick'");
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serach_around, "method 'onclick'");
    rlSerachAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_here, "method 'onclick'");
    rlToHereView = view;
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
    // Reads target into a local and clears the field first, so a second unbind hits the null check
    // and throws IllegalStateException.
    SerachNearMarkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these view fields sees null.
    target.rl_headclor = null;
    target.sp_distance = null;
    target.mapview = null;
    target.rl_attrs = null;
    target.lin_bottom = null;
    target.rb_data = null;
    target.rb_active = null;
    target.tv_marker_title = null;
    target.img_add = null;
    target.lin_marker_serach_guid = null;
    target.iv_guid = null;
    target.tv_count = null;

    // Removing each listener drops the anonymous listener that captures target. All eight views
    // were set in the constructor, so none is null on the first unbind.
    rbDataView.setOnClickListener(null);
    rbDataView = null;
    rbActiveView.setOnClickListener(null);
    rbActiveView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    rlSerachAroundView.setOnClickListener(null);
    rlSerachAroundView = null;
    rlToHereView.setOnClickListener(null);
    rlToHereView = null;
  }
}

/*
 * Wires the attribute-type screen's views to its activity. A radio group with four radio buttons,
 * an image, two text views and a recycler list are found in the window and stored on the activity.
 * The back and confirm views forward their clicks to the activity's onClick. unbind reverses this
 * by nulling every stored field and detaching both listeners, and it may be called only once.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalin.R;
import com.obvalin.cusui.NestRadioGroup;

public class LayerAttrTypeActivity_ViewBinding implements Unbinder {
  private LayerAttrTypeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the activity holds no
   * field for it.
   */
  private View ivBackView;

  private View tvSureView;

  @UiThread
  public LayerAttrTypeActivity_ViewBinding(LayerAttrTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayerAttrTypeActivity_ViewBinding(final LayerAttrTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so a layout change surfaces at bind time instead of as a later null.
    target.rg_fieldtype = Utils.findRequiredViewAsType(source, R.id.rg_fieldtype, "field 'rg_fieldtype'", NestRadioGroup.class);
    target.rb_txt = Utils.findRequiredViewAsType(source, R.id.rb_txt, "field 'rb_txt'", RadioButton.class);
    target.rb_num = Utils.findRequiredViewAsType(source, R.id.rb_num, "field 'rb_num'", RadioButton.class);
    target.rb_data = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rb_data'", RadioButton.class);
    target.rb_xiala = Utils.findRequiredViewAsType(source, R.id.rb_xiala, "field 'rb_xiala'", RadioButton.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv_data_cont = Utils.findRequiredViewAsType(source, R.id.tv_data_cont, "field 'tv_data_cont'", TextView.class);
    target.rc_attr = Utils.findRequiredViewAsType(source, R.id.rc_attr, "field 'rc_attr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // Debouncing drops a click that arrives before the previous click's re-enable step has run, so
    // a double tap reaches onClick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LayerAttrTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_fieldtype = null;
    target.rb_txt = null;
    target.rb_num = null;
    target.rb_data = null;
    target.rb_xiala = null;
    target.iv3 = null;
    target.tv3 = null;
    target.tv_data_cont = null;
    target.rc_attr = null;

    // Detaching the listeners lets go of the anonymous classes that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

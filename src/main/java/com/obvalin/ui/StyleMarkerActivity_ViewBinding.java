/*
 * Binds four views of StyleMarkerActivity's window into the activity's fields and nulls them on
 * unbind. The four include a StepSeekBar for size and the TextView that shows it. Unbind works
 * only once.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalin.R;
import com.obvalin.cusui.StepSeekBar;

public class StyleMarkerActivity_ViewBinding implements Unbinder {
  private StyleMarkerActivity target;

  @UiThread
  public StyleMarkerActivity_ViewBinding(StyleMarkerActivity target) {
    // The decor view is the root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleMarkerActivity_ViewBinding(StyleMarkerActivity target, View source) {
    this.target = target;

    target.rl_size = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rl_size'", RelativeLayout.class);
    // view4 uses the untyped lookup, so any view class is accepted and only a missing id throws.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.ssb_size = Utils.findRequiredViewAsType(source, R.id.ssb_size, "field 'ssb_size'", StepSeekBar.class);
    target.tv_size_show = Utils.findRequiredViewAsType(source, R.id.tv_size_show, "field 'tv_size_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleMarkerActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_size = null;
    target.view4 = null;
    target.ssb_size = null;
    target.tv_size_show = null;
  }
}

/*
 * Butter Knife binding for BaseMapActivity: the constructor finds each required view in the source
 * view, stores it in the activity's fields, and attaches a debouncing listener that calls the
 * activity's onClick to eight views. Five of those eight have no field and are looked up only to
 * receive a listener. unbind nulls every field and removes all eight listeners; it may run only
 * once, after which it throws IllegalStateException. A missing or wrongly typed view makes Utils
 * throw, naming the field or method from the description string.
 */
package com.obvalin.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BaseMapActivity target;

  /**
   * Each of these eight views is kept only so unbind can detach its click listener.
   */
  private View ivMapPhoneView;

  private View ivCloMsgView;

  private View ivMWView;

  private View rlSerachAroundView;

  private View rlToHereView;

  private View linSerachAroundView;

  private View linAroundToView;

  private View lineAroundAddView;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set
   * before binding.
   */
  @UiThread
  public BaseMapActivity_ViewBinding(BaseMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMapActivity_ViewBinding(final BaseMapActivity target, View source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which both checks the view exists and casts it to
    // the given class.
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.hs_cont = Utils.findRequiredViewAsType(source, R.id.hs_cont, "field 'hs_cont'", HorizontalScrollView.class);
    target.rg_serach = Utils.findRequiredViewAsType(source, R.id.rg_serach, "field 'rg_serach'", RadioGroup.class);
    target.fr_conten = Utils.findRequiredViewAsType(source, R.id.fr_conten, "field 'fr_conten'", FrameLayout.class);
    target.rl_loacauser = Utils.findRequiredViewAsType(source, R.id.rl_loacauser, "field 'rl_loacauser'", RelativeLayout.class);
    // CircleImageView comes from the hdodenhof library, so the layout must use that class for this
    // id or the cast fails.
    target.iv_local_user = Utils.findRequiredViewAsType(source, R.id.iv_local_user, "field 'iv_local_user'", CircleImageView.class);
    target.tv_local_name = Utils.findRequiredViewAsType(source, R.id.tv_local_name, "field 'tv_local_name'", TextView.class);
    View view;
    // The description string is used only in the error message when the view is missing; the
    // listener itself calls target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_map_phone, "field 'iv_map_phone' and method 'click'");
    target.iv_map_phone = Utils.castView(view, R.id.iv_map_phone, "field 'iv_map_phone'", ImageView.class);
    ivMapPhoneView = view;
    // Debouncing drops further clicks until a reset posted to the main thread runs, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_marker_serach_guid = Utils.findRequiredViewAsType(source, R.id.lin_marker_serach_guid, "field 'lin_marker_serach_guid'", LinearLayout.class);
    target.lin_around = Utils.findRequiredViewAsType(source, R.id.lin_around, "field 'lin_around'", LinearLayout.class);
    target.tv_poi = Utils.findRequiredViewAsType(source, R.id.tv_poi, "field 'tv_poi'", TextView.class);
    target.tv_near = Utils.findRequiredViewAsType(source, R.id.tv_near, "field 'tv_near'", TextView.class);
    target.rg_check = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rg_check'", RadioGroup.class);
    target.rb_data = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rb_data'", RadioButton.class);
    target.rb_active = Utils.findRequiredViewAsType(source, R.id.rb_active, "field 'rb_active'", RadioButton.class);
    target.rb_member = Utils.findRequiredViewAsType(source, R.id.rb_member, "field 'rb_member'", RadioButton.class);
    target.rl_bottom_content = Utils.findRequiredViewAsType(source, R.id.rl_bottom_content, "field 'rl_bottom_content'", RelativeLayout.class);
    target.rl_bottom_cooper = Utils.findRequiredViewAsType(source, R.id.rl_bottom_cooper, "field 'rl_bottom_cooper'", RelativeLayout.class);
    target.lv_members = Utils.findRequiredViewAsType(source, R.id.lv_members, "field 'lv_members'", ListView.class);
    target.tv_tuan = Utils.findRequiredViewAsType(source, R.id.tv_tuan, "field 'tv_tuan'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_mname = Utils.findRequiredViewAsType(source, R.id.tv_mname, "field 'tv_mname'", TextView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.tv_no_member = Utils.findRequiredViewAsType(source, R.id.tv_no_member, "field 'tv_no_member'", TextView.class);
    target.rl_member_del = Utils.findRequiredViewAsType(source, R.id.rl_member_del, "field 'rl_member_del'", RelativeLayout.class);
    target.rl_warn_msg = Utils.findRequiredViewAsType(source, R.id.rl_warn_msg, "field 'rl_warn_msg'", RelativeLayout.class);
    target.iv_warn_msgbg = Utils.findRequiredViewAsType(source, R.id.iv_warn_msgbg, "field 'iv_warn_msgbg'", ImageView.class);
    target.tv_warnmsg = Utils.findRequiredViewAsType(source, R.id.tv_warnmsg, "field 'tv_warnmsg'", TextView.class);
    // Bound both as a field and as a click source, like iv_map_phone.
    view = Utils.findRequiredView(source, R.id.iv_clo_msg, "field 'iv_clo_msg' and method 'click'");
    target.iv_clo_msg = Utils.castView(view, R.id.iv_clo_msg, "field 'iv_clo_msg'", ImageView.class);
    ivCloMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_circ_red = Utils.findRequiredViewAsType(source, R.id.iv_circ_red, "field 'iv_circ_red'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_m_w, "field 'iv_m_w' and method 'click'");
    // iv_m_w is cast to RelativeLayout, so the layout must declare this id on a RelativeLayout or
    // castView throws.
    target.iv_m_w = Utils.castView(view, R.id.iv_m_w, "field 'iv_m_w'", RelativeLayout.class);
    ivMWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rg_choice is typed as LinearLayout here, not RadioGroup.
    target.rg_choice = Utils.findRequiredViewAsType(source, R.id.rg_choice, "field 'rg_choice'", LinearLayout.class);
    // This and the next four views have no field on the activity; they are looked up only to route
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rl_serach_around, "method 'click'");
    rlSerachAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is still required: a layout without this id fails the whole binding.
    view = Utils.findRequiredView(source, R.id.rl_to_here, "method 'click'");
    rlToHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_serach_around, "method 'click'");
    linSerachAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_around_to, "method 'click'");
    linAroundToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the eight click sources; its view is stored so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.line_around_add, "method 'click'");
    lineAroundAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all fields and listeners; the activity must not touch its bound views after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseMapActivity target = this.target;
    // The target is cleared first, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a new binding must add both lines to stay
    // in step.
    target.rl_header = null;
    target.hs_cont = null;
    target.rg_serach = null;
    target.fr_conten = null;
    target.rl_loacauser = null;
    target.iv_local_user = null;
    target.tv_local_name = null;
    target.iv_map_phone = null;
    target.lin_marker_serach_guid = null;
    target.lin_around = null;
    target.tv_poi = null;
    target.tv_near = null;
    target.rg_check = null;
    target.rb_data = null;
    target.rb_active = null;
    target.rb_member = null;
    target.rl_bottom_content = null;
    target.rl_bottom_cooper = null;
    target.lv_members = null;
    target.tv_tuan = null;
    target.iv_head = null;
    target.tv_mname = null;
    target.img_add = null;
    target.tv_no_member = null;
    target.rl_member_del = null;
    target.rl_warn_msg = null;
    target.iv_warn_msgbg = null;
    target.tv_warnmsg = null;
    target.iv_clo_msg = null;
    target.iv_circ_red = null;
    target.iv_m_w = null;
    target.rg_choice = null;

    // Listeners are removed from all eight stored views so they no longer hold the anonymous
    // listeners that reference the activity.
    ivMapPhoneView.setOnClickListener(null);
    ivMapPhoneView = null;
    ivCloMsgView.setOnClickListener(null);
    ivCloMsgView = null;
    ivMWView.setOnClickListener(null);
    ivMWView = null;
    // The five field-less click views are released the same way as the bound ones.
    rlSerachAroundView.setOnClickListener(null);
    rlSerachAroundView = null;
    rlToHereView.setOnClickListener(null);
    rlToHereView = null;
    linSerachAroundView.setOnClickListener(null);
    linSerachAroundView = null;
    linAroundToView.setOnClickListener(null);
    linAroundToView = null;
    lineAroundAddView.setOnClickListener(null);
    lineAroundAddView = null;
  }
}

/*
 * Connects UserInfoActivity's annotated fields and its click handler to the views under a given
 * root. The constructor looks up each id and stores eight views into the activity's fields. It
 * also attaches a listener that forwards to onViewClicked on seven of them, and keeps each of
 * those seven views here. unbind may run once; it clears the activity's fields and detaches every
 * listener that was added.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.lansaza.active.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Each of the seven view fields holds a view that was given a click listener, and is kept only
   * so unbind can remove that listener.
   */
  private View view7f090220;

  private View view7f09020d;

  private View view7f090204;

  private View view7f090158;

  private View view7f090159;

  private View view7f090164;

  private View view7f0900b0;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type. The title gets no listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar' and method 'onViewClicked'");
    target.iv_user_avatar = Utils.castView(view, R.id.iv_user_avatar, "field 'iv_user_avatar'", AppCompatImageView.class);
    view7f090220 = view;
    // The debouncing listener filters out rapid repeat clicks, then doClick passes the view to the
    // activity's single handler, which can tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_male, "field 'iv_male' and method 'onViewClicked'");
    target.iv_male = Utils.castView(view, R.id.iv_male, "field 'iv_male'", AppCompatTextView.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "field 'iv_female' and method 'onViewClicked'");
    target.iv_female = Utils.castView(view, R.id.iv_female, "field 'iv_female'", AppCompatTextView.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nickname field is bound without a click listener, so it is not tracked for unbinding.
    target.edt_nick_name = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edt_nick_name'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.edt_data_birthday, "field 'edt_data_birthday' and method 'onViewClicked'");
    target.edt_data_birthday = Utils.castView(view, R.id.edt_data_birthday, "field 'edt_data_birthday'", AppCompatTextView.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_data_height, "field 'edt_data_height' and method 'onViewClicked'");
    target.edt_data_height = Utils.castView(view, R.id.edt_data_height, "field 'edt_data_height'", AppCompatTextView.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_target_weight, "field 'edt_target_weight' and method 'onViewClicked'");
    target.edt_target_weight = Utils.castView(view, R.id.edt_target_weight, "field 'edt_target_weight'", AppCompatTextView.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This button is bound only for clicks; the activity has no field for it, so only its view and
    // listener are tracked.
    view = Utils.findRequiredView(source, R.id.btn_privacy_agreement_next, "method 'onViewClicked'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws, instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.toolbarTitle = null;
    target.iv_user_avatar = null;
    target.iv_male = null;
    target.iv_female = null;
    target.edt_nick_name = null;
    target.edt_data_birthday = null;
    target.edt_data_height = null;
    target.edt_target_weight = null;

    // Each listener is removed before the stored view is dropped, so the views no longer call into
    // the activity after unbinding.
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
